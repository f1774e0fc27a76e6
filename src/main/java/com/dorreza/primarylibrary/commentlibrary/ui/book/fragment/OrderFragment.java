/*
 * Lists the borrowings of either the student whose id arrives in the activity intent or the
 * signed-in user. Each onResume reloads from timestamp 0, while BorrowingListListener receives the
 * flag that tells it whether the load was fresh. Row buttons send their clicks here: one asks the
 * server for a borrow extension and the other opens the book's detail page.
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
import com.dorreza.primarylibrary.commentlibrary.util.WebPageOpener;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements View.OnClickListener {


    private ListView listView;

    BasePageReq pageRequest = new BasePageReq();
    BaseListAdapter<BorrowVo> adapter;
    LoadUtil loadUtil;
    Long timestamp = 0L;

    List<BorrowVo> borrowList = new ArrayList<>();

    /**
     * When flag is false, timestamp is reset to 0 so the first page is requested. When it is true,
     * the request reuses whatever timestamp currently holds. The listener gets the same flag, so
     * it can tell a fresh load from a continued one.
     */
    void loadData(final boolean flag) {

        if(!flag) {
            timestamp = 0L;
        }

        // Reads the "key_student" extra. If it is absent, the request falls back to the signed-in
        // user's id from EnvConfig.
        Long childId = (Long) getActivity().getIntent().getSerializableExtra("key_student");
        pageRequest.id = childId == null ? EnvConfig.getInstance().getUserId() : childId;
        pageRequest.timestamp = timestamp;

        CommonAppModel.borrowingList(pageRequest,new BorrowingListListener(this,flag));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views, adapter and LoadUtil are created only on the first call. On later calls the
        // cached rootView is returned unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ordering, null);

            listView = (ListView) rootView.findViewById(ResourceIds.lv_pull);
            // The adapter starts with no items. It gets the fragment so its rows can reach this
            // fragment.
            adapter = new OrderBorrowAdapter(this, FFApplication.instance.getApplicationContext(), null, R.layout.lv_item_ordering);
            listView.setAdapter(adapter);
            listView.setDividerHeight(0);
            listView.setOnItemClickListener(new OrderItemClickListener(this));

            loadUtil = new LoadUtil(getActivity(),rootView, new OrderRefreshListener(this));
            loadUtil.setRefreshDirection(LoadUtil.LoadUtilRefreshLayoutDirection.TOP);


        }



        return rootView;
    }


    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }


    @Override
    public void onClick(View v) {

      // Expects the clicked button's tag to hold an Integer index into borrowList. That index
      // selects the borrowing the button acts on.
      Integer pos = (Integer)v.getTag();

      BorrowVo b = borrowList.get(pos);

        if (v.getId() == ResourceIds.btn_ordering_cancel) {
            CommonAppModel.borrowExtension(getActivity(), b.getBorrowId(),new ExtensionResultListener(this,b));

        } else if(v.getId() == ResourceIds.btn_ordering) {
            // Concatenating with an empty string turns the book id into text, so id 42 is passed
            // as "42".
            WebPageOpener.getInstance().openBookDetail(getActivity(),""+b.getId());
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads from the first page each time the fragment comes back to the foreground, so the
        // list reflects changes made elsewhere.
        loadData(false);
    }
}
