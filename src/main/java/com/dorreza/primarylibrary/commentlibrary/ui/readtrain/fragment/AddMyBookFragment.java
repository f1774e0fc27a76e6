/*
 * Lists the books returned by the home-books request, with a check box per book, and mirrors every
 * check change into the shared AddedBookManager selection. The view is inflated and wired once:
 * initViews builds the RecyclerView, the adapter and a LoadUtil, then starts the first load.
 * loadMyBooks fetches the books through CommonAppModel. A successful non-empty result fills the
 * adapter, an empty one shows a no-data state, and a network failure shows the error with a retry
 * that calls loadMyBooks again. Each check change also asks the host ReadAddBookActivity to
 * refresh its book count, so this fragment only works inside that activity.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.listener.CheckedChangeListener;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.MyHomeBooksResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.AddedBookManager;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.ReadAddBookActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter.MyBookAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

import java.util.List;

public class AddMyBookFragment extends BaseFragment {


    private RecyclerView bookListView;
    private MyBookAdapter adapter;

    private LoadUtil loadUtil;

    /**
     * Stores id in the arguments bundle under "id"; putInt takes an int, so the Integer is unboxed
     * and passing null throws a NullPointerException.
     */
    public static AddMyBookFragment newInstance(Integer id) {
        AddMyBookFragment fragment = new AddMyBookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Results arrive asynchronously through the listener, which switches LoadUtil between its
     * content and error states and hands the list to the adapter.
     */
    private void loadMyBooks() {
        CommonAppModel.myHomeBooks(new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo responseVo) {
                handleResult((MyHomeBooksResponseVo) responseVo);
            }

            public void handleResult(MyHomeBooksResponseVo responseVo) {
                if (responseVo.isSuccess()) {
                    List<ActivityBookListVo> books = responseVo.getStudentBookVoArr();
                    // A null list and an empty list both take the no-data branch, so the adapter
                    // keeps whatever rows it held before.
                    if (books!=null && books.size()>0){
                        loadUtil.showContent();
                        adapter.setData(books);
                    }else{
                        // A NO_DATA exception with a fixed tip lets LoadUtil show its empty state
                        // rather than a network error.
                        CustomException customException = new CustomException();
                        customException.setExceptionType(CustomException.NO_DATA);
                        customException.setExceptionTips("\u6211\u5bb6\u597d\u4e66\u65e0\u5185\u5bb9");
                        loadUtil.showError(customException);
                    }
                }
            }
            @Override
            public void onFailed(Exception e, String errorMessage) {
                // LoadUtil shows the failure, and its retry callback runs loadMyBooks again.
                loadUtil.showError(e);
            }
        });
    }

    private void initViews(View parentView){
        bookListView = (RecyclerView) parentView.findViewById(R.id.bookListViewId);
        bookListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyBookAdapter(getActivity());
        bookListView.setAdapter(adapter);


        // LoadUtil wraps parentView; retry repeats the request, while a refresh in either
        // direction only returns to the content state without fetching anything.
        loadUtil = new LoadUtil(getActivity(), parentView, new LoadUtilCallback() {
            @Override
            public void onRetry() {

                loadMyBooks();
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                loadUtil.showContent();
            }
        });
        adapter.setCheckedChangeListener(new CheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The book is read from the button's tag, so each check box must carry its
                // ActivityBookListVo as the tag.
                ActivityBookListVo bookListVo = (ActivityBookListVo) buttonView.getTag();
                // The key is the book id as a string, the same form RecommendFragment uses, so
                // both fragments edit one shared selection; checking the book with id 42 stores it
                // under "42", and unchecking it removes "42".
                String key = ""+bookListVo.getId();
                if (isChecked){
                    AddedBookManager.getInstance().addBook(key, bookListVo);
                }else{
                    AddedBookManager.getInstance().removeBook(key);
                }
                // The cast requires the host to be ReadAddBookActivity, or it throws
                // ClassCastException; the count is refreshed after both adds and removes.
                ReadAddBookActivity parent = (ReadAddBookActivity) getActivity();
                parent.updateBookCount();
            }
        });
        // The first load runs only here, once per inflated view, so a reused view keeps the list
        // it already loaded.
        loadMyBooks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate once; on later calls reuse the view and detach it from its old parent
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_add_my_book, null);
            initViews(rootView);
        }else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        return rootView;
    }

}
