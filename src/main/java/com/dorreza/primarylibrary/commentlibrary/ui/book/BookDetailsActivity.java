/*
 * Shows one book's details, cover and comments and lets the user reserve, collect, comment on it,
 * start its exercises or add it to a reading plan. onCreate reads the "bookId" and "url" extras,
 * sets up the window, calls initViews to find views and route clicks to onClick, then calls
 * loadBook, which requests the book through CommonAppModel with a BookInfoListener. bindBookData
 * fills the views from a BookResponseVo, and the collect and subscribe helpers restyle their
 * buttons. The cover comes from the "url" extra when one was given, otherwise from the book's
 * coverUrl. onActivityResult reloads the book whenever any started screen returns.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorreza.primarylibrary.ColorRes;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.StringRes;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BookResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.CommentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.CommentHeader;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.CommentPicActivity;
import com.dorreza.primarylibrary.commentlibrary.util.BitmapUtil;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.WebPageOpener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.internal.Blur;

import me.next.tagview.TagCloudView;

/**
 * Detail screen for a single book; every button click set up in initViews is handled by onClick.
 */
public class BookDetailsActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Read from the intent in onCreate and 0 when the extra is absent; sent with every request and
     * passed to the screens started from here.
     */
    private Long bookId;
    /**
     * When non-null, onCreate loads this cover and bindBookData skips the book's own coverUrl, so
     * the cover is never loaded twice.
     */
    public String url;

    ImageView navBgView;
    ImageView bookIconView;
    private CardView bookCardView;
    private TextView authorView;
    private TextView readNumView;
    private TextView difficultyView;
    private TextView scoreView;
    private RelativeLayout detailLayout;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;

    private Button addReadPlanButton;
    private Button exercisesButton;
    private TextView bookDescView;
    private TextView commentTitleView;
    private LinearLayout commentsLayout;
    private Button subscribeButton;
    private Button collectButton;
    private Button commentButton;
    private TextView expandTextView;
    private TextView noCommentView;
    private TextView bookNoView;
    private LinearLayout operateLayout;
    private TagCloudView tagCloud;

    /**
     * Holds the last response passed to bindBookData.
     */
    private BookResponseVo bookResponse;
    /**
     * Created in initViews with the book id as a string; bindBookData passes it each response's
     * CommentVo, which may be null.
     */
    private CommentHeader commentHelper;

    /**
     * Three styles, where reserveNum takes precedence: (1, 0) gives the blue icon and stays
     * enabled; (0, 0) gives the gray icon and disables the button; (0, 3) gives the plain icon and
     * stays enabled.
     */
    void updateSubscribeButton(int reserveNum, int stockNum) {


        if (reserveNum > 0) {
            Drawable drawable = this.getResources().getDrawable(R.drawable.book_icon_subscribeblue);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            subscribeButton.setCompoundDrawables(drawable, null, null, null);
            subscribeButton.setTextColor(getResources().getColor(ColorRes.bule_1));
            subscribeButton.setEnabled(true);
        } else if (stockNum == 0) {
            Drawable drawable = this.getResources().getDrawable(R.drawable.book_icon_subscribegray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            subscribeButton.setCompoundDrawables(drawable, null, null, null);
            subscribeButton.setTextColor(getResources().getColor(ColorRes.gray_1));
            subscribeButton.setEnabled(false);
        } else {
            Drawable drawable = this.getResources().getDrawable(R.drawable.book_icon_subscribe);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            subscribeButton.setCompoundDrawables(drawable, null, null, null);
            subscribeButton.setTextColor(getResources().getColor(ColorRes.bule_1));
            subscribeButton.setEnabled(true);
        }


    }

    /**
     * Fills the header, buttons, tags and counters from one response. It can run again after
     * onActivityResult, so each view is overwritten rather than appended to.
     */
    void bindBookData(BookResponseVo bookResponse) {
        this.bookResponse = bookResponse;
        BookVo bookVo = bookResponse.getBookVo();
        CommentVo commentVo = bookResponse.getCommentVo();
        // commentVo may be null; the "no comment" view at the end of this method covers that case.
        commentHelper.showComment(commentVo);
        // Only app mode 0 toggles the exercises button from the assess flag; in other modes it
        // keeps its layout state.
        if (EnvConfig.getInstance().getAppMode() == 0) {
            if (bookResponse.getBookVo().assess) {
                exercisesButton.setEnabled(true);
                exercisesButton.setBackgroundResource(R.drawable.shape_btn_bule2);
            } else {
                exercisesButton.setEnabled(false);
                exercisesButton.setBackgroundResource(R.drawable.shape_btn_grey4);
            }
        }
        bookNoView.setText(bookResponse.getBookVo().bookNo);

        collapsingToolbar.setTitle(bookVo.name);
        authorView.setText(bookVo.author);
        bookDescView.setText(bookVo.getIntroduction());

        // A cover given by the "url" extra was already loaded in onCreate.
        if (this.url == null)
            loadCover(bookVo.coverUrl);

        updateCollectButton(bookVo.isCollect);
        updateSubscribeButton(bookVo.getReserveNo(), bookVo.getStockNo());

        List<String> tags = new ArrayList<>();
        // Tag names keep the order of the book's labels.
        for (BookLabelVo bookLabelVo : bookVo.getBookLabelVoArr()) {
            tags.add(bookLabelVo.getName());
        }

        tagCloud.setTags(tags);

        // e.g. readNo 12 gives "12人读过".
        readNumView.setText(bookVo.readNo + "人读过");
        // e.g. difficultyIndex 3 gives "×3", shown in scoreView.
        scoreView.setText("×" + bookVo.difficultyIndex);
        // e.g. commentNo 5 gives "评论（5）"; this view also opens the full comment list in onClick.
        commentTitleView.setText("评论（" + bookVo.commentNo + "）");
        if (commentVo == null) {
            noCommentView.setVisibility(View.VISIBLE);
        } else {
            noCommentView.setVisibility(View.GONE);
        }
    }

    com.bumptech.glide.request.animation.ViewPropertyAnimation.Animator coverTarget = new NavBgTarget(this);

    /**
     * Glide is bound to the application instance, not this activity. The placeholder shows until
     * the image arrives, DiskCacheStrategy.ALL caches both source and resized images, and the
     * result goes to a BlurCoverTarget holding this activity.
     */
    private void loadCover(String url) {
        Glide.with(FFApplication.instance).load(url).placeholder(R.drawable.cc_book_no)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(new BlurCoverTarget(BookDetailsActivity.this));
    }

    /**
     * Both states use blue text; only the icon and the tag differ, and onClick sends that tag to
     * the collect request.
     */
    void updateCollectButton(boolean isCollect) {

        // tag 即收藏接口的操作类型：2 已收藏，1 未收藏
        if (isCollect) {
            collectButton.setTag(2);
            Drawable drawable = this.getResources().getDrawable(R.drawable.book_icon_collectblue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectButton.setCompoundDrawables(drawable, null, null, null);
            collectButton.setTextColor(getResources().getColor(ColorRes.bule_1));
        } else {
            collectButton.setTag(1);
            Drawable drawable = this.getResources().getDrawable(R.drawable.book_icon_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectButton.setCompoundDrawables(drawable, null, null, null);
            collectButton.setTextColor(getResources().getColor(ColorRes.bule_1));
        }

    }

    /**
     * Must run after setContentView, because every findViewById here searches the inflated layout.
     */
    private void initViews() {
        navBgView = ((ImageView) this.findViewById(ResourceIds.img_nav_bg));
        bookIconView = ((ImageView) this.findViewById(ResourceIds.iv_book_ico));
        bookCardView = ((CardView) this.findViewById(ResourceIds.iv_book_c));
        authorView = ((TextView) this.findViewById(ResourceIds.tv_book_author));
        readNumView = ((TextView) this.findViewById(ResourceIds.tv_book_read_num));
        difficultyView = ((TextView) this.findViewById(ResourceIds.tv_nandu));
        expandTextView = ((TextView) this.findViewById(ResourceIds.bd_all_txt));
        scoreView = ((TextView) this.findViewById(ResourceIds.tv_tv_score));
        detailLayout = ((RelativeLayout) this.findViewById(ResourceIds.rl_detail));
        toolbar = ((Toolbar) this.findViewById(ResourceIds.toolbar));
        collapsingToolbar = ((CollapsingToolbarLayout) this.findViewById(ResourceIds.collapsing_toolbar_layout));
        addReadPlanButton = ((Button) this.findViewById(ResourceIds.bd_btn_add_readplan));
        exercisesButton = ((Button) this.findViewById(ResourceIds.bd_btn_exercises));
        bookDescView = ((TextView) this.findViewById(ResourceIds.tv_book_des));
        commentTitleView = ((TextView) this.findViewById(ResourceIds.tv_report_title));
        commentsLayout = ((LinearLayout) this.findViewById(ResourceIds.bd_layout_comments));
        subscribeButton = ((Button) this.findViewById(ResourceIds.bd_btn_subscribe));
        collectButton = ((Button) this.findViewById(ResourceIds.bd_btn_collect));
        commentButton = ((Button) this.findViewById(ResourceIds.bd_btn_comment));
        noCommentView = ((TextView) this.findViewById(ResourceIds.bd_no_comment));
        bookNoView = (TextView) this.findViewById(ResourceIds.book_no);
        operateLayout = ((LinearLayout) this.findViewById(ResourceIds.layout_operate));


        // This repeats the toolbar lookup into a local. setSupportActionBar and setDisplayHomeAsUpEnabled install it as
        // the action bar with the up arrow shown.
        Toolbar toolbar = (Toolbar) this.findViewById(ResourceIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        collapsingToolbar = (CollapsingToolbarLayout) this.findViewById(ResourceIds.collapsing_toolbar_layout);
        int version = Build.VERSION.SDK_INT;
        // From API 19 onCreate makes the status bar translucent, so the expanded title is pushed
        // down by the status bar height to keep it clear of the bar.
        if (version >= 19) {
            collapsingToolbar.setExpandedTitleMarginTop(StatusBarUtil2.getStatusBarHeight(this));
        }
        collapsingToolbar.setExpandedTitleColor(Color.WHITE); //设置还没收缩时状态下字体颜色






        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE); //设置收缩后Toolbar上字体的颜色

        tagCloud = (TagCloudView) this.findViewById(ResourceIds.search_tags);


        // Each of these routes to this activity's onClick, which branches on the view id.
        addReadPlanButton.setOnClickListener(this);
        exercisesButton.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        expandTextView.setOnClickListener(this);
        noCommentView.setOnClickListener(this);
        commentTitleView.setOnClickListener(this);
        // bookId must already be set, which onCreate ensures by reading the extras before calling
        // initViews.
        commentHelper = new CommentHeader(this, this.getWindow().getDecorView(), "" + bookId, false);


        // 对顶部背景图做半透明灰色遮罩的模糊处理
        Bitmap originBg = BitmapUtil.drawableToBitmap(navBgView.getDrawable());
        // The blur runs on whatever drawable navBgView shows from the layout, before any cover
        // loads, so its size sets the bitmap size.
        int width = originBg.getWidth();
        int height = originBg.getHeight();

        jp.wasabeef.blurry.internal.BlurFactor config = new jp.wasabeef.blurry.internal.BlurFactor();
        int startColor;

        // Alpha 125 out of 255 gives a gray overlay at about half opacity over the blurred image.
        startColor = Color.argb(125, 72, 72, 72);

        config.color = startColor;
        config.width = width;
        config.height = height;
        // Sampling and radius go to Blur.of with the color and size set above.
        config.sampling = 2;
        config.radius = 25;
        Bitmap blurredBg = Blur.of(this, originBg, config);
        Drawable drawable = new BitmapDrawable(blurredBg);
        navBgView.setImageDrawable(drawable);


        // App mode 1 hides the whole operate row.
        if (EnvConfig.getInstance().getAppMode() == 1) {
            operateLayout.setVisibility(View.GONE);
        }


    }

    /**
     * requestTag is passed with the call; the response returns through a BookInfoListener that
     * holds this activity.
     */
    private void loadBook() {
        CommonAppModel.getBook(bookId, requestTag, new BookInfoListener(this));
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    /**
     * requestCode and resultCode are ignored, so returning from either comment screen, both
     * started with code 1, refetches the book and refreshes counts and comments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.loadBook();
    }

    /**
     * On API 21 and above finishAfterTransition lets the window transition play out; older
     * versions just finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();


        if (Build.VERSION.SDK_INT >= 21)
            finishAfterTransition();
        else
            finish();
    }

    /**
     * Every branch compares the clicked view's id with a resource id; ids not listed do nothing.
     */
    @TargetApi(16)
    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.btn_back) {
            onBackPressed();
        } else if (v.getId() == ResourceIds.bd_btn_subscribe) {// 预约
            // The ReserveResultListener receives the outcome of the reservation.
            CommonAppModel.reserve(this.bookId, requestTag, new ReserveResultListener(this));
        } else if (v.getId() == ResourceIds.bd_btn_collect) {// 收藏
            // The Object tag is concatenated with "" to get a string. A tag that was never set
            // becomes "null", which is not empty, so an unset tag is checked for separately
            // and treated as a failed operation.
            String status = collectButton.getTag() + "";

            if (collectButton.getTag() == null || TextUtils.isEmpty(status)) {
                ToastUtil.showToast(getString(StringRes.operate_fail));
            } else {
                // The tag is 1 or 2 as set by updateCollectButton; the CollectResultListener also
                // gets the operation sent.
                int operate = Integer.parseInt(status);
                CommonAppModel.collect(bookId, operate, requestTag, new CollectResultListener(BookDetailsActivity.this, operate));
            }
        } else if (v.getId() == ResourceIds.bd_all_txt) {// 展开
            // 1000 lines marks the description as expanded; once set, more clicks change nothing,
            // and the expand link stays hidden.
            if (bookDescView.getMaxLines() != 1000) {
                expandTextView.setVisibility(View.GONE);
                bookDescView.setMaxLines(1000);
            }

        } else if (v.getId() == ResourceIds.bd_btn_comment) {// 写评论
            // The book id goes as a long extra here but as a String to CommentActivity, so each
            // screen must read the matching type.
            Intent intent = new Intent(BookDetailsActivity.this, CommentPicActivity.class);
            intent.putExtra("bookId", this.bookId);
            startActivityForResult(intent, 1);
        } else if (v.getId() == ResourceIds.tv_report_title) {//  查看更多评论
            Intent intent = new Intent(BookDetailsActivity.this, CommentActivity.class);
            intent.putExtra("bookId", this.bookId + "");

            startActivityForResult(intent, 1);
        } else if (v.getId() == ResourceIds.bd_btn_exercises) {// 闯关
            // The exercises page is opened with the book id as a string.
            WebPageOpener.getInstance().openBookDetail(this, this.bookId + "");
        } else if (v.getId() == ResourceIds.bd_btn_add_readplan) {// 增加阅读计划
            ArrayList<RPBookListVo> books = new ArrayList<>();

            // A one-book list tagged with the by-hand detail-page channel is sent to the reading
            // plan.
            RPBookListVo rpBook = new RPBookListVo();
            rpBook.setId(bookId);
            rpBook.setAddBookChannel(AddBookChannelEnum.BOOK_DETAIL_ADD_BY_HAND.getNo());
            books.add(rpBook);
            CommonAppModel.addToPlan(this, books, new ReadPlanResultListener(this));
        }
    }

    /**
     * The order matters: requestFeature must precede setContentView or Android throws, the extras
     * must be read before initViews builds CommentHeader, and views must exist before loadBook's
     * response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_libarary_detail);
        bookId = getIntent().getLongExtra("bookId", 0);
        url = getIntent().getStringExtra("url");
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarUtil2.fitTitleBar(this, findViewById(ResourceIds.title_bar));

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above the screen fades in over 500 ms.
            Fade ft = new Fade();
            ft.setDuration(500);
            getWindow().setEnterTransition(ft);
        }
        initViews();

        loadBook();

        // This runs after initViews, so the blur applied there was made from the layout's own
        // image before this cover starts loading.
        if (this.url != null) {
            loadCover(url);
        }
    }
}
