/*
 * Composes a star-rated comment on a book with text and up to nine pictures, then posts it.
 * picPaths holds the chosen local image paths followed by one empty entry, and is shared with
 * CommentPicAdapter to fill the grid. imageInfos mirrors the non-empty paths. On send, any
 * pictures are uploaded first, and the remote paths are sent as a JSON array along with the text
 * and rating. A successful post closes the screen.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.CommentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CommentReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector.MultiImageSelectorActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.reply.CommentPicAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.ImageUploader;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureGridView;

import java.util.ArrayList;
import java.util.List;

public class CommentPicActivity extends BaseActivity implements View.OnClickListener {
    private MeasureGridView picGrid;
    private EditText contentEdit;
    /**
     * The list ends with an empty entry. When the list grows past nine entries, its last entry,
     * which is the empty one when present, is dropped. A size of 1 therefore means no pictures.
     */
    ArrayList<String> picPaths = new ArrayList<String>();
    CommentPicAdapter adapter;
    ArrayList<ImageInfo> imageInfos = new ArrayList<>();
    private PicItemClickListener itemClickListener = new PicItemClickListener(this);
    ImageUploader uploader;
    private Long bookId;
    RatingBar ratingBar;

    private void postComment(Activity activity, List<String> imageStrings) {
        String content = contentEdit.getText().toString().trim();
        CommentReq req = new CommentReq();
        req.id = bookId;
        req.contentType = CommentTypeEnum.BOOK.getNo();
        // Gson turns the path list into a JSON array string, so a text-only comment sends "[]".
        req.pictureUrlArr = new com.google.gson.Gson().toJson(imageStrings);
        req.content = content;
        // The rating bar steps by whole stars, so the cast keeps them all: 4 stars are sent as 8.
        req.markNo = (int) ratingBar.getRating() * 2;
        // On a server-side failure the status message is toasted and the screen stays open for
        // another try.
        CommonAppModel.postComment(req, new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo result) {
                if (result.isSuccess()) {
                    ToastUtil.showToast("评论成功");
                    finish();
                } else {
                    ToastUtil.showToast(result.getStatusMsg());
                }
            }

            @Override
            public void onFailed(Exception e, String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * Rebuilds imageInfos from scratch, skipping the empty entry, so it holds one item per chosen
     * image in picPaths order.
     */
    private void refreshImageInfos() {
        imageInfos.clear();
        for (int i = 0; i < picPaths.size(); i++) {
            if (picPaths.get(i).equals(""))
                continue;

            ImageInfo info = new ImageInfo();
            info.setUrlandType(picPaths.get(i), 0);
            imageInfos.add(info);
        }
    }


    public void openImageSelector(Activity activity) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);  //要求图像选择器显示照相机
        // For example, with two images chosen the list has three entries, so at most 7 more may be
        // picked; the first time, with only the empty entry, the limit is 9.
        intent.putExtra("max_select_count", 10 - picPaths.size()); //添加最大选择图像数
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            ArrayList<String> ar = data.getStringArrayListExtra("select_result");
            // New paths go in front so the empty entry stays last. For example, with 4 entries and
            // 6 picked, the list reaches 10 and the trailing empty entry is removed, leaving nine
            // images.
            picPaths.addAll(0, ar);
            if (picPaths.size() > 9) {
                picPaths.remove(picPaths.size() - 1);
            }
            refreshImageInfos();
            adapter.notifyDataSetChanged();
        }
        // Request code 1 returns an edited ImageInfo list under "ImageInfos". picPaths is rebuilt
        // from each item's souceurl, the empty entry is appended again, and the list is capped at
        // nine entries the same way.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<ImageInfo> infos = (ArrayList<ImageInfo>) data.getSerializableExtra("ImageInfos");
            if(infos!=null){
                picPaths.clear();
                for (int i = 0; i < infos.size(); i++) {
                    picPaths.add(infos.get(i).souceurl);
                }
                picPaths.add("");
                if (picPaths.size() > 9) {
                    picPaths.remove(picPaths.size() - 1);
                }
                refreshImageInfos();
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**************************View click listener**************************/
    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.btn_right) {
            // Size 1 means only the empty entry is present, so blank text with no pictures is
            // refused; pictures alone, or text alone, may be sent.
            if (contentEdit.getText().toString().trim().equals("") && picPaths.size() == 1)
                ToastUtil.showToast("请输入评论");
            else {
                if (picPaths.size() > 1) {
                    // The comment is posted from the callback only when the upload reports
                    // success, using the remote paths it returns; otherwise a toast is shown and
                    // nothing is posted.
                    uploader.uploadImages(picPaths, new ImageUploader.UploadImageCallback() {
                        @Override
                        public void callback(ArrayList<String> remotePaths, ArrayList<ImageInfo> infos, boolean successful) {
                            if (successful) {
                                postComment(CommentPicActivity.this, remotePaths);
                            } else {
                                ToastUtil.showToast("发布评论，上传图片失败");
                            }
                        }
                    });
                } else {
                    uploader.prepare();
                    // Text-only path: the comment is posted with an empty picture list.
                    List<String> remotePaths = new ArrayList<String>();
                    postComment(this, remotePaths);
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pic_comment);
        initViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initViews() {

        // The book id defaults to 0 when the extra is absent.
        bookId = getIntent().getLongExtra("bookId", 0L);

        TitleBarHelper helper = new TitleBarHelper(this);
        helper.setTitle("评论");
        helper.setRightButtonText("发送");

        contentEdit = (EditText) findViewById(ResourceIds.txt_comment);
        picGrid = (MeasureGridView) findViewById(ResourceIds.txt_pic);
        // Seeds the single empty entry that the rest of this class counts on. The adapter receives
        // this same list, so notifyDataSetChanged after each edit redraws the grid.
        picPaths.add("");
        adapter = new CommentPicAdapter(this, picPaths);
        picGrid.setAdapter(adapter);
        uploader = new ImageUploader(this);
        ratingBar = (RatingBar) findViewById(ResourceIds.rb_star);

        helper.rightButton.setOnClickListener(this);
        picGrid.setOnItemClickListener(itemClickListener);
    }



}
