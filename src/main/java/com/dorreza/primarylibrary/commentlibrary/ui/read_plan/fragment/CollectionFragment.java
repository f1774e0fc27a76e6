/*
 * Lists the user's collected books for picking into a reading plan. onCreateView builds the view
 * only the first time, then starts a fresh load; later calls reuse the cached rootView. loadData
 * sends a timestamp-keyed page request to CommonAppModel.collectList2, and CollectionListListener
 * receives the result. CollectionLoadCallback turns LoadUtil's retry and pull events into loadData
 * calls. refresh brings the shown books' ticks in line with PlanSelection.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.framework.AppLogger;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.PlanSelection;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter.ChooseBookAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment {

    private ListView listView;

    ChooseBookAdapter adapter;

    LoadUtil loadUtil;

    BasePageReq pageReq = new BasePageReq();
    /**
     * Paging cursor sent with each request. loadData only ever sets it to 0, for a fresh load;
     * otherwise it sends the value as it stands.
     */
    Long timestamp = 0l;

    List<RPBookListVo> books = new ArrayList<>();

    void loadData(boolean isMore) {

        // A fresh load (isMore false) restarts from timestamp 0.
        if (!isMore) {
            timestamp = 0l;
        }
        pageReq.timestamp = timestamp;
        CommonAppModel.collectList2(pageReq, new CollectionListListener(this, isMore));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ordering, null);
            listView = (ListView) rootView.findViewById(ResourceIds.lv_pull);
            adapter = new ChooseBookAdapter(getActivity());
            // Books ticked here are recorded in PlanSelection under the collection channel.
            adapter.channel = AddBookChannelEnum.COLLECT_BOOK.getNo();
            listView.setAdapter(adapter);
            loadUtil = new LoadUtil(getActivity(), rootView, new CollectionLoadCallback(this));
            listView.setOnItemClickListener(new CollectionItemClickListener(this));
            loadData(false);

        } else {
            // A View can have only one parent, so the cached rootView is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        return rootView;
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void refresh() {
        // adapter stays null until onCreateView first runs, so refresh before then does nothing.
        if (adapter != null) {
            AppLogger.log("test", "CollectionFragment refresh");
            // Runs PlanSelection.markChosen over the adapter's own list, so the redraw reflects
            // the current selection.
            PlanSelection.markChosen(adapter.getBooks());
            adapter.notifyDataSetChanged();
        }

    }
}
