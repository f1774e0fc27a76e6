/*
 * Shows the user's collected books in a ListView, paged from the server by a timestamp cursor.
 * onCreateView inflates the root view and calls initViews. initViews binds each BookCollectVo row
 * and opens BookDetailsActivity on tap, then builds a LoadUtil whose retry, refresh and first load
 * all go through loadData. loadData either replaces bookList or appends to it, hands it to the
 * adapter, and picks LoadUtil's content, no-more or error state.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookCollectVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CollectListResp;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 图书收藏列表
 */
public class MyCollectFragment extends BaseFragment {

    private ListView listView;

    LoadUtil loadUtil;
    private BaseListAdapter<BookCollectVo> adapter;
    /**
     * Reused for every request; only its timestamp is rewritten before each call.
     */
    BasePageReq pageReq = new BasePageReq();
    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the timestamp of the last item
     * received so far.
     */
    Long timestamp=0L;

    /**
     * Item clicks read positions from this list, so it must stay the same list last passed to
     * adapter.setItems.
     */
    private List<BookCollectVo> bookList  = new ArrayList<BookCollectVo>();

    public static MyCollectFragment newInstance() {
        MyCollectFragment fragment = new MyCollectFragment();

        return fragment;
    }

    private void initViews(View view){
        listView= (ListView) view.findViewById(R.id.lv_pull);
        adapter = new BaseListAdapter<BookCollectVo>(getActivity()
                ,bookList
                ,R.layout.lv_item_userinfo_collect) {
            // Fills one row; the difficulty index is prefixed with " × ", so a value of 3 shows as
            // " × 3".
            @Override
            protected void convert(ViewHolder viewHolder, final BookCollectVo item) {
                //  初始化是将各个控件绑定至ViewHolder,使用viewHolder方法获得
                ImageView imgblogmain = (ImageView) viewHolder.getView(R.id.iv_book);
                TextView textView_title = (TextView) viewHolder.getView(R.id.tv_book_name);
                TextView textView_content = (TextView) viewHolder.getView(R.id.tv_book_des);
                TextView textView_timer = (TextView) viewHolder.getView(R.id.tv_time);
                TextView textView_msg = (TextView) viewHolder.getView(R.id.tv_msg);
                TextView textView = (TextView) viewHolder.getView(R.id.tv_tv_score);
                textView.setText(" × " + item.getDifficultyIndex());

                ImageLoader2.loadImage(imgblogmain, item.getCoverUrl());
                textView_title.setText(item.getName());
                textView_content.setText(item.getIntroduction());
                textView_timer.setText(item.getTime());
                // Appending an empty string turns the count into text; a bare int passed to
                // setText would be taken as a string resource id.
                textView_msg.setText(item.getCommentNo() + "");
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                // position indexes bookList directly, which is valid because the adapter is fed
                // that same list.
                BookCollectVo bookCollectVo = bookList.get(position);
                Intent intent = new Intent(getActivity(),BookDetailsActivity.class);
                intent.putExtra("bookId",bookCollectVo.getId());
                startActivity(intent);
            }
        });
        // Must run after the list and adapter exist, because initLoadUtil immediately starts the
        // first load, which fills the adapter.
        initLoadUtil();
    }



    /**
     * isbackgroundRefresh false means reload from the first page and replace the list; true means
     * fetch the page after the current cursor and append it.
     */
    private void loadData(final boolean isbackgroundRefresh){

        if(!isbackgroundRefresh){
            timestamp = 0L;
        }
        // Example: the first page ends with an item whose timestamp is T, so the next load-more
        // sends T; a reload sends 0 again.
        pageReq.timestamp = timestamp;

        CommonAppModel.collectList(pageReq,  new HttpResultListener<CollectListResp>() {
            @Override
            public void onSuccess(CollectListResp response) {
                 {
                   if(response.isSuccess()){
                       List<BookCollectVo> tempList = response.bookCollectVoArr;
                       if(tempList!=null && tempList.size()>0){
                           // The cursor only advances on a non-empty page, so an empty load-more
                           // leaves it unchanged and the same cursor is sent next time.
                           timestamp = tempList.get(tempList.size()-1).getTimestamp();
                       }
                        // A reload takes the response list as is, dropping earlier pages; a
                        // load-more keeps them and appends.
                        if(!isbackgroundRefresh) {
                            bookList = tempList;
                        }
                        else{
                            if(tempList!=null && tempList.size()>0){
                                 bookList.addAll(tempList);
                            }else{
                                loadUtil.showNoMore();
                            }
                        }
                       // The content-or-empty check below runs even when isSuccess is false, so a
                       // failed response still shows content if earlier pages are held.
                       adapter.setItems(bookList);
                    }
                    if(bookList!=null && bookList.size()>0)
                    {
                        loadUtil.showContent();
                    }else{
                        // An empty list after loading is reported through LoadUtil's error view
                        // with the NO_DATA type rather than as an empty list.
                        CustomException customException =new CustomException();
                        customException.setExceptionType(CustomException.NO_DATA);
                        customException.setExceptionTips(
                                "图书收藏无内容" );
                        loadUtil.showError(customException);
                    }

                }

            }

            @Override
            public void onFailed(Exception customException, String msg) {
                loadUtil.showError(customException);
            }
        });
    }

    /**
     * Needs rootView already assigned, since LoadUtil is built over it; onCreateView sets rootView
     * before calling initViews.
     */
    private void initLoadUtil() {
        loadUtil = new LoadUtil(getActivity(), this.rootView, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadData(false);
            }

            // TOP (pull down) reloads from the start; any other direction loads the next page.
            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                // 顶部下拉为刷新,其他方向为加载更多
                loadData(direction != LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
            }
        } );
        loadUtil.setRefreshDirection(LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
        // Initial load for a fresh view, starting from cursor 0.
        loadData(false);
    }

    @Override
    protected String getPageName(){
        return  this.getClass().getSimpleName();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflated on every call with no parent, then stored in the inherited rootView field that
        // initLoadUtil reads.
        rootView = inflater.inflate(R.layout.fragment_ordering,null);
        initViews(rootView);
        return rootView;
    }
}
