/*
 * Shows the details of one book: it reads a book id and an optional cover url from the launching
 * intent, asks the server for the book, and fills in the name, author and introduction. The cover
 * is loaded with Glide, and the same bitmap is blurred to become the collapsing header's
 * background. An intent url is loaded at once in onCreate; otherwise showBook loads the cover url
 * from the response, so the cover is requested only once. As the app bar collapses, the header
 * title fades in. One text toggles the introduction between 5 lines and 1000 lines, and another
 * opens the comment screen for this book.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SeeAcBookReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.CommentPicActivity;
import com.dorreza.primarylibrary.commentlibrary.util.BitmapUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;

public class BookCustomDetailsActivity extends BaseFragmentActivity implements View.OnClickListener {


    private  ImageView navBgView;
    private  ImageView bookCoverView;
    private RelativeLayout detailLayout;
    private TextView titleView;
    private TextView bookNameView;
    private  TextView authorView;
    private  TextView expandView;
    private TextView introView;
    private CardView bookCardView;
    private Toolbar toolbar;
    /**
     * Looked up twice in initViews; both lookups return the same view.
     */
    CollapsingToolbarLayout collapsingToolbar;
    private Long bookId;

    /**
     * Cover url from the intent. When it is null, showBook falls back to the cover url in the
     * server response.
     */
    public String url;

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content transitions have to be requested before setContentView, because Android rejects
        // window features once content is set.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_libarary_custom_detail);


        // If the extra is missing, the id defaults to 0 and the detail request is sent with id 0.
        bookId = getIntent().getLongExtra("bookId",0);
        url = getIntent().getStringExtra("url");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarUtil2.fitTitleBar(this, findViewById(R.id.title_bar));
        // On API 21 and later the window fades in over 500 ms; older versions open without an
        // enter transition.
        if (Build.VERSION.SDK_INT >= 21) {
            Fade fade = new Fade();
            fade.setDuration(500);
            getWindow().setEnterTransition(fade);
        }
        // The views must be bound first, because loadBookDetail and loadCover write to them from
        // their callbacks.
        initViews();
        loadBookDetail();
        if(url != null) {
            loadCover(url);
        }
    }

    /**
     * A null response is ignored. Otherwise the name goes into both the body and the header title.
     * A missing author shows the "未知" label, and an empty introduction leaves the layout's text in
     * place.
     */
    private void showBook(ActivityBookResponseVo activityBookResponseVo) {
        if (activityBookResponseVo != null) {
            BookVo  bookVo = activityBookResponseVo.getBookVo();
            bookNameView.setText(bookVo.getName());
            if(!TextUtils.isEmpty(bookVo.getAuthor())){
                authorView.setText("作者:" + bookVo.getAuthor());
            }else {
                authorView.setText("作者:" + "未知");
            }

            if(!TextUtils.isEmpty(bookVo.getIntroduction())) {
                // The introduction is parsed as HTML, so tags in the server text become styled
                // spans instead of showing as raw markup.
                introView.setText(Html.fromHtml(bookVo.getIntroduction()));
            }
            this.titleView.setText(bookVo.name);
            // The cover is loaded from the response only when the intent gave no url, which avoids
            // a second load.
            if(url == null) {
                loadCover(bookVo.coverUrl);
            }
        }
    }

    private void initViews(){
        titleView =  (TextView) findViewById(R.id.txtTitleId);
        bookNameView = (TextView)findViewById(R.id.bookNameId);
        navBgView =  (ImageView) findViewById(R.id.img_nav_bg);
        bookCoverView = (ImageView)findViewById(R.id.iv_book_ico);
        bookCardView = (CardView)findViewById(R.id.iv_book_c);
        authorView = (TextView)findViewById(R.id.tv_book_author);
        expandView = (TextView)findViewById(R.id.bd_all_txt);
        detailLayout = (RelativeLayout)findViewById(R.id.rl_detail);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        collapsingToolbar = (CollapsingToolbarLayout)findViewById(R.id.collapsing_toolbar_layout);
        introView = (TextView)findViewById(R.id.tv_book_des);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        collapsingToolbar = (CollapsingToolbarLayout)findViewById(R.id.collapsing_toolbar_layout);
        // On API 19 and later the status bar is translucent, so the expanded title is pushed down
        // by the status bar height to stay clear of it.
        if (Build.VERSION.SDK_INT >= 19) {
            collapsingToolbar.setExpandedTitleMarginTop(StatusBarUtil2.getStatusBarHeight(this));
        }
        collapsingToolbar.setExpandedTitleColor(Color.WHITE);
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        expandView.setOnClickListener(this);
        findViewById(R.id.writeResultId).setOnClickListener(this);
        // Blur the header background
        Drawable d = navBgView.getDrawable();
        // The image comes from the layout's own drawable, so the header is blurred and tinted
        // before any cover arrives. The tint has alpha 125 of 255, roughly half opacity; sampling
        // 2 blurs a copy at half size, and the radius is 25.
        Bitmap bmp = BitmapUtil.drawableToBitmap(d);
        int w=bmp.getWidth(),h=bmp.getHeight();
        jp.wasabeef.blurry.internal.BlurFactor mBlurFactor = new jp.wasabeef.blurry.internal.BlurFactor();
        mBlurFactor.color = Color.argb(125, 72, 72, 72);
        mBlurFactor.width =  w;
        mBlurFactor.height = h;
        mBlurFactor.sampling = 2;
        mBlurFactor.radius = 25;
        Drawable bd = new BitmapDrawable(jp.wasabeef.blurry.internal.Blur.of(BookCustomDetailsActivity.this,bmp,mBlurFactor));
        navBgView.setImageDrawable(bd);
        AppBarLayout appbar = (AppBarLayout) findViewById(R.id.appbarId);
        // 添加滑动监听
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title's alpha follows how far the bar has collapsed. For example, with a
                // scroll range of 300 and an offset of -150, alpha is (150 + 0.01) / 300, about
                // 0.5. Fully expanded (offset 0) gives about 0.00003, so the title is nearly
                // invisible; fully collapsed gives about 1.
                float showPercent = (Math.abs(verticalOffset)+0.01f)/ appBarLayout.getTotalScrollRange();
                titleView.setAlpha(showPercent);
            }
        });
    }

    /**
     * Loads with the application context and caches both source and transformed images on disk,
     * showing a placeholder meanwhile. When the drawable is ready, it becomes the cover, is
     * blurred into the header background with the same settings as initViews, and the cover then
     * fades in.
     */
    private  void loadCover(String bUrl){
        Glide.with(FFApplication.appContext).load(bUrl).placeholder(R.drawable.cc_book_no)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {

                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> cd) {
                        bookCoverView.setImageDrawable(resource);
                        Drawable d = resource ;
                        Bitmap bmp = BitmapUtil.drawableToBitmap(d);
                        int w=bmp.getWidth(),h=bmp.getHeight();
                        jp.wasabeef.blurry.internal.BlurFactor mBlurFactor = new jp.wasabeef.blurry.internal.BlurFactor();
                        mBlurFactor.color = Color.argb(125, 72, 72, 72);
                        mBlurFactor.width =  w;
                        mBlurFactor.height = h;
                        mBlurFactor.sampling = 2;
                        mBlurFactor.radius = 25;
                        Bitmap  blurred = jp.wasabeef.blurry.internal.Blur.of(BookCustomDetailsActivity.this,bmp,mBlurFactor);
                        Drawable bd =  new BitmapDrawable(blurred);
                        navBgView.setImageDrawable(bd);
                        // The fade is called by hand here because a SimpleTarget gets no Glide
                        // animation applied to the cover view.
                        fadeInListener.animate(bookCoverView);
                    }
                });
    }
    /**
     * Alpha is set to 0 before the 200 ms animator starts, so the view begins fully transparent
     * even if it was already visible.
     */
    ViewPropertyAnimation.Animator fadeInListener = new ViewPropertyAnimation.Animator() {
        @Override
        public void animate(View view) {
            view.setAlpha(0f);
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            animator.setDuration(200);
            animator.start();
        }
    };

    private void loadBookDetail() {
        SeeAcBookReq req = new SeeAcBookReq();
        req.id = bookId;
        // The request carries the book id and the channel number for activity-added books.
        req.addBookChannel = AddBookChannelEnum.ACTIVITY_ADD_AROUND_BOOK.getNo();
        CommonAppModel.activityBook(req, new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo baseResponseVo) {
                onBookLoaded((ActivityBookResponseVo)baseResponseVo);
            }

            @Override
            public void onFailed(Exception e, String s) {

            }

            public void onBookLoaded(ActivityBookResponseVo activityBookResponseVo) {

                // An unsuccessful response leaves every view as it is.
                if(activityBookResponseVo.isSuccess()) {
                    showBook(activityBookResponseVo);
                }
            }
        });
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if(v.getId()==R.id.bd_all_txt){
            // A max of 1000 lines marks the expanded state. Any other value, including the
            // layout's initial one, counts as collapsed, so the first tap expands the text and
            // shows "收起", and the next tap goes back to 5 lines with "全文".
            if(introView.getMaxLines()!=1000){
                expandView.setText("收起");
                introView.setMaxLines(1000);
            }else {
                expandView.setText("全文");
                introView.setMaxLines(5);
            }
        }else if(v.getId()==R.id.writeResultId){
            // Opens the comment screen for the same book id with request code 1.
            Intent it = new Intent(this, CommentPicActivity.class);
            it.putExtra("bookId",bookId);
            startActivityForResult(it,1);
        }
    }

    /**
     * Both the toolbar's navigation icon and the btn_back click lead here. On API 21 and later,
     * finishAfterTransition lets the exit transition play.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
        } else {
            finish();
        }
    }
}
