/*
 * Lists recommended books for picking into a reading plan. onCreateView builds the view once,
 * limits LoadUtil to pull-from-top refresh and starts a load. Later calls reuse rootView after
 * detaching it from its old parent. loadData asks CommonAppModel.getRecomandBooks2 for books, and
 * InterestSearchListener receives them. refresh brings ticks in line with PlanSelection.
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
import com.dorreza.primarylibrary.commentlibrary.framework.AppLogger;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.PlanSelection;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter.ChooseBookAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;

import java.util.ArrayList;
import java.util.List;

public class InterestFragment extends BaseFragment {


    private ListView listView;

    ChooseBookAdapter adapter;


    LoadUtil loadUtil;

    List<RPBookListVo> books = new ArrayList<>();

    /**
     * The request is always the same, with an empty string argument. isMore is only passed on to
     * the listener and keeps no paging state here.
     */
    void loadData(boolean isMore) {
        CommonAppModel.getRecomandBooks2("", new InterestSearchListener(this, isMore));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ordering, null);
            listView = (ListView) rootView.findViewById(ResourceIds.lv_pull);
            adapter = new ChooseBookAdapter(getActivity());
            // Books ticked here are recorded in PlanSelection under the recommendation channel.
            adapter.channel = AddBookChannelEnum.RECOMMEND_BOOK.getNo();
            listView.setAdapter(adapter);
            loadUtil = new LoadUtil(getActivity(), rootView, new InterestRefreshListener(this));
            // Only a pull from the top is enabled, matching a list that has no next page to load.
            loadUtil.setRefreshDirection(LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
            listView.setOnItemClickListener(new InterestItemClickListener(this));
            loadData(false);
        } else {
            // The cached rootView may still sit in a previous container, so it is detached before
            // being returned.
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
        // adapter is null until onCreateView first runs.
        if(adapter!=null) {
            AppLogger.log("test", "InterestFragment refresh");
            PlanSelection.markChosen(adapter.getBooks());
            adapter.notifyDataSetChanged();
        }

    }



}
