/*
 * Lists past reading plans through a ReadPlanAdapter and pages them by a timestamp cursor.
 * initViews sets up a transparent title bar, the list, a LoadUtil with ReadPlanListRefreshListener
 * and an item click listener, then starts the first load. loadPlans copies the cursor into the
 * shared request and sends it to planRange with a ReadPlanListResultListener that also gets the
 * scroll flag.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.os.Bundle;
import android.widget.ListView;

import com.dorreza.primarylibrary.ColorRes;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadPlanListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter.ReadPlanAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

public class ReadPlanListActivity extends BaseActivity {
    private ListView listView;
    private TitleBarHelper titleBar;

    ReadPlanAdapter adapter;

    /**
     * A single request object is reused for every page load.
     */
    BasePageReq request=new BasePageReq();
    /**
     * Paging cursor, where 0 means loading from the start; a scroll load sends whatever value the
     * field holds at that moment.
     */
    Long timestamp=0L;
    List<ReadPlanListVo> plans = new ArrayList<>();

    LoadUtil loadUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_read_plan_list);
        initViews();
    }

    private void initViews() {
        titleBar = new TitleBarHelper(this);

        titleBar.setTitle("往期读书计划");
        titleBar.setBackgroundRes(ColorRes.transparent);

        listView = (ListView)this.findViewById(ResourceIds.lv_pull);
        adapter = new ReadPlanAdapter(this);
        listView.setAdapter(adapter);

        loadUtil = new LoadUtil(this,new ReadPlanListRefreshListener(this));

        listView.setOnItemClickListener(new ReadPlanListItemClickListener(this));
        this.loadPlans(false);
    }


    void loadPlans(boolean scroll){

        // A load that is not a scroll, such as the first one from initViews, resets the cursor to
        // 0 before the request is sent.
        if(!scroll)
            this.timestamp=0l;

        request.timestamp=timestamp;
        CommonAppModel.planRange(request,new ReadPlanListResultListener(this,scroll));

    }
}
