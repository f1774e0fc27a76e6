/*
 * The search tab of the book chooser, which picks one of two panes each time it is shown. If
 * PlanSelection holds search results, it shows a list of tickable books. Otherwise it shows the
 * search page with hot-search tags, saved history and a field that opens RPSearchActivity.
 * onCreateView only inflates the layout and binds the two panes once; their contents are built in
 * onFragmentShow. onClick handles the search field, the clear-all button and per-entry delete
 * views. refresh brings result ticks in line with PlanSelection.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.db.SearchItem;
import com.dorreza.primarylibrary.commentlibrary.db.StatisticsUtil;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.framework.AppLogger;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.PlanSelection;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.RPSearchActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter.ChooseBookAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

public class RPSearchFragment extends BaseFragment implements View.OnClickListener {

    private ScrollView searchLayout;
    private ListView resultList;
    /**
     * Null until the results pane has been shown, which is why refresh checks it.
     */
    ChooseBookAdapter resultAdapter;


    List<String> tagNames;
    TagCloudView tagCloud;

    private LinearLayout historyLayout;

    private MeasureListView historyList;

    BaseListAdapter<SearchItem> historyAdapter;

    /**
     * Replaced by StatisticsUtil.getAll() each time the history pane is built. onClick edits this
     * list and the stored history together.
     */
    ArrayList<SearchItem> histories = new ArrayList<SearchItem>();

    private TextView searchEdit;

    private TextView clearButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_rp_search, null);
            bindViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        return rootView;
    }

    /**
     * Only the two pane roots are found here; the history views are looked up in
     * showSearchHistory.
     */
    private void bindViews(View rootView) {
        searchLayout = (ScrollView) rootView.findViewById(ResourceIds.rp_layout_search);
        resultList = (ListView) rootView.findViewById(ResourceIds.lv_pull);
    }


    /**
     * Each call builds a new adapter and click listener, replacing any earlier ones, then fills
     * the list from PlanSelection.getSearchBooks.
     */
    private void showSearchResults() {
        searchLayout.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);
        resultAdapter = new ChooseBookAdapter(getActivity());
        // The enum constant is used as it stands; ticked books are recorded under this channel.
        resultAdapter.channel = AddBookChannelEnum.SERACH_BOOK.getNo();
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(new SearchBookItemClickListener(this));
        resultAdapter.setBooks(PlanSelection.getSearchBooks());
    }

    private void loadHotSearch() {
        CommonAppModel.hotSearch(new HotSearchListener(this));
    }

    /**
     * Looks the views up again and reloads history on every show, so entries saved since the last
     * show appear.
     */
    private void showSearchHistory() {
        searchLayout.setVisibility(View.VISIBLE);
        resultList.setVisibility(View.GONE);
        searchEdit = (TextView) rootView.findViewById(ResourceIds.rp_edit_search);
        tagCloud = (TagCloudView) rootView.findViewById(ResourceIds.search_tags);
        historyList = (MeasureListView) rootView.findViewById(ResourceIds.list_histroy);
        clearButton = (TextView) rootView.findViewById(ResourceIds.clear_search);
        historyLayout = (LinearLayout) rootView.findViewById(ResourceIds.layout_history);
        tagCloud.setOnTagClickListener(new SearchTagClickListener(this));
        // The adapter starts with no items; setItems fills it below only when stored history
        // exists.
        historyAdapter = new SearchHistoryAdapter(this, getActivity(), null, R.layout.iv_item_searchtxt_style);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new SearchResultItemClickListener(this));

        histories = StatisticsUtil.getAll();
        // A null or empty history hides the whole history block.
        if (histories != null && histories.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historyAdapter.setItems(histories);

        } else {
            historyLayout.setVisibility(View.GONE);
        }

        searchEdit.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Hot-search tags are requested on every show, and HotSearchListener receives them.
        loadHotSearch();
    }


    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }


    @Override
    public void refresh() {
        if (resultAdapter != null) {
            AppLogger.log("test", "RPSearchFragment refresh");
            PlanSelection.markChosen(resultAdapter.getBooks());
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.rp_edit_search) {
            startActivity(new Intent(getActivity(), RPSearchActivity.class));
        } else if (v.getId() == ResourceIds.clear_search) {
            // Clears the list in memory and redraws first, then removes every stored entry.
            histories.clear();
            historyAdapter.notifyDataSetChanged();
            StatisticsUtil.deleteAll();
        } else if (v.getId() == ResourceIds.tv_delete) {
            // The tag must be the SearchItem of the row being deleted; List.remove matches it with
            // equals, and the stored entry is then deleted as well.
            SearchItem item = (SearchItem) v.getTag();
            histories.remove(item);
            historyAdapter.notifyDataSetChanged();
            StatisticsUtil.delete(item);
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        if (PlanSelection.countSearchBooks() > 0) {
            showSearchResults();

        } else {
            showSearchHistory();
        }
    }
}
