/*
 * Shows the reservations of the student id from the activity intent, or of the signed-in user, in
 * a list with pull-to-refresh from the top. Each onResume requests the first page through
 * CommonAppModel.reserveList, and ReserveListListener receives the load flag. updateLoadState
 * switches the LoadUtil between content and error depending on whether reserveList has any
 * entries.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReserveVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderingFragment extends BaseFragment {

    private ListView listView;

    BasePageReq pageRequest = new BasePageReq();
    BaseListAdapter<ReserveVo> adapter;
    LoadUtil loadUtil;
    Long timestamp = 0L;
    /**
     * Holds the reservations the load-state check looks at. An empty list counts the same as no
     * data.
     */
    List<ReserveVo> reserveList = new ArrayList<>();
    /**
     * A false flag sets timestamp back to 0 for a fresh list, while a true flag keeps the current
     * timestamp. The flag also goes to ReserveListListener so it knows which kind of load it
     * answers.
     */
    void loadData(final boolean flag) {

        if(!flag) {
            timestamp = 0L;
        }

        Long childId = (Long) getActivity().getIntent().getSerializableExtra("key_student");
        // Falls back to the signed-in user's id when the intent carries no "key_student" extra.
        pageRequest.id = childId == null ? EnvConfig.getInstance().getUserId() : childId;
        pageRequest.timestamp = timestamp;

        CommonAppModel.reserveList(pageRequest,new ReserveListListener(this,flag));

    }

    /**
     * Built with the fragment instance, before onCreateView, so it is ready when rows are bound.
     */
    View.OnClickListener onClickListener = new ReserveCancelClickListener(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ordering, null);

            listView = (ListView) rootView.findViewById(ResourceIds.lv_pull);
            // The adapter starts with a null item list and uses the lv_item_ordering row layout.
            adapter = new ReserveAdapter(this, FFApplication.instance.getApplicationContext(), null, R.layout.lv_item_ordering);
            listView.setAdapter(adapter);
            listView.setDividerHeight(0);
            listView.setOnItemClickListener(new OrderingItemClickListener(this));

            loadUtil = new LoadUtil(getActivity(),rootView, new OrderingRefreshListener(this));
            // Sets the LoadUtil's refresh direction to TOP.
            loadUtil.setRefreshDirection(LoadUtil.LoadUtilRefreshLayoutDirection.TOP);

        }

        return rootView;
    }


    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }



    /**
     * Requires onCreateView to have run, because loadUtil is created there. For example, with 3
     * reservations showContent is called, and with 0 or a null list showError is called.
     */
    public void updateLoadState() {
        if (reserveList != null && reserveList.size() > 0) {
            loadUtil.showContent();
        } else {
            loadUtil.showError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads from timestamp 0.
        loadData(false);
    }
}
