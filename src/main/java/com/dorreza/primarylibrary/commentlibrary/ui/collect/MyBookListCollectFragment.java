/*
 * Shows the user's saved book lists. onCreateView inflates the layout into the inherited rootView.
 * initViews sets up the RecyclerView with a PickBookListAdapter, and initLoader wraps the root in
 * a LoadUtil before the first load. Each load fetches the whole collection through
 * CommonAppModel.pickbookCollectList. A non-empty result goes to the adapter, while an empty one
 * or a failure shows LoadUtil's error state, whose retry and refresh both load again.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.collect;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PickBookCollectListResponse;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PickBookVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.book.adapter.PickBookListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

import java.util.List;

public class MyBookListCollectFragment extends BaseFragment {
    private RecyclerView bookList;

    private PickBookListAdapter bookAdapter;

    private LoadUtil loadUtil;

    /**
     * Holds the last list received; it is kept when a later reply is not successful.
     */
    private List<PickBookVo> books;

    public static MyBookListCollectFragment newInstance() {
        return new MyBookListCollectFragment();
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    private void initViews(View view){
        bookList = (RecyclerView) view.findViewById(R.id.bookListViewId);
        bookList.setLayoutManager(new LinearLayoutManager(getActivity()));
        bookAdapter = new PickBookListAdapter(getActivity());
        bookList.setAdapter(bookAdapter);
        initLoader();
    }

    private void initLoader(){
        loadUtil = new LoadUtil(getActivity(), rootView, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadBooks();
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                loadBooks();
            }
        });
        loadUtil.showContent();
        loadBooks();
    }

    private void loadBooks(){
        CommonAppModel.pickbookCollectList(new HttpResultListener(){

            @Override
            public void onSuccess(BaseResponseVo response) {
                handleSuccess((PickBookCollectListResponse) response);
            }

            public void handleSuccess(PickBookCollectListResponse resp) {

                // The content view is shown first; the empty case below then switches it to the
                // error state.
                loadUtil.showContent();

                // If the reply is not successful, books keeps the previous list, so an earlier
                // non-empty result is shown again instead of the empty state.
                if(resp.isSuccess()) {
                    books = resp.getPickBookVoArr();
                }

                if(books != null && books.size() > 0){
                    bookAdapter.setData(books);
                }else{
                    // A null list or zero items produce a NO_DATA error with its own tip instead
                    // of an empty list.
                    CustomException ex = new CustomException();
                    ex.setExceptionType(CustomException.NO_DATA);
                    ex.setExceptionTips("书单收藏无内容");
                    loadUtil.showError(ex);
                }
            }

            @Override
            public void onFailed(Exception ex,String desc) {
                loadUtil.showError(ex);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView must be assigned before initViews, because initLoader builds LoadUtil around
        // it.
        rootView = inflater.inflate(R.layout.fragment_collect_booklist, null);
        initViews(rootView);
        return rootView;

    }
}
