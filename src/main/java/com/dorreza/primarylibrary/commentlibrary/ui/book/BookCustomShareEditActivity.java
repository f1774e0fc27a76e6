/*
 * Lets the user write and rate a share post for one book. onCreate reads the book id, name, cover
 * and channel from the intent sent by the details screen, builds the views and shows the name and
 * cover. As the user types, a text watcher keeps a count of the characters left against a 200
 * limit. The title bar's right button runs submitShare, which checks the text, sends it with the
 * star rating, and closes the screen on a successful reply.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.SxjShareBookResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SxjShareBookReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

public class BookCustomShareEditActivity extends BaseActivity {

    private ImageView bookImageView;
    private TextView bookNameView,limitView;
    private EditText contentEditText;
    private RatingBar ratingBar;

    private long bookId;
    private String bookName,bookCover;
    private int addBookChannel;

    /**
     * The same limit drives both the live counter and the length check in submitShare, so changing
     * it changes both.
     */
    private final int maxLength = 200;
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 显示剩余可输入的字数
            int txtLen = s.toString().trim().length() ;
            limitView.setText(""+ (maxLength -txtLen));
        }
    };

    private void showBookInfo()
    {
        // An empty name or cover leaves the layout's own content in place.
        if (!TextUtils.isEmpty(bookName))
            bookNameView.setText(bookName);

        if (!TextUtils.isEmpty(bookCover))
            ImageLoader2.load(bookImageView,bookCover);
    }

    private void submitShare()
    {
        // The text is trimmed before both checks and before sending. Input of only spaces
        // therefore counts as empty, and the content sent matches the count shown.
        String content = contentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content))
        {
            ToastUtil.show("请输入评论");
            return;
        }
        // A trimmed length of 201 is refused here, while exactly 200 is allowed.
        if (content.length()>maxLength)
        {
            ToastUtil.show("超过字数限制");
            return;
        }
        SxjShareBookReq req = new SxjShareBookReq();
        req.id = bookId;
        req.content = content;
        req.addBookChannel =addBookChannel;
        // The bar steps by whole stars, so markNo counts half stars: 4 stars are sent as 8.
        req.markNo = (int)ratingBar.getRating()*2;
        CommonAppModel.sxjShareBook(req, new HttpResultListener() {
            @Override
            public void onFailed(Exception error, String msg) {

            }

            @Override
            public void onSuccess(BaseResponseVo vo) {
                onShareResult((SxjShareBookResponseVo) vo);
            }

            public void onShareResult(SxjShareBookResponseVo vo)
            {
                // Only a reply flagged as successful shows the toast and finishes the screen.
                // Otherwise the text stays in place for another try.
                if (vo.isSuccess())
                {

                    ToastUtil.show("分享成功");
                    finish();
                }
            }
        });



    }

    public void initViews()
    {

        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));

        TitleBar2 titleBar = new TitleBar2(this);
        titleBar.setTitle("分享内容");
        titleBar.setRightButtonText("发布");

        bookImageView = (ImageView) findViewById(R.id.bookImgId);
        bookNameView = (TextView) findViewById(R.id.bookNameTxtId);
        contentEditText = (EditText) findViewById(R.id.shareContentEditId);
        // The watcher is added before limitView is looked up. This order works because
        // afterTextChanged only runs on an edit, and none happens before initViews returns.
        contentEditText.addTextChangedListener(textWatcher);
        limitView = (TextView) findViewById(R.id.limitTxtId);
        ratingBar = (RatingBar)  findViewById(R.id.rb_star);

        titleBar.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitShare();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_libarary_share_edit);
        // The extra keys match those BookCustomDetailsActivity2 puts in its share intent. A
        // missing id gives 0 and a missing channel gives -1.
        bookId = getIntent().getLongExtra("book_Id",0);
        bookName = getIntent().getStringExtra("book_name");
        bookCover = getIntent().getStringExtra("book_cover");
        addBookChannel =  getIntent().getIntExtra("book_channel",-1);

        initViews();

        showBookInfo();
    }

}
