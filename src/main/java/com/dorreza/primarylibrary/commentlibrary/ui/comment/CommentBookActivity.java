/*
 * Lets the user write a review of one book and send it. The book's id, name and cover come from
 * the launching intent. The title bar's right button sends the text, the star rating and the share
 * choice, and a counter shows how many of the 200 characters remain. initViews must run before any
 * send, because it creates the loading dialog and looks up the input, rating and checkbox views
 * that submitComment reads. A send shows the loading dialog and posts the request through
 * CommonAppModel.postComment; the listener dismisses the dialog on either outcome, and only a
 * successful response closes the screen.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.CommentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CommentReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CommentResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：书籍评论
 *
 */
public class CommentBookActivity extends BaseActivity {

    /**
     * 评论输入框
     */
    private EditText commentEditText;
    /**
     * loading 框
     */
    private Dialog loadingDialog;
    /**
     * 还能输入的内容
     */
    private TextView limitText;
    /**
     * 书名
     */
    private TextView bookNameText;
    /**
     * 书籍图片
     */
    private ImageView bookCoverImage;
    /**
     * 最大输入字数
     */
    private final int maxLength = 200;
    /**
     * 评分控件
     */
    private RatingBar ratingBar;
    /**
     * 是否分享
     */
    private CheckBox shareCheckBox;
    /**
     * 书籍Id
     */
    private Long bookId;
    /**
     * 书籍名称
     */
    private String bookName;
    /**
     * 书籍封面
     */
    private String bookCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status bar flag exists only from API 19 on, so older devices skip it;
        // the window is set up before super.onCreate and the content view.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, 0xFFFFFFFF, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_comment);
        initViews();
    }


    /**
     * 监听文本输入框，显示剩余可输入字数
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Counts the trimmed text, so leading and trailing spaces don't use up the limit: 50
            // characters followed by 3 trailing spaces shows 150. The label changes only after an
            // edit, not when the screen opens.
            int len = text.toString().trim().length();
            limitText.setText(maxLength - len + "");
        }
    };

    /**
     * 提交评论
     */
    private void submitComment(List<String> pictureUrlArr){

        String content = commentEditText.getText().toString().trim();
        // Blank or whitespace-only input stops here with a toast, before the loading dialog is
        // shown, so no request is sent.
        if(TextUtils.isEmpty(content)){
            ToastUtil.show("请输入评论");
            return;
        }
        loadingDialog.show();
        //提交评论
        CommentReq req = new CommentReq();
        req.id = bookId;
        req.contentType = CommentTypeEnum.BOOK.getNo();
        // The send button always passes an empty list, which Gson writes as the JSON text "[]".
        req.pictureUrlArr = new Gson().toJson(pictureUrlArr);
        req.content = content;
        // The rating bar steps by whole stars, so the cast keeps them all: 4 stars are sent as 8.
        req.markNo = (int)ratingBar.getRating() * 2;
        req.isShare = shareCheckBox.isChecked();

        CommonAppModel.postComment(req,
                new HttpResultListener() {
                    @Override
                    public void onSuccess(BaseResponseVo responseVo) {
                        handleResponse((CommentResponseVo) responseVo);
                    }

                    @Override
                    public void onFailed(Exception ex, String msg) {
                        // The dialog is dismissed only while the activity is not finishing; a
                        // failure leaves the screen open with the typed text, so the user can send
                        // again.
                        if (loadingDialog != null && !(CommentBookActivity.this).isFinishing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    public void handleResponse(CommentResponseVo response) {

                        if (loadingDialog != null && !(CommentBookActivity.this).isFinishing()) {
                            loadingDialog.dismiss();
                        }

                        // The dialog is already gone at this point; a response that is not a
                        // success keeps the screen open, and a success finishes the activity.
                        if (response.isSuccess()) {
                            finish();
                        }
                    }
                });
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        bookName = getIntent().getStringExtra("bookName");
        // A missing or empty name becomes an empty string, so the name view shows blank text.
        if(TextUtils.isEmpty(bookName)){
            bookName = "";
        }

        // Without a bookId extra the id defaults to 0, and that is the id sent with the comment.
        bookId = getIntent().getLongExtra("bookId",0L);
        bookCover = getIntent().getStringExtra("bookCover");

        //标题栏设置
        TitleBar2 titleBar2= new TitleBar2(this);
        titleBar2.setTitle("读后感");
        titleBar2.setRightButtonText("发送");
        titleBar2.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pictures are not picked on this screen, so every send passes an empty picture
                // list.
                List<String> pics = new ArrayList<>();
                submitComment(pics);
            }
        });

        commentEditText = (EditText) findViewById(R.id.commentEditId);
        commentEditText.addTextChangedListener(textWatcher);
        // submitComment shows this dialog before posting, and both listener callbacks dismiss it.
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在发送");

        ratingBar = (RatingBar) findViewById(R.id.rb_star);
        shareCheckBox = (CheckBox) findViewById(R.id.cb_share);

        limitText = (TextView) findViewById(R.id.limitTxtId);

        bookNameText = (TextView) findViewById(R.id.bookNameTxtId);
        bookNameText.setText(bookName);

        bookCoverImage =  (ImageView) findViewById(R.id.bookImgId);
        // The cover is loaded only when a URL was passed; otherwise the image view keeps what the
        // layout gives it.
        if(!TextUtils.isEmpty(bookCover)){
            ImageLoader2.display(bookCoverImage, bookCover);
        }
    }
}
