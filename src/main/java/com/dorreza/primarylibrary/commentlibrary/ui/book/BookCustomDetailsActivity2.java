/*
 * Shows one book's details. It reads the book id, channel and two display switches from the
 * launching intent, builds the views, then asks the server for the book and fills the views from
 * the reply. The returned book is kept in a field and shared by the display code, the
 * add-to-library button and the share launch, which forwards the id, name, cover and channel to
 * the share editor. The cover is loaded with Glide and, once ready, also blurred into the page
 * background. Adding a book goes through AddBookHelper, whose callback marks the book as added and
 * redraws the button.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CreateAcBookResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.SxjBookInfoResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SxjBookInfoReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.helper.AddBookHelper;
import com.dorreza.primarylibrary.commentlibrary.util.BitmapUtil;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;

public class BookCustomDetailsActivity2 extends BaseFragmentActivity implements View.OnClickListener {

    private TitleBar2 titleBar;
    private ImageView bgImageView,bookImageView;
    private TextView bookNameView,authorView, publisherView, introView,moreView;
    private Button shareButton,addBookButton;
    private LinearLayout introLayout;
    private String coverUrl,bookName;
    private long bookId;
    private int addBookChannel;
    private ActivityBookListVo book;
    private boolean showShare = false;
    private boolean showAddButton = true;

    private AddBookHelper addBookHelper;

    /**
     * Fades a view in over 200 ms. Alpha is set to zero first so the view does not show at full
     * opacity before the animator's first frame. loadCoverImage calls it by hand after placing the
     * cover, since the SimpleTarget there does no animation of its own.
     */
    ViewPropertyAnimation.Animator fadeInListener = new ViewPropertyAnimation.Animator() {
        @Override
        public void animate(final View view) {
            view.setAlpha(0.0f);
            ObjectAnimator animator = ObjectAnimator.ofFloat(view,"alpha",0.f,1.f);
            animator.setDuration(200);
            animator.start();
        }
    };

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        int rid = v.getId();
        if ( rid ==  R.id.shareBtnId)
        { // 分享
            // The extra keys here match the ones BookCustomShareEditActivity reads in onCreate.
            // bookName and coverUrl are only filled once showBookInfo has run, so a tap before the
            // reply arrives sends null for both.
            Intent intent = new Intent(this,BookCustomShareEditActivity.class);
            intent.putExtra("book_Id",bookId);
            intent.putExtra("book_name",bookName);
            intent.putExtra("book_cover",coverUrl);
            intent.putExtra("book_channel", addBookChannel);
            startActivity(intent);
        }else  if ( rid ==  R.id.addBookBtnId)
        {
            // The book is non-null here because updateAddButton only attaches this listener after
            // a successful reply has set it.
            addBookHelper.addBook(book.getId(),book.getName(),book.getAddBookChannel());
        }
    }

    private void initViews() {

        // The window was made translucent in onCreate, so the title bar layout is handed to
        // StatusBarUtil2 to fit it to the status bar.
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));

        titleBar = new TitleBar2(this);
        titleBar.setBackgroundColor(getResources().getColor(R.color.status_titlebar_background));
        titleBar.setTitle("图书详情");

        bgImageView = (ImageView) findViewById(R.id.bgImgId);
        bookImageView = (ImageView) findViewById(R.id.ivBookImgId);
        bookNameView = (TextView) findViewById(R.id.bookNameTxtId);
        authorView = (TextView) findViewById(R.id.bookAuthorTxtId);
        publisherView = (TextView) findViewById(R.id.publisherTxtId);
        introLayout = (LinearLayout) findViewById(R.id.introParentId);
        introView = (TextView) findViewById(R.id.tvBookDesTxtId);
        moreView = (TextView) findViewById(R.id.bdAllTxtId);
        moreView.setOnClickListener(this);

        shareButton = (Button) findViewById(R.id.shareBtnId);
        shareButton.setOnClickListener(this);

        // No click listener is attached here. updateAddButton attaches or removes it once the book
        // is known.
        addBookButton = (Button) findViewById(R.id.addBookBtnId);

        // When share is hidden, both buttons are hidden whatever showAddButton says, so
        // showAddButton only matters when share is shown. updateAddButton later overrides the add
        // button's visibility for user types 0 and 1.
        if (showShare)
        {
            shareButton.setVisibility(View.VISIBLE);
            if (showAddButton)
                addBookButton.setVisibility(View.VISIBLE);
            else
                addBookButton.setVisibility(View.GONE);
        }
        else
        {
            shareButton.setVisibility(View.GONE);
            addBookButton.setVisibility(View.GONE);
        }

        addBookHelper = new AddBookHelper(this);
        // On success the local book is flagged as added. updateAddButton then greys the button and
        // drops its listener, which stops a second add request for the same book.
        addBookHelper.setCallback(new AddBookHelper.AddBookCallback() {
            @Override
            public void onBookAdded(CreateAcBookResponseVo vo) {

                book.setHasAddBook(true);
                updateAddButton();

            }
        });

    }

    private void showBookInfo() {
        if (book != null)
        {
            bookName = book.getName();
            bookNameView.setText(""+bookName);
            String author = book.getAuthor();
            // An empty or null author falls back to a fixed label, so the author line is never
            // left blank after its prefix.
            if (TextUtils.isEmpty(author))
            {
                author = "未知";
            }
            authorView.setText("作者: "+ author);
            publisherView.setText("" + book.getPublishing());


            // The whole intro block is hidden when the text is empty. Otherwise the text is parsed
            // as HTML, so markup from the server shows as formatting.
            if(TextUtils.isEmpty(book.getIntroduction()))
            {
                introLayout.setVisibility(View.GONE);
            }
            else
            {
                introLayout.setVisibility(View.VISIBLE);
                introView.setText(Html.fromHtml(book.getIntroduction()));

            }

            // coverUrl is kept in a field because the share intent built in onClick sends it on.
            coverUrl = book.getCoverUrl();
            loadCoverImage(coverUrl);

            updateAddButton();
        }
    }

    /**
     * User type 0 always sees the button, even when the intent asked to hide it. hasAddBook is a
     * Boolean that may be null, and null is read as not added. Type 1 hides the button, and any
     * other type leaves the visibility set in initViews.
     */
    private void updateAddButton() {
        if (SessionManager.getInstance().getUserType() ==0)
        {
            addBookButton.setVisibility(View.VISIBLE);
            if (book.getHasAddBook()!=null && book.getHasAddBook())
            {
                addBookButton.setText("已加入");
                addBookButton.setOnClickListener(null);
                addBookButton.setBackgroundResource(R.drawable.shape_btn_grey8);
            }
            else
            {
                addBookButton.setText("加入天天悦读");
                addBookButton.setOnClickListener(this);
                addBookButton.setBackgroundResource(R.drawable.btn_yellow_commit2);
            }
        }
        else if (SessionManager.getInstance().getUserType()==1)
            addBookButton.setVisibility(View.GONE);
    }


    private void loadCoverImage(String url) {
        // Glide is bound to the application instance and caches all data on disk, and the
        // placeholder shows until the cover is ready. A SimpleTarget is used instead of loading
        // straight into an ImageView so the callback can reuse the same drawable for the blurred
        // background.
        Glide.with( FFApplication.instance).load(url).placeholder(R.drawable.cc_book_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                bookImageView.setImageDrawable(resource);

                //设置背景
                Bitmap bitmap =  BitmapUtil.drawableToBitmap(resource);
                // The blur uses the cover's own width and height, a sampling of 2 and a radius of
                // 25. It is tinted with grey at alpha 125 of 255, which darkens the blurred
                // background by about half.
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                jp.wasabeef.blurry.internal.BlurFactor blurTemplate = new jp.wasabeef.blurry.internal.BlurFactor();
                blurTemplate.color = Color.argb(125, 72,72,72);
                blurTemplate.width = w;
                blurTemplate.height = h;
                blurTemplate.sampling = 2;
                blurTemplate.radius = 25;

                bitmap = jp.wasabeef.blurry.internal.Blur.of(BookCustomDetailsActivity2.this, bitmap, blurTemplate);
                bgImageView.setImageDrawable(new BitmapDrawable(bitmap));

                // The fade starts only after both the cover and the background are set, so the
                // cover fades in rather than appearing at once.
                fadeInListener.animate(bookImageView);

            }
        });

    }

    /**
     * Only a reply flagged as successful replaces book and fills the views through showBookInfo.
     */
    private void requestBookInfo()
    {
        SxjBookInfoReq request = new SxjBookInfoReq();
        request.id = bookId;
        request.addBookChannel =addBookChannel;
        CommonAppModel.sxjBookInfo(request, new HttpResultListener(){

            @Override
            public void onFailed(Exception error, String msg) {

            }

            @Override
            public void onSuccess(BaseResponseVo vo) {
                onBookInfoLoaded((SxjBookInfoResponseVo)vo);
            }

            public void onBookInfoLoaded(SxjBookInfoResponseVo vo)
            {
                if (vo.isSuccess())
                {
                    book = vo.getActivityBookListVo();

                    showBookInfo();
                }
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The translucent status flag is added on API 19 and later only, and before super.onCreate
        // and setContentView, so the layout is built for a window drawn under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_libarary_custom_detail2);

        // The extras are read before initViews because the button visibility set there depends on
        // showShare and showAddButton. Missing extras give an id of 0 and a channel of -1.
        bookId = getIntent().getLongExtra("book_id",0);
        addBookChannel =  getIntent().getIntExtra("book_Channel",-1);
        showShare = getIntent().getBooleanExtra("is_ShowShare",false);
        showAddButton = getIntent().getBooleanExtra("is_ShowAdd",true);

        initViews();

        // The request runs after initViews so the reply fills views that already exist.
        requestBookInfo();
    }

}
