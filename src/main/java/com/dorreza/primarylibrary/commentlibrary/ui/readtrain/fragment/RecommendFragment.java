/*
 * Lists recommended books for the user id stored in preferences, lets the user check books into
 * the shared AddedBookManager selection, and opens a details screen when a row is tapped. The view
 * is built once in initViews, but onCreateView requests the recommendations every time it runs. A
 * successful response fills the adapter and passes the response's prompt to the host
 * ReadAddBookActivity through setLimitNum, so this fragment only works inside that activity.
 * Failed requests are ignored. Check changes update the selection and the host's book count with
 * the same string-id keys as AddMyBookFragment.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.RecomendBookListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.RecomendBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookCustomDetailsActivity2;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.AddedBookManager;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.ReadAddBookActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter.RecommendBookAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.DividerItemDecoration;

import java.util.List;

public class RecommendFragment extends BaseFragment implements View.OnClickListener {


    private RecommendBookAdapter adapter;
    private RecyclerView recommendList;

    /**
     * Stores id under "id"; the Integer is unboxed by putInt, so null throws a
     * NullPointerException.
     */
    public static RecommendFragment newInstance(Integer id) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadRecommendBooks() {
        // Uses 0 as the user id when none is stored in preferences.
        CommonAppModel.recomendbooklist(PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.USER_ID, 0l), new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo responseVo) {
                handleResult((RecomendBookListResponseVo) responseVo);
            }

            public void handleResult(RecomendBookListResponseVo responseVo) {
                // The response can arrive after the fragment has left its activity; showBooks
                // casts getActivity() and calls it, so the null check avoids a
                // NullPointerException, and an unsuccessful response leaves the list as it was.
                if (responseVo.isSuccess() && getActivity() != null) {
                    showBooks(responseVo);
                }
            }

            @Override
            public void onFailed(Exception e, String errorMessage) {

            }
        });
    }

    private void initViews(View parentView) {
        recommendList = (RecyclerView) parentView.findViewById(R.id.recommendViewListId);
        recommendList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.divider_common_transparent_horizontal_10dp),
                1));
        adapter = new RecommendBookAdapter(getActivity());
        recommendList.setAdapter(adapter);
        adapter.setOnBookCheckedListener(new RecommendBookAdapter.OnBookCheckedListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The check box's tag must hold its ActivityBookListVo; the id as a string is the
                // key, as in AddMyBookFragment, so both fragments share one selection.
                ActivityBookListVo bookListVo = (ActivityBookListVo) buttonView.getTag();
                String key = "" + bookListVo.getId();
                if (isChecked) {
                    AddedBookManager.getInstance().addBook(key, bookListVo);
                } else {
                    AddedBookManager.getInstance().removeBook(key);
                }
                // The cast requires the host to be ReadAddBookActivity; the count is refreshed
                // after every add or remove.
                ReadAddBookActivity parent = (ReadAddBookActivity) getActivity();
                parent.updateBookCount();
            }
        });

        adapter.setOnItemClickListener(new RecommendBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                Object obj = v.getTag();
                // Taps on views whose tag is not an ActivityBookListVo are ignored.
                if (obj != null && obj instanceof ActivityBookListVo) {
                    ActivityBookListVo vo = (ActivityBookListVo) obj;
                    // Books whose channel equals the ACTIVITY_ADD_AROUND_BOOK number open the
                    // custom details screen with the id, the channel and a share flag. All other
                    // books open the standard details screen with only the id, and the two screens
                    // read the id under different extra keys.
                    if (vo.getAddBookChannel().equals(AddBookChannelEnum.ACTIVITY_ADD_AROUND_BOOK.getNo())) {
                        Intent intent = new Intent(getActivity(), BookCustomDetailsActivity2.class);
                        intent.putExtra("book_id", vo.getId());
                        intent.putExtra("book_Channel", vo.getAddBookChannel());
                        intent.putExtra("is_ShowShare", true);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), BookDetailsActivity.class);
                        intent.putExtra("bookId", vo.getId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Hands the recommended list to the adapter and forwards the response's prompt to the host
     * activity as its limit.
     */
    public void showBooks(RecomendBookListResponseVo recomendBookListResponseVo) {
        List<RecomendBookListVo> bookArr = recomendBookListResponseVo.getRecomendBookArr();
        adapter.setData(bookArr);
        ReadAddBookActivity parent = (ReadAddBookActivity) getActivity();
        parent.setLimitNum(recomendBookListResponseVo.getPrompt());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_read_train_recommend, null);
            initViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        // Runs on every onCreateView, so the recommendations are fetched again each time the view
        // is shown, even when the cached view is reused.
        loadRecommendBooks();
        return rootView;

    }

    @Override
    public void onClick(View v) {
        v.getId();

    }


}
