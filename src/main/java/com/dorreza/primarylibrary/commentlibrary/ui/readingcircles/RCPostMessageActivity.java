/*
 * Runs the screen for composing and publishing a reading-circle post. The post has a title, a body
 * capped at maxLength, picked pictures, an optional topic and a visible range. Three picker
 * screens report back through onActivityResult under request codes 2 (images), 10 (topic) and 3
 * (visible range). pics holds local picture paths and picVos holds the matching upload metadata at
 * the same indexes, so every add or remove touches both lists. publish uploads pics first, and
 * submitPosting then pairs the returned URLs with picVos by index and sends a PostingReq. Pressing
 * back can save the state as a draft, which initData restores when the screen is started with
 * ISCONTINUE.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsPicVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.VisibleRangeTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HeadUploadResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.PostingReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.PostingSave;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.PostingsResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector.MultiImageSelectorActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.adapter.PicGridAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.dialog.BackConfirmDialog;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.other.PostingDraftManager;
import com.dorreza.primarylibrary.commentlibrary.util.PictureUploader;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.UserManager;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureGridView;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RCPostMessageActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rootLayout;
    private RelativeLayout titleBarLayout;
    private ImageView btnBack;
    private TextView txtTitle;
    private Button btnRight;
    private EditText titleEdit;
    private TextView titleNumText;//标题剩余字数
    private EditText contentEdit;
    private TextView limitText;
    /**
     * Both limitWatcher's remaining-count display and publish's length check use this value. If
     * the field accepts more than 200 characters, the counter goes negative: 205 characters show
     * "-5", and publish refuses the post.
     */
    private final int maxLength = 200;
    private MeasureGridView picGrid;
    private PicGridAdapter adapter;
    private TextView addTopicText;
    private PostsCommonVo topic;
    private TextView className;
    private TextView rangeText;
    private LinearLayout rangeParent;//可见范围
    private ImageView jumpIcon;//跳转图标
    /**
     * Read from the ISCONTINUE extra. initData uses it to choose between restoring the saved draft
     * and opening the image selector for a new post.
     */
    private boolean isContinue;
    PictureUploader loadingDialog;

    /**
     * 作品 的可见范围
     */
    private Integer visibleRangeType = VisibleRangeTypeEnum.OPEN.getNo();//默认公开
    /**
     * 可见范围的id列表
     */
    private String idLists = "";

    /**
     * Shows the remaining body length, computed as 200 - length: 150 typed characters show "50".
     * It writes to limitText, so limitText must be looked up before any text is set into
     * contentEdit.
     */
    private TextWatcher limitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int remain = maxLength - editable.length();
            limitText.setText(remain + "");
        }
    };

    /**
     * Local paths of the chosen pictures. The grid adapter holds this same list object, so the
     * code mutates it in place and then calls notifyDataSetChanged.
     */
    private ArrayList<String> pics = new ArrayList<>();
    private ArrayList<PostsPicVo> picVos = new ArrayList<>();// 作品上传用vo，与pics同步添加移除

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status bar flag is set before super.onCreate and setContentView, so the
        // layout draws under the status bar. fitTitleBar then pads the title bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        topic = (PostsCommonVo) getIntent().getSerializableExtra("DATA");// 话题
        isContinue = getIntent().getBooleanExtra("ISCONTINUE", false);// 草稿箱启动标志
        // initViews must run before initData, which fills in views. refreshTopicText runs last
        // because initData may replace topic from the draft.
        setContentView(R.layout.activity_rcpost_message);
        initViews();
        initData();
        refreshTopicText();
    }

    private void initViews() {
        StatusBarUtil2.fitTitleBar(this.getApplicationContext(), this.findViewById(R.id.title_bar_layout));
        btnBack = (ImageView) findViewById(R.id.btn_back);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        btnRight = (Button) findViewById(R.id.btn_right);
        titleBarLayout = (RelativeLayout) findViewById(R.id.title_bar_layout);
        titleEdit = (EditText) findViewById(R.id.rc_message_title);
        titleNumText = (TextView) findViewById(R.id.rc_message_title_num);
        contentEdit = (EditText) findViewById(R.id.txt_comment);
        contentEdit.addTextChangedListener(limitWatcher);
        limitText = (TextView) findViewById(R.id.limitTxtId);

        picGrid = (MeasureGridView) findViewById(R.id.txt_pic);
        rootLayout = (RelativeLayout) findViewById(R.id.activity_rcpost_message);
        loadingDialog = new PictureUploader(this);

        TitleBarHelper titleBar = new TitleBarHelper(this);
        titleBar.setTitle("发帖");
        titleBar.setRightButton("发布", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publish();
            }
        });
        // The title bar's back button goes through onBackPressed, so it shows the same save-draft
        // dialog as the system back key.
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        addTopicText = (TextView) findViewById(R.id.add_topic);
        addTopicText.setOnClickListener(this);

        className = (TextView) findViewById(R.id.class_name);
        rangeText = (TextView) findViewById(R.id.rangeTxtId);
        rangeParent = (LinearLayout) findViewById(R.id.rangeParentId);

        // 可见范围设置
        if (UserManager.getInstance().getVersionType() == 0) {
            className.setVisibility(View.VISIBLE);
            rangeParent.setVisibility(View.GONE);
            className.setText(UserManager.getInstance().getStudent().getName() + " " + UserManager.getInstance().getStudent().classesName);
        } else if (UserManager.getInstance().getVersionType() == 1) {
            className.setVisibility(View.GONE);
            rangeParent.setVisibility(View.VISIBLE);
            rangeParent.setOnClickListener(this);
        }

        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The title limit of 30 drives only this counter. publish checks only that the
                // title is not empty.
                int remain = 30 - s.length();
                titleNumText.setText(remain + "");
            }
        });

        jumpIcon = (ImageView) findViewById(R.id.jumpIconId);
    }

    private void initData() {
        if (isContinue) {// 草稿箱启动
            // A null draft leaves every field at its default, and the picture grid starts empty.
            PostingSave data = PostingDraftManager.getInstance().getDraft();
            if (data != null) {
                // 恢复原数据状态
                titleEdit.setText(data.req.title);
                contentEdit.setText(data.req.content);
                topic = data.topic;
                // Both lists are taken from the draft, so they keep the same order and size they
                // had when saved.
                pics = data.pics;
                this.picVos = data.data;
                visibleRangeType = data.visibleRangeType;
                idLists = data.idLists;
                if (visibleRangeType == null) {
                    visibleRangeType = VisibleRangeTypeEnum.OPEN.getNo();
                }
            }
        } else {
            // 新建
            openImageSelector(this);
        }
        // Also sets jumpIcon's visibility, which depends on whether a topic was restored.
        refreshRangeText();

        // The adapter is created after any draft restore, so it holds the restored pics list
        // rather than the empty one the field started with.
        adapter = new PicGridAdapter(this, pics);
        adapter.setOnDeleteListener(new PicGridAdapter.PicDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removing the same index from both lists keeps the path at each index matched
                // with its metadata.
                if (position < pics.size()) {
                    pics.remove(position);
                    picVos.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        picGrid.setAdapter(adapter);
        picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on an existing picture open the editor. A tap at or past pics.size() opens
                // the selector so more pictures can be added.
                if (position < pics.size()) {
                    openPicEditor(position);
                } else {
                    openImageSelector(RCPostMessageActivity.this);
                }
            }
        });
    }

    /**
     * 是否参与话题dialog
     */
    private void showTopicDialog() {
        // Reached only when a non-open range is set for version type 1. Confirming opens the topic
        // picker with request code 10, and onActivityResult then forces the range back to OPEN.
        final ConfirmDialog dialog = new ConfirmDialog(RCPostMessageActivity.this);
        dialog.setTitle("参与话题的帖子将公开显示");
        dialog.setMessage("是否参与？");
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定");

        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                Intent intent = new Intent(RCPostMessageActivity.this, AddTopicActivity.class);
                startActivityForResult(intent, 10);
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 可见范围的显示
     */
    private void refreshRangeText() {
        // A value that matches none of the three range types leaves the label unchanged.
        if (visibleRangeType.equals(VisibleRangeTypeEnum.OPEN.getNo())) {// 公开
            rangeText.setText(VisibleRangeTypeEnum.OPEN.getName());
        } else if (visibleRangeType.equals(VisibleRangeTypeEnum.WHOLE_SCHOOL_VISIBLE.getNo())) {// 全校可见
            rangeText.setText(VisibleRangeTypeEnum.WHOLE_SCHOOL_VISIBLE.getName());
        } else if (visibleRangeType.equals(VisibleRangeTypeEnum.CAMPUS_VISIBLE.getNo())) {// 校区可见
            rangeText.setText(VisibleRangeTypeEnum.CAMPUS_VISIBLE.getName());
        }

        // Hiding the icon matches onClick, which ignores taps on the range row while a topic is
        // chosen.
        if (topic != null) {// 有话题的帖子跳转图标不显示
            jumpIcon.setVisibility(View.INVISIBLE);
        } else {
            jumpIcon.setVisibility(View.VISIBLE);
        }
    }

    private void refreshTopicText() {
        if (topic != null) {
            addTopicText.setText(topic.getName());
            addTopicText.setTextColor(getResources().getColor(R.color.gray_3));
        } else {
            addTopicText.setText("#参与话题");
            addTopicText.setTextColor(getResources().getColor(R.color.gray_6));
        }
    }

    private void publish() {
        // The title is checked after trimming. The content is checked untrimmed here and trimmed
        // only in submitPosting, so surrounding whitespace counts toward the 200 limit.
        final String title = titleEdit.getText().toString().trim();
        final String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showTip("请输入标题！");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showTip("请输入内容！");
            return;
        }
        if (content.length() > maxLength) {
            ToastUtil.show("最多只能" + maxLength + "个字！");
            return;
        }
        // With pictures, the post is sent only after an upload whose response succeeds and has a
        // non-empty URL list. Otherwise onSuccess and onFailed send nothing.
        if (pics.size() > 0) {
            loadingDialog.uploadPictures(pics, new HttpResultListener<HeadUploadResponseVo>() {
                @Override
                public void onSuccess(HeadUploadResponseVo response) {
                    if (response.isSuccess() && response.pictureUrlArr != null && response.pictureUrlArr.size() > 0) {
                        submitPosting(RCPostMessageActivity.this, response.pictureUrlArr);
                    }
                }

                @Override
                public void onFailed(Exception error, String errorMsg) {
                }
            });
        } else {
            // Without pictures, the progress display is shown here by hand. The postings callbacks
            // dismiss it on both paths.
            loadingDialog.showProgress();
            submitPosting(this, new ArrayList<String>());
        }
    }

    private void submitPosting(Activity activity, List<String> picUrls) {
        final String title = titleEdit.getText().toString().trim();
        final String content = contentEdit.getText().toString().trim();
        final ArrayList<PostsPicVo> data = new ArrayList<>();
        // URLs are paired by index only when the counts match. For example, 3 picVos and 3 URLs
        // give each vo its URL, replacing its local path in picVos itself. If the counts differ,
        // data stays empty and Gson sends "[]".
        if (picVos.size() == picUrls.size()) {// 数量一致时才附带上传后的图片地址
            for (int i = 0; i < picVos.size(); i++) {
                PostsPicVo vo = picVos.get(i);
                vo.setFileUrl(picUrls.get(i));
                data.add(vo);
            }
        }

        PostingReq req = new PostingReq();
        if (topic != null) {
            req.topicId = topic.getId();// 话题编号
        }
        req.contentType = ContentTypeEnum.POSTINGS.getNo();// 内容类型
        req.postsPicVoArr = new Gson().toJson(data);// 图片附加数据列表
        req.content = content;
        req.title = title;
        // Range fields go into the request only for version type 1, so type 0 posts leave them
        // unset.
        if (UserManager.getInstance().getVersionType() == 1) {
            if (!TextUtils.isEmpty(idLists)) {
                req.idLists = idLists;// 可见用户
            }
            req.visibleRangeType = visibleRangeType;// 作品的可见范围
        }
        CommonAppModel.postings(req, new HttpResultListener<PostingsResponseVo>() {
            @Override
            public void onSuccess(PostingsResponseVo response) {
                loadingDialog.dismissLoading();
                if (response.isSuccess()) {
                    // On success the draft is cleared and RESULT_OK lets the caller react. A
                    // failed or unsuccessful response only dismisses the loading display and keeps
                    // the screen open.
                    PostingDraftManager.getInstance().clearDraft();
                    RCPostMessageActivity.this.setResult(Activity.RESULT_OK);
                    RCPostMessageActivity.this.finish();
                }
            }

            @Override
            public void onFailed(Exception error, String errorMsg) {
                loadingDialog.dismissLoading();
            }
        });
    }

    public void openImageSelector(Activity activity) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // 是否显示相机
        intent.putExtra("show_camera", true);
        // 最大可选张数
        intent.putExtra("max_select_count", 9 - pics.size());
        // 选择模式
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any picker are ignored, leaving the state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                // New paths are inserted at the front of both lists in the same order. For
                // example, [a, b] plus a selection of [c, d] becomes [c, d, a, b], so the indexes
                // stay aligned.
                pics.addAll(0, paths);

                ArrayList<PostsPicVo> tempVos = new ArrayList<>();// 与上传图片数据同步添加
                for (int i = 0; i < paths.size(); i++) {
                    PostsPicVo vo = new PostsPicVo();
                    vo.setFileUrl(paths.get(i));
                    tempVos.add(vo);
                }
                picVos.addAll(0, tempVos);
                adapter.notifyDataSetChanged();
            } else if (requestCode == 10) {// 选择话题返回
                PostsCommonVo extraTopicBean = (PostsCommonVo) data.getSerializableExtra("data");
                // The topic picker signals "no topic" by returning a bean with a null id.
                if (extraTopicBean.getId() == null) {// 话题取消状态
                    topic = null;
                } else {
                    topic = extraTopicBean;
                }

                // 选择了话题时可见范围必须是公开
                if (UserManager.getInstance().getVersionType() == 1) {
                    if (topic != null) {
                        if (!visibleRangeType.equals(VisibleRangeTypeEnum.OPEN.getNo())) {
                            visibleRangeType = VisibleRangeTypeEnum.OPEN.getNo();
                        }
                    }
                    refreshRangeText();
                }

                refreshTopicText();
            } else if (requestCode == 3) {// 可见范围选择返回
                // Defaults to 1 if the extra is missing. idLists is replaced with whatever string
                // is returned, even null.
                visibleRangeType = data.getIntExtra("visibleRange_Type", 1);
                idLists = data.getStringExtra("idLists_key");
                refreshRangeText();
            }
        }
    }

    private void openPicEditor(int index) {
        Intent intent = new Intent(getApplicationContext(), RCEditPicActivity.class);
        // Passes picVos and the tapped index. The editor is started without a result, so this
        // activity reads nothing back from it.
        intent.putExtra("data", picVos);
        intent.putExtra("index", index);
        intent.putExtra("IS_EDIT", false);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        BackConfirmDialog backDialog = new BackConfirmDialog(this);
        backDialog.setResultListener(new BackConfirmDialog.DialogResultListener() {
            @Override
            public void onResult(int index) {
                // Choice 0 saves a draft and closes, and choice 1 closes without saving. Any other
                // value keeps the screen open.
                if (index == 0) {
                    String title = titleEdit.getText().toString().trim();
                    String content = contentEdit.getText().toString().trim();
                    PostingReq req = new PostingReq();
                    req.content = content;
                    req.title = title;

                    // The draft stores references to this activity's own lists and topic, plus a
                    // request holding only the trimmed title and content.
                    PostingSave data = new PostingSave();
                    data.data = picVos;
                    data.req = req;
                    data.pics = pics;
                    data.topic = topic;
                    data.idLists = idLists;
                    data.visibleRangeType = visibleRangeType;

                    PostingDraftManager.getInstance().saveDraft(data);
                    finish();
                }
                if (index == 1) {
                    finish();
                }
            }
        });
        backDialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add_topic) {
            // For version type 1 with a non-open range, the user is warned first that a topic post
            // becomes public.
            if (UserManager.getInstance().getVersionType() == 1 && !visibleRangeType.equals(VisibleRangeTypeEnum.OPEN.getNo())) {// 非公开时先确认是否参与话题
                showTopicDialog();
            } else {
                Intent intent = new Intent(this, AddTopicActivity.class);
                startActivityForResult(intent, 10);
            }
        } else if (view.getId() == R.id.rangeParentId) {
            // The range is locked while a topic is chosen, because a topic requires OPEN.
            if (topic == null) {// 选择了话题，不可更改可见状态
                Intent intent = new Intent(this, RCPostVisibleRangeActivity.class);
                intent.putExtra("idLists_key", idLists);
                intent.putExtra("visibleRange_Type", visibleRangeType);
                startActivityForResult(intent, 3);
            }
        }
    }

}
