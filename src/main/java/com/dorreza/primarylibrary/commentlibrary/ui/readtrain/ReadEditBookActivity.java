/*
 * Lets the user fill in a book's details and pick a cover, then submits them as a new student
 * book. onCreate reads "extra_code" and "edit_type" from the intent. initViews wires the title
 * bar, the cover picker and the intro counter, and initItems binds each labelled row's EditText to
 * a field. A tap on the cover opens the image selector with request code 11, and onActivityResult
 * keeps the chosen paths. Submit validates the form, uploads the cover through PictureUploader,
 * and on a returned URL createBook sends the request through one of two CommonAppModel calls,
 * chosen by editType, whose success handlers close the screen.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.event.RefreshEvent;
import com.dorreza.primarylibrary.commentlibrary.event.ReloadEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CreateStudentBookResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CreateStudentBookReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HeadUploadResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector.MultiImageSelectorActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookCustomDetailsActivity2;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.BookCounter;
import com.dorreza.primarylibrary.commentlibrary.util.AnimationSettings;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.PictureUploader;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增，编辑图书信息
 */

public class ReadEditBookActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TitleBar2 titleBar;
    /**
     * Created in initViews; it uploads the chosen cover and owns the loading indicator that
     * handleUploaded and the upload failure callback dismiss.
     */
    private PictureUploader pictureUploader;

    private TextView addCoverText;
    private ImageView addCoverImage;
    private ImageView arrowIcon;
    private RelativeLayout coverParent;
    /**
     * Row containers, each holding a title TextView (itemNameId) and an EditText (etItemId) that
     * setupItem labels and binds.
     */
    private View bookNameParent, bookNoParent, bookPageNoParent, bookAuthorParent,
     bookNumParent, bookPublisherParent;
    /**
     * 对应条目的编辑框
     */
    private EditText bookNoEdit,
            bookNameEdit, pageNoEdit, authorEdit, wordCountEdit, publisherEdit,
            //简介输入
            introEdit;
    //字数限制提示
    private TextView limitText;
    /**
     * Cap on introduction length: limitText shows the remaining count while typing, but the cap is
     * enforced only in createBook at submit time.
     */
    private final int maxIntroLength = 500;
    /**
     * Taken from the "extra_code" intent extra (null when absent) and shown in the disabled book
     * number row, so it is the only source of the request's isbn.
     */
    private String bookCode = null;
    /**
     * Cover paths from the image selector; each result replaces the list rather than appending to
     * it, so it may become null, which the submit check treats as no cover.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * 图书来源标示
     */
    private int editType = 0;


    @Override
    protected String getPageName() {
        // Yields the simple class name, "ReadEditBookActivity".
        return this.getClass().getSimpleName();
    }

    /**
     * 设置条目
     */
    private void setupItem(View itemView, String title) {
        TextView bookTitle = (TextView) itemView.findViewById(R.id.itemNameId);
        bookTitle.setText(title);

        EditText etBookInfo = (EditText) itemView.findViewById(R.id.etItemId);
        etBookInfo.setHint("请填写");
        // Plain text by default; the page-count and word-count rows switch to numeric input below.
        etBookInfo.setInputType(InputType.TYPE_CLASS_TEXT);
        if (title != null) {
            if (title.equals("图书编号")) {
                // The book number is prefilled from bookCode and disabled, so the user cannot
                // change it.
                etBookInfo.setText(bookCode);
                etBookInfo.setEnabled(false);
                bookNoEdit = etBookInfo;
            } else if (title.equals("书名")) {
                bookNameEdit = etBookInfo;
            } else if (title.equals("出版社")) {
                publisherEdit = etBookInfo;
            } else if (title.equals("页数")) {
                pageNoEdit = etBookInfo;
                // Numeric input without the signed or decimal flags keeps entry to digits, so the
                // value parses as a non-negative integer.
                pageNoEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (title.equals("作者")) {
                authorEdit = etBookInfo;
            } else if (title.equals("字数")) {
                wordCountEdit = etBookInfo;
                wordCountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    /**
     * 打开图片选择页，选择一张封面
     */
    private void openImageSelector(BaseActivity act) {
        // The act parameter only serves as the Intent's context; request code 11 must match the
        // check in onActivityResult.
        Intent intent = new Intent(act, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
        startActivityForResult(intent, 11);
    }

    /**
     * 提交新增图书信息
     *
     * @param fileUrl 图书封面的上传后的网络路径
     */
    private void createBook(String fileUrl) {
        // Runs only after the cover upload succeeds; name, number, page count, author and
        // publisher were already checked non-empty by the submit listener.
        CreateStudentBookReq createStudentBookReq = new CreateStudentBookReq();
        // Digits such as "0" or "000" parse to 0 and are rejected just below; the cover has
        // already been uploaded by then, so the next submit uploads it again.
        createStudentBookReq.pageNo = Integer.valueOf(pageNoEdit.getText().toString());
        if (createStudentBookReq.pageNo <= 0) {
            ToastUtil.show("图书页数不能为0!");
            return;
        }
        createStudentBookReq.isbn = bookNoEdit.getText().toString();
        createStudentBookReq.name = bookNameEdit.getText().toString();
        createStudentBookReq.fileUrl = fileUrl;
        // Optional fields are left unset on the request when their box is empty.
        if (!TextUtils.isEmpty(authorEdit.getText().toString())) {
            createStudentBookReq.author = authorEdit.getText().toString();
        }
        if (!TextUtils.isEmpty(wordCountEdit.getText().toString())) {
            createStudentBookReq.wordCount = Integer.valueOf(wordCountEdit.getText().toString());
        }
        if (!TextUtils.isEmpty(publisherEdit.getText().toString())) {
            createStudentBookReq.publishing = publisherEdit.getText().toString();
        }
        if (!TextUtils.isEmpty(introEdit.getText().toString())) {
            createStudentBookReq.introduction = introEdit.getText().toString();
            // A 501-character introduction, for example, aborts here with a toast after the upload
            // has already happened.
            if (createStudentBookReq.introduction.length() > maxIntroLength) {
                ToastUtil.show("图书简介超过字数限制");
                return;
            }
        }
        // editType 1 or 2 goes to sxjCreateStudentBook; 0, 3 and any other value go to
        // createStudentBook. Both failure paths toast and keep the form open.
        if (editType != 1 && editType != 2) {
            CommonAppModel.createStudentBook(createStudentBookReq, new HttpResultListener() {
                @Override
                public void onSuccess(BaseResponseVo baseResp) {
                    handleCreated((CreateStudentBookResponseVo) baseResp);
                }

                @Override
                public void onFailed(Exception e, String msg) {
                    ToastUtil.show("提交失败！");
                }
            });
        } else {
            CommonAppModel.sxjCreateStudentBook(createStudentBookReq, new HttpResultListener() {
                @Override
                public void onSuccess(BaseResponseVo baseResp) {
                    handleSxjCreated((CreateStudentBookResponseVo) baseResp);
                }

                @Override
                public void onFailed(Exception e, String msg) {
                    ToastUtil.show("提交失败！");
                }
            });
        }

    }

    /**
     * On success, for editType 3 it registers the returned book with the BookCounter singleton
     * keyed by its id as text (id 42 becomes "42"), then closes. An unsuccessful response does
     * nothing, so the form stays open.
     */
    public void handleCreated(CreateStudentBookResponseVo respVo) {
        if (respVo.isSuccess()) {
            if (editType == 3) {
                Map<String, ActivityBookListVo> checkInfo = new HashMap<String, ActivityBookListVo>();
                ActivityBookListVo book = respVo.getActivityBookListVo();
                checkInfo.put(book.getId() + "", book);
                BookCounter.getInstance().addBooks(checkInfo);
            }
            finish();
        }
    }

    /**
     * On success it always posts a ReloadEvent, and for editType 2 a RefreshEvent as well. It then
     * opens the details page for the new book and finishes, so going back from the details page
     * does not return to this form.
     */
    public void handleSxjCreated(CreateStudentBookResponseVo respVo) {
        if (respVo.isSuccess()) {
            //通知相关页面刷新数据
            ReloadEvent dataReloadEvent = new ReloadEvent();
            dataReloadEvent.setReload(true);
            RxBus.getInstance().post(dataReloadEvent);
            if (editType == 2) {
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.setRefresh(true);
                RxBus.getInstance().post(refreshEvent);
            }
            ActivityBookListVo book = respVo.getActivityBookListVo();
            Intent intent = new Intent(getApplicationContext(), BookCustomDetailsActivity2.class);
            //书籍id
            intent.putExtra("book_id", book.getId());
            //书籍渠道
            intent.putExtra("book_Channel", book.getAddBookChannel());
            intent.putExtra("is_ShowShare", true);
            // Only type 1 sends is_ShowAdd=false; for other types the extra is absent and the
            // details page uses its own default.
            if (editType == 1) {
                intent.putExtra("is_ShowAdd", false);
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag is added on API 19 and above before the content is set;
        // initViews then fits the title bar through StatusBarUtil2.
        if (Build.VERSION.SDK_INT >= 19) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_edit_book);
        // Both extras must be read before initItems, because setupItem copies bookCode into the
        // number row.
        bookCode = getIntent().getStringExtra("extra_code");
        editType = getIntent().getIntExtra("edit_type", 0);
        initViews();
        initItems();
    }

    private void initViews() {
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
        titleBar = new TitleBar2(this);
        titleBar.setTitle("编辑图书信息");
        titleBar.setRightButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when AnimationSettings.canClick reports false, so a tap it rejects
                // does nothing.
                if (!AnimationSettings.canClick()) {
                    return;
                }
                //提交图书信息
                if (selectedImages != null && selectedImages.size() > 0) {
                    if (TextUtils.isEmpty(bookNameEdit.getText().toString())) {
                        ToastUtil.show("书名不能为空!");
                    } else if (TextUtils.isEmpty(bookNoEdit.getText().toString())) {
                        ToastUtil.show("图书编号不能为空!");
                    } else if (TextUtils.isEmpty(pageNoEdit.getText().toString())) {
                        ToastUtil.show("页数不能为空!");
                    } else if (TextUtils.isEmpty(authorEdit.getText().toString())) {
                        ToastUtil.show("作者不能为空!");
                    } else if (TextUtils.isEmpty(publisherEdit.getText().toString())) {
                        ToastUtil.show("出版社不能为空!");
                    } else {
                        uploadCover();
                    }
                } else {
                    ToastUtil.show("请选择图书封面！");
                }
            }
        });
        // The title bar back button shares the confirmation flow with the hardware back key in
        // onKeyDown.
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        bookNameParent = this.findViewById(R.id.bookNameParentId);
        bookNoParent = this.findViewById(R.id.bookNoParentId);
        bookPageNoParent = this.findViewById(R.id.bookPageNoParentId);
        bookAuthorParent = this.findViewById(R.id.bookAuthorParentId);
        bookNumParent = this.findViewById(R.id.bookNumParentId);

        bookPublisherParent = this.findViewById(R.id.bookPublisherParentId);
        // Must exist before uploadCover runs; it is built here once per activity.
        pictureUploader = new PictureUploader(ReadEditBookActivity.this);
        coverParent = (RelativeLayout) this.findViewById(R.id.coverParentId);
        coverParent.setOnClickListener(this);
        addCoverText = (TextView) this.findViewById(R.id.addCoverTxtId);
        addCoverImage = (ImageView) this.findViewById(R.id.addCoverImgId);

        arrowIcon = (ImageView) this.findViewById(R.id.arrIconId);

        introEdit = (EditText) this.findViewById(R.id.etBookInfoId);
        // Every edit to the introduction refreshes the remaining-count label through introWatcher.
        introEdit.addTextChangedListener(introWatcher);

        limitText = (TextView) this.findViewById(R.id.limitTxtId);
    }

    /**
     * Must run after initViews, which looks up the row views passed here.
     */
    private void initItems() {
        setupItem(bookNameParent, "书名");
        setupItem(bookNoParent, "图书编号");

        setupItem(bookPageNoParent, "页数");
        setupItem(bookAuthorParent, "作者");

        setupItem(bookNumParent, "字数");
        setupItem(bookPublisherParent, "出版社");
    }

    /// 上传图片
    private void uploadCover() {
        // Passes the whole selectedImages list, but handleUploaded uses only the first returned
        // URL.
        pictureUploader.upload(selectedImages, new HttpResultListener() {

            @Override
            public void onSuccess(BaseResponseVo baseResp) {
                handleUploaded((HeadUploadResponseVo) baseResp);
            }

            @Override
            public void onFailed(Exception e, String msg) {
                pictureUploader.dismissLoading();
                ToastUtil.show("提交失败!");
            }
        });
    }

    /// 上传完成
    public void handleUploaded(HeadUploadResponseVo response) {
        // Loading is dismissed first, whatever the outcome. An unsuccessful response, an empty URL
        // list or an empty first URL stops here with no toast.
        pictureUploader.dismissLoading();

        if (response.isSuccess()) {
            List<String> pictourArr = response.pictureUrlArr;
            if (pictourArr != null && pictourArr.size() > 0) {
                String imageUrl = pictourArr.get(0);
                if (!TextUtils.isEmpty(imageUrl)) {
                    createBook(imageUrl);
                }
            }
        }
    }

    private TextWatcher introWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The count can go negative, since typing past the cap is allowed: 503 characters
            // shows "-3".
            int remain = maxIntroLength - s.length();
            limitText.setText("" + remain);
        }
    };

    /// 提示用户图书信息编辑还未提交
    private void showExitDialog() {
        // Confirming dismisses the dialog and finishes without submitting; cancelling keeps the
        // user on the form with their input intact.
        final ConfirmDialog confirmDlg = new ConfirmDialog(this,
                "图书信息还没提交,\n确定要离开吗？", "确定离开", "继续填写");
        confirmDlg.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {

            @Override
            public void onConfirm() {
                confirmDlg.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                confirmDlg.dismiss();
            }
        });
        confirmDlg.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 with RESULT_OK is handled, so cancelling the selector keeps the previous
        // selection and preview.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            selectedImages = data.getStringArrayListExtra("select_result");
            if (selectedImages != null && selectedImages.size() > 0) {
                addCoverText.setVisibility(View.GONE);
                addCoverImage.setVisibility(View.VISIBLE);
                String url = selectedImages.get(0);
                File file = new File(url);
                // The preview loads only if the file exists; otherwise the image view is shown
                // empty while the path is still kept for upload.
                if (file.exists()) {
                    Glide.with(getApplicationContext()).load(file).into(addCoverImage);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit dialog and returns false without calling super; every other
        // key goes to super, and its result is returned.
        boolean flag = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showExitDialog();
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        // Only the cover container registers this listener, so any other view id is ignored.
        if (v.getId() == R.id.coverParentId) {
            openImageSelector(this);
        }
    }
}
