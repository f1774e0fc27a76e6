/*
 * Runs a book search screen with two areas that replace each other: a scroll view with hot-search
 * tags and saved history, and a result list. Text changes in the search box go to
 * onSearchTextChanged. Non-empty text shows the result area and sends a page-0 search, while empty
 * text clears results and shows the tag and history area again. History is read from and deleted
 * through StatisticsUtil, and hot words and search results arrive through listener objects that
 * are given this fragment.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.db.SearchItem;
import com.dorreza.primarylibrary.commentlibrary.db.StatisticsUtil;
import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SearchBookReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter.ChooseBookAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

public class RPSearchFragment2 extends BaseFragment implements View.OnClickListener {

    EditText searchEdit;
    TagCloudView tagCloud;
    private MeasureListView historyList;
    private TextView clearButton, cancelButton;
    private ScrollView searchScrollView;
    private RelativeLayout resultLayout;

    private LinearLayout historyLayout;
    BaseListAdapter<SearchItem> searchHistoryAdapter;
    LoadUtil loadUtil;

    /**
     * Replaced by whatever StatisticsUtil.getAll returns on each loadHistory call.
     */
    ArrayList<SearchItem> historyItems = new ArrayList<>();

    List<RPBookListVo> resultList = new ArrayList<>();

    /**
     * Hides the tag and history scroll view and shows the result layout; it is used when the
     * search text is non-empty.
     */
    private void showHotSearchLayout() {
        searchScrollView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
    }

    SearchBookReq searchRequest = new SearchBookReq();
    /**
     * Page index for searchBooks. It is set back to 0 whenever a search is not a continuation.
     */
    int pageNo = 0;

    /**
     * Holds search results, not history: a ChooseBookAdapter set up in initResultViews.
     */
    ChooseBookAdapter historyAdapter;

    /**
     * The history layout is shown only when storage returns at least one item. A null or empty
     * result hides the layout and leaves the adapter's items as they were.
     */
    private void loadHistory() {
        historyItems = StatisticsUtil.getAll();

        if (historyItems != null && historyItems.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            searchHistoryAdapter.setItems(historyItems);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    private void initSearchViews() {
        searchEdit = (EditText) rootView.findViewById(ResourceIds.rp_edit_search);
        tagCloud = (TagCloudView) rootView.findViewById(ResourceIds.search_tags);
        historyList = (MeasureListView) rootView.findViewById(ResourceIds.list_histroy);
        clearButton = (TextView) rootView.findViewById(ResourceIds.clear_search);
        historyLayout = (LinearLayout) rootView.findViewById(ResourceIds.layout_history);
        cancelButton = (TextView) rootView.findViewById(ResourceIds.cancel_txt);

        tagCloud.setOnTagClickListener(new RPSearchTagClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        // Created before loadHistory runs at the end of this method, because loadHistory passes
        // its items to this adapter.
        searchHistoryAdapter = new SearchResultAdapter(this, getActivity(), null, R.layout.iv_item_searchtxt_style);

        historyList.setAdapter(searchHistoryAdapter);
        historyList.setOnItemClickListener(new SearchItemClickListener(this));

        // This fragment handles clicks on the edit box, the clear button and the cancel button in
        // onClick.
        searchEdit.setOnClickListener(this);

        clearButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        loadHotSearch();
        loadHistory();
    }

    private void initResultViews() {

        // loadUtil and historyAdapter must exist before the first text change reaches
        // onSearchTextChanged, which uses both.
        loadUtil = new LoadUtil(getActivity(), rootView, new LoadCallbackListener(this));

        historyAdapter = new ChooseBookAdapter(getActivity());
        // Set up for browsing: checkVisible is false, and channel is tagged with the SERACH_BOOK
        // value.
        historyAdapter.checkVisible = false;
        historyAdapter.channel = AddBookChannelEnum.SERACH_BOOK.getNo();
        resultListView.setAdapter(historyAdapter);
        resultListView.setOnItemClickListener(new BookItemClickListener(this));
    }

    private void loadHotSearch() {
        CommonAppModel.hotSearch(new HotSearchListener(this));
    }

    List<String> hotWords;
    private ListView resultListView;

    /**
     * Order matters: resultListView has to be found before initResultViews attaches the adapter to
     * it, and searchScrollView and resultLayout are looked up here for the later show and hide
     * calls.
     */
    private void findViews(View view) {

        searchScrollView = (ScrollView) view.findViewById(ResourceIds.rp_layout_search);//搜索布局
        resultListView = (ListView) view.findViewById(ResourceIds.lv_pull);
        resultLayout = (RelativeLayout) view.findViewById(ResourceIds.layout_list);//结果布局

        initSearchViews();
        initResultViews();
    }

    /**
     * A false flag restarts at page 0, and a true flag sends the current pageNo.
     * searchRequest.name must already be set, which onSearchTextChanged does, or equals is called
     * on null. No request is sent for an empty name.
     */
    void searchBooks(final boolean flag) {

        if(!flag) {
            pageNo = 0;
        }

        searchRequest.id = EnvConfig.getInstance().getUserId();
        searchRequest.pageNo = pageNo;

        if(!searchRequest.name.equals("")) {
            CommonAppModel.searchBooks2(searchRequest, new SearchBookListener(this, flag));
        }

    }

    /**
     * Typing "a" sets the name to "a", switches to the result layout and sends a page-0 search.
     * Clearing the box to "" empties the results, shows content, reloads history and switches back
     * to the tag and history area without sending a request.
     */
    void onSearchTextChanged(String key) {

        searchRequest.name = key;
        if (key.toString().equals("")) {
            resultList.clear();
            historyAdapter.setBooks(resultList);
            loadUtil.showContent();
            loadHistory();
            showResults();
        } else {
            showHotSearchLayout();
            searchBooks(false);
        }
    }

    /**
     * Shows the tag and history scroll view and hides the result layout, then refreshes the
     * history list.
     */
    private void showResults() {
        searchScrollView.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        searchHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_rp_search2, null);
            findViews(rootView);
        } else {

            // The cached view is detached from its old container before reuse, since a View may
            // have only one parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (parent != null) {
                parent.removeAllViews();
            }
        }

        return rootView;
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.clear_search) {
            // Clears both the in-memory history and the stored history.
            historyItems.clear();
            searchHistoryAdapter.notifyDataSetChanged();
            StatisticsUtil.deleteAll();
        } else if (v.getId() == ResourceIds.cancel_txt) {
            // Setting empty text fires the attached SearchTextWatcher, which leads back to the
            // empty-text path.
            searchEdit.setText("");
        } else if (v.getId() == ResourceIds.tv_delete) {
            // The delete button's tag must hold the SearchItem it belongs to. That item is removed
            // from the list and from storage.
            SearchItem item = (SearchItem) v.getTag();
            historyItems.remove(item);
            searchHistoryAdapter.notifyDataSetChanged();
            StatisticsUtil.delete(item);
        }
    }
}
