/*
 * Lists the borrowed-book history for the student id passed in the activity intent, or for the
 * signed-in user when no id is given. Its views are built once, and each onResume requests the
 * first page through CommonAppModel.borrowedList. BorrowedListListener receives this fragment and
 * the load flag. Row clicks, item clicks and pull-to-refresh go to separate listener objects that
 * are also given this fragment.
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
import com.dorreza.primarylibrary.commentlibrary.commentbean.BorrowVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderedFragment extends BaseFragment{


    private ListView listView;
    /**
     * Passed to the adapter in onCreateView as its item list.
     */
    private List<BorrowVo> borrowedItems = new ArrayList<>();

    BasePageReq pageRequest = new BasePageReq();
    BaseListAdapter<BorrowVo> adapter;
    LoadUtil loadUtil;
    Long timestamp = 0L;


    List<BorrowVo> cachedItems = new ArrayList<>();


    /**
     * Created along with the fragment, before any view exists, so rows can be given this listener
     * when they are bound.
     */
    View.OnClickListener onClickListener = new OrderedClickListener(this);

    /**
     * A false flag resets timestamp to 0 and fetches from the start. A true flag keeps the current
     * timestamp for a continued load. The flag is also handed to BorrowedListListener.
     */
    void loadData(final boolean flag) {

        if(!flag) {
            timestamp = 0L;
        }

        Long childId = (Long) getActivity().getIntent().getSerializableExtra("key_student");
        // With no "key_student" extra, the user id from EnvConfig is used instead.
        pageRequest.id = childId == null ? EnvConfig.getInstance().getUserId() : childId;
        pageRequest.timestamp = timestamp;

        CommonAppModel.borrowedList(pageRequest, new BorrowedListListener(this,flag));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        if (rootView == null) {
            // Inflates the same fragment_ordering layout as the other order tabs, with the
            // lv_item_ordered row layout.
            rootView = inflater.inflate(R.layout.fragment_ordering, null);

            listView = (ListView) rootView.findViewById(ResourceIds.lv_pull);

            adapter = new OrderedBorrowAdapter(this, FFApplication.instance.getApplicationContext(), borrowedItems, R.layout.lv_item_ordered);

            listView.setAdapter(adapter);
            listView.setDividerHeight(0);
            listView.setOnItemClickListener(new OrderedItemClickListener(this));
            loadUtil = new LoadUtil(getActivity(), rootView, new OrderedRefreshListener(this));


        }


        return rootView;
    }


    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }



    @Override
    public void onResume() {
        super.onResume();

        // Every resume starts again from timestamp 0.
        loadData(false);
    }



}
