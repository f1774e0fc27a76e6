/*
 * Shows the details of one book list: its book header, its entries, its comment count and a
 * collect toggle, for the id in the "ID_LONG" extra. loadDetails fetches everything in one request
 * and serves the first load, retry and every refresh. The collect state is kept in collectView's
 * tag as the operation to send on the next click. updateCollectState sets that tag after a load
 * and after each successful toggle. A CommentChangedEvent subscription, opened in onCreate and
 * closed in onDestroy, edits the count text directly, so adds and deletes on the comment screen
 * show here without a reload.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListInfoResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PickBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PickBookVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.event.CommentChangedEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.PickBookListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.DividerItemDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BookListDetailsActivity extends BaseFragmentActivity implements View.OnClickListener{
    private TitleBar2 titleBar;
    private PickBookListAdapter bookListAdapter;

    private RecyclerView bookListView;
    private TextView commentCountView;
    private TextView collectView;

    private Long bookListId;
    /**
     * Set only by loadDetails; later changes from comment events live only in commentCountView's
     * text.
     */
    private int commentCount;
    /**
     * Reflects the last load only; toggleCollect changes the tag and icon but not this field.
     */
    private boolean collected;
    private LoadUtil loadUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this, Color.WHITE, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booklist_detail);
        bookListId = getIntent().getLongExtra("ID_LONG",0);
        // The subscription is opened before initView creates the views; the subscriber touches
        // commentCountView only when an event arrives.
        registerEvents();
        initView();
    }

    private void initView(){
        titleBar = new TitleBar2(this);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitleColor(getResources().getColor(R.color.gray_3));
        titleBar.setTitle("书单详情");
        bookListView = (RecyclerView)findViewById(R.id.bookListViewId);
        bookListView.setLayoutManager(new LinearLayoutManager(this));
        bookListView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common_transparent_horizontal_2dp),
                1));
        bookListAdapter = new PickBookListAdapter(this);
        bookListView.setAdapter(bookListAdapter);
        commentCountView = (TextView)findViewById(R.id.commentTxtId);
        commentCountView.setOnClickListener(this);
        collectView = (TextView)findViewById(R.id.collectTxtId);
        collectView.setOnClickListener(this);
        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadDetails();
            }
            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection loadUtilRefreshLayoutDirection) {
                // Every refresh direction reloads the whole page, because the details come from a
                // single non-paged request.
                loadDetails();
            }
        });
        loadDetails();
    }

    private void registerEvents() {
        Disposable d = RxBus.getInstance().doSubscribe(CommentChangedEvent.class, new Consumer<CommentChangedEvent>() {
            @Override
            public void accept(CommentChangedEvent ev) {
                // The current count is read back from the view. For example, "5" becomes "6" on an
                // added event and "4" on a deleted one. Empty text, before the first load fills
                // it, makes the event be ignored.
                String cc = commentCountView.getText().toString().trim();
                if (ev.isAdded() && !TextUtils.isEmpty(cc)){
                    int comment = Integer.valueOf(cc);
                    comment ++;
                    commentCountView.setText(comment + "");
                }
                // Checked separately from the added case, so an event carrying both flags leaves
                // the number unchanged.
                if (ev.isDeleted() && !TextUtils.isEmpty(cc)){
                    int comment = Integer.valueOf(cc);
                    comment --;
                    commentCountView.setText(comment + "");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        });
        // Keyed by this activity so that unSubscribe(this) in onDestroy can find and release this
        // subscription.
        RxBus.getInstance().addSubscription(this, d);
    }

    private void unregisterEvents() {
        RxBus.getInstance().unSubscribe(this);
    }

    // The tag holds the operation sent on the next click: 1 collects, 2 cancels.
    private void updateCollectState(boolean isCollected){
        if (isCollected) {
            collectView.setTag(2);
            Drawable drawable = getResources().getDrawable(R.drawable.quan_icon_collected);
            // setCompoundDrawables draws a drawable using its own bounds, so without setBounds the
            // icon would have zero size and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectView.setCompoundDrawables(drawable, null, null, null);
        } else {
            collectView.setTag(1);
            Drawable drawable = getResources().getDrawable(R.drawable.quan_icon_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void loadDetails(){
        CommonAppModel.pickbookListInfo(bookListId, new HttpResultListener<BookListInfoResponseVo>() {

            @Override
            public void onSuccess(BookListInfoResponseVo response) {
                loadUtil.showContent();
                PickBookVo pickBookVo = null;
                List<PickBookListVo> list = null;
                if (response.isSuccess()) {
                    // A null collect flag counts as not collected, and a null comment count shows
                    // as 0.
                    collected = response.getCollect()!= null?response.getCollect():false;
                    updateCollectState(collected);
                    commentCount = response.getCommentNo() != null?response.getCommentNo():0;
                    commentCountView.setText(commentCount + "");
                    pickBookVo = response.getPickBookVo();
                    list = response.getPickBookListVoArr();
                    bookListAdapter.setData(pickBookVo,list);
                }
                // On a non-success response both values stay null, so that case also ends in the
                // no-data error view.
                if (pickBookVo == null && list == null){
                    CustomException customException = new CustomException();
                    customException.setExceptionType(CustomException.NO_DATA);
                    customException.setExceptionTips("推荐书单无内容");
                    loadUtil.showError(customException);
                }
            }

            @Override
            public void onFailed(Exception error, String result) {
                loadUtil.showError(error);
            }
        });
    }

    private void toggleCollect(){
        // Concatenation turns a null tag into the text "null", which is why that literal is
        // checked along with the empty string.
        String op = collectView.getTag() + "";
        if (TextUtils.isEmpty(op) || op.equals("null")){
            ToastUtil.showToast(getString(R.string.operate_fail));
            return;
        }
        // The tag holds 1 or 2 as set by updateCollectState, so parseInt gets a valid number once
        // a load has succeeded.
        final int collectState = Integer.parseInt(op);
        CommonAppModel.pickbookCollect(bookListId, collectState, this.requestTag, new HttpResultListener<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo response) {
                if (response.isSuccess()) {
                    // Sending 1 means the list is now collected. For example, a click that sends
                    // tag 2 yields false, shows the cancelled toast and sets the tag back to 1.
                    boolean collect = collectState == 1?true:false;
                    if (collect) {
                        ToastUtil.showToast("收藏成功");
                    } else {
                        ToastUtil.showToast("已取消");
                    }
                    updateCollectState(collect);
                }
            }

            @Override
            public void onFailed(Exception error, String result) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.commentTxtId){
            Intent intent = new Intent(this, BookListCommentActivity.class);
            // The same extra key that BookListCommentActivity reads to find which list's comments
            // to show.
            intent.putExtra("ID_LONG", bookListId);
            startActivity(intent);
        } else if (id == R.id.collectTxtId){
            toggleCollect();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RxBus subscription so events posted after this screen closes no longer
        // reach its views.
        unregisterEvents();
    }
}
