/*
 * Shows one book's details and lets the user reserve, collect or comment on it. onCreate reads
 * bookId from the intent, binds views in initViews, then loadBookDetail asks
 * CommonAppModel.getBook with a listener built on this activity. showBookInfo fills the texts,
 * stars, labels, comment header and guess-like list from a response, then sets the collect and
 * order buttons. Order and collect clicks show a loading dialog and send requests whose listeners
 * also receive this activity. The collect button's tag carries the next action from
 * updateCollectButton to onClick.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BookResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.GuessLikeAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.CommentHeader;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.CommentPicActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.WorkMarkUtil;

import java.util.List;

public class BookDetailsActivity2 extends BaseFragmentActivity implements View.OnClickListener {

    private TextView nameText;
    private TextView authorText;
    private TextView publishText;
    private ImageView coverImage;
    /**
     * Read from the "bookId" extra with 0 as the default; it is sent with the getBook, reserve and
     * collect requests and given to the comment header as text.
     */
    private Long bookId;
    private RecyclerView guessLikeView;
    View contentView;

    LoadUtil loadUtil;

    private RelativeLayout detailLayout;
    private TextView introText;
    private TextView locationText;
    private TextView orderText;
    private TextView collectText;
    private TextView recommendText;
    private RelativeLayout recommendLayout;
    private LinearLayout descLayout;
    private Button strategyButton;
    private TextView reportTitleText;
    private TextView recommendLabel;
    ImageView modifyImage;
    private RatingBar ratingBar;
    private GridView labelGrid;
    private TextView commentAllText;
    private RelativeLayout emptyCommentLayout;
    private GuessLikeAdapter guessLikeAdapter;
    private CommentHeader commentPopup;
    /**
     * Holds the last response passed to showBookInfo.
     */
    private BookResponseVo bookResponse;


    /**
     * Picks one of three looks for the order text. A reservation count above 0 wins even with no
     * stock: yellow and clickable. Otherwise a stock of exactly 0 shows the disabled icon in grey
     * and turns clicks off. Any other stock, including a negative one, gives the white, clickable
     * look. Example: reserveNo 0 and stockNo 3 take the third branch; reserveNo 1 and stockNo 0
     * take the first.
     */
    void updateOrderButton(int reserveNo,int stockNo) {
        if (reserveNo > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.img_order);
            // setCompoundDrawables draws a drawable inside its bounds, so the bounds are set to
            // the drawable's minimum size first, or it would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            orderText.setCompoundDrawables(drawable, null, null, null);
            orderText.setTextColor(getResources().getColor(R.color.yellow_1));
            orderText.setClickable(true);
        } else
        if (stockNo == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.order_disable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            orderText.setCompoundDrawables(drawable, null, null, null);
            orderText.setTextColor(getResources().getColor(R.color.gray_6));
            orderText.setClickable(false);
        }else {
            Drawable drawable = getResources().getDrawable(R.drawable.img_unorders);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            orderText.setCompoundDrawables(drawable, null, null, null);
            orderText.setTextColor(getResources().getColor(R.color.white));
            orderText.setClickable(true);
        }
    }
    /**
     * Binds a whole book response to the views. getBookVo must not be null, because its fields are
     * read without a check.
     */
    void showBookInfo(BookResponseVo response) {
        bookResponse = response;
        BookVo book = response.getBookVo();

        CommentVo bookComment = response.getCommentVo();
        // The header receives the comment even when it is null. The null case also hides the "all
        // comments" text and shows the empty-comment layout instead.
        commentPopup.showComment(bookComment);
        if (bookComment == null) {
            commentAllText.setVisibility(View.GONE);
            emptyCommentLayout.setVisibility(View.VISIBLE);
        } else {
            commentAllText.setVisibility(View.VISIBLE);
            emptyCommentLayout.setVisibility(View.GONE);
        }
        List<BookListVo> guessLikeArr = response.getGuessLikeArr();
        nameText.setText(book.name);
        authorText.setText(book.author);
        ImageLoader.displayImage(coverImage, book.coverUrl);
        publishText.setText(book.publishing);
        // The raw recommend value goes through WorkMarkUtil.toHalfScore before it becomes the star
        // rating.
        ratingBar.setRating(WorkMarkUtil.toHalfScore(book.recommend));
        locationText.setText(book.locationTags);
        // An empty introduction is shown as the placeholder "无". book.introduction must not be
        // null here, since equals is called on it.
        if (book.introduction.equals("")) {
            introText.setText("无");
        } else {
            introText.setText(book.introduction);
        }

        updateCollectButton(book.isCollect);
        guessLikeAdapter.setData(guessLikeArr);
        // A new label adapter is built for each response rather than refreshing the previous one.
        labelGrid.setAdapter(new BookLabelAdapter(this, getApplicationContext(),
                book.getBookLabelVoArr(), R.layout.gv_item_bookdetail_lable));
        // Runs last, so the order button reflects this response's reserve and stock counts.
        updateOrderButton(book.getReserveNo(),book.getStockNo());
    }

    /* 加载书籍的书名，作者等相关信息 */
    final void loadBookDetail() {
        // requestTag comes from the base activity. The listener is built on this activity.
        CommonAppModel.getBook(bookId, requestTag, new BookDetailsResultListener(this));
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for any result, whatever requestCode and resultCode are, so returning from
        // CommentPicActivity refreshes the details and comment.
        loadBookDetail();
    }

    @Override
    @TargetApi(16)
    public void onClick(View v) {
        int btnId = v.getId();
        if (btnId == R.id.btn_back) {
            finish();
        } else if (btnId == R.id.tv_book_order) {
            // The loading dialog shown here stays up until the reserve listener hides it.
            showLoading();
            CommonAppModel.reserve(
                    bookId,
                    requestTag,
                    new ReserveResultListener2(this));
        } else if (btnId == R.id.tv_book_collect) {
            // Appending "" turns the tag into text. A null tag is mapped to empty first, so it
            // shows the failure toast instead of reaching parseInt. The tag is only set
            // by updateCollectButton.
            String boolStr = collectText.getTag() == null ? "" : collectText.getTag() + "";
            if (TextUtils.isEmpty(boolStr)) {
                ToastUtil.showToast(getString(R.string.operate_fail));
            } else {
                // The tag is 1 or 2, as set by updateCollectButton. The same action is sent to the
                // server and handed to the listener.
                int action = Integer.parseInt(boolStr);
                showLoading();
                CommonAppModel.collect(
                        bookId,
                        action,
                        requestTag,
                        new BookFavoriteResultListener(this, action));
            }
        } else if (btnId == R.id.layout_book_des) {
            // A limit of 100 lines counts as expanded, so a tap collapses it to 3. Any other
            // current limit, including the layout's initial one unless that is 100, expands it to
            // 100.
            if (introText.getMaxLines() == 100) {
                introText.setMaxLines(3);
            } else {
                introText.setMaxLines(100);
            }
        } else if (btnId == R.id.iv_modification) {
            Intent intent = new Intent(BookDetailsActivity2.this, CommentPicActivity.class);
            intent.putExtra("bookId", bookId);
            // Uses request code 1; onActivityResult reloads the details no matter which code comes
            // back.
            startActivityForResult(intent, 1);
        } else if (btnId == R.id.btn_strategy) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_libarary_detail2);

        // Must come before initViews, because initViews passes bookId to CommentHeader.
        // loadBookDetail runs after, once the views a response fills exist.
        bookId = getIntent().getLongExtra("bookId", 0L);

        initViews();

        loadBookDetail();

    }

    // The tag holds the collect action sent on click: 2 cancels, 1 collects
    void updateCollectButton(boolean isCollected) {
        if (isCollected) {
            collectText.setText("取消收藏");
            collectText.setTag(2);
            Drawable drawable = getResources().getDrawable(R.drawable.img_collection);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectText.setCompoundDrawables(drawable, null, null, null);
            collectText.setTextColor(getResources().getColor(R.color.yellow_1));
        } else {
            collectText.setText("收藏");
            collectText.setTag(1);
            Drawable drawable = getResources().getDrawable(R.drawable.img_uncollection);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectText.setCompoundDrawables(drawable, null, null, null);
            collectText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Looks up every view and wires the listeners. It must run after setContentView and before a
     * response arrives, since showBookInfo uses the fields set here.
     */
    private void initViews() {

        TitleBarHelper titleBarHelper = new TitleBarHelper(this);


        contentView = findViewById(R.id.content);
        titleBarHelper.titleText.setText("图书简介");

        guessLikeView = (RecyclerView) findViewById(R.id.rcv_recomand);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so the guess-like books scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        guessLikeView.setLayoutManager(manager);

        guessLikeAdapter = new GuessLikeAdapter();
        guessLikeView.setAdapter(guessLikeAdapter);

        // Item clicks in the guess-like list go to a BookOpenListener built on this activity.
        guessLikeAdapter.setListener(new BookOpenListener(this));

        detailLayout = (RelativeLayout) findViewById(R.id.rl_detail);

        coverImage = (ImageView) findViewById(R.id.iv_book_ico);
        nameText = (TextView) findViewById(R.id.tv_book_name);
        authorText = (TextView) findViewById(R.id.tv_book_author);
        publishText = (TextView) findViewById(R.id.tv_book_publish);

        recommendLayout=(RelativeLayout) findViewById(R.id.rl_recomand);
        recommendText=(TextView) findViewById(R.id.tv_book_recomand);
        ratingBar=(RatingBar) findViewById(R.id.rb_star);

        descLayout=(LinearLayout) findViewById(R.id.layout_book_des);
        locationText=(TextView) findViewById(R.id.tv_location);
        collectText=(TextView) findViewById(R.id.tv_book_collect);
        orderText=(TextView) findViewById(R.id.tv_book_order);

        strategyButton = (Button) findViewById(R.id.btn_strategy);

        introText = (TextView) findViewById(R.id.tv_book_des);
        reportTitleText = (TextView) findViewById(R.id.tv_report_title);
        recommendLabel = (TextView) findViewById(R.id.tv_recommand);
        modifyImage = (ImageView) findViewById(R.id.iv_modification);
        labelGrid = (GridView) findViewById(R.id.gv_lable);

        commentAllText = (TextView) findViewById(R.id.book_info_comentall);
        emptyCommentLayout = (RelativeLayout) findViewById(R.id.layout_empty_comment);

        // The header is attached to the window's decor view and gets bookId as a string, which is
        // "0" when the extra was missing.
        commentPopup = new CommentHeader(this, getWindow().getDecorView(), "" +
                bookId, false);


        // These five views send their clicks to this activity's onClick, which tells them apart by
        // view id.
        descLayout.setOnClickListener(this);
        collectText.setOnClickListener(this);
        orderText.setOnClickListener(this);
        modifyImage.setOnClickListener(this);
        strategyButton.setOnClickListener(this);

        // Refresh callbacks go to a RefreshListener built on this activity.
        loadUtil = new LoadUtil(this, new RefreshListener(this));
    }

}
