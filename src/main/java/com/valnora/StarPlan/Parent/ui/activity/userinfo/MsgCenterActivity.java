/*
 * Lists the messages of one category, given as a MsgSortVo under the "MsgSortVo" extra, with
 * swipe-to-refresh and timestamp paging. onCreate reads the category before initViews, because
 * initViews uses it for the title, the adapter and the request's msgSort. initViews builds listReq
 * and only then calls loadMessages(false), which writes into listReq. The response goes to
 * MsgListResultListener along with the loadMore flag.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.os.Bundle;
import android.widget.ListView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.MsgSortVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.MsgVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.MsgListReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.widget.PageLoader;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.valnora.StarPlan.Parent.engine.net.ParentApi;
import com.nornerio.StarPlan.Parent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页
 * 
 */
public class MsgCenterActivity extends BaseFragmentActivity {

	private ListView msgListView;

	private MsgSortVo msgSortInfo;

	PageLoader refreshHelper;

	List<MsgVo> messages = new ArrayList<>();

	SwipyRefreshLayout refreshLayout;

	/**
	 * Uses the fully qualified class name, with the category attached later in initViews.
	 */
	com.dorreza.primarylibrary.commentlibrary.ui.adapter.MsgListAdapter messageAdapter = null;



	MsgListReq listReq;
	/**
	 * Stays null until the first loadMessages(false) sets it to 0.
	 */
	Long lastTimestamp;

	void loadMessages(boolean loadMore) {

		// A fresh load restarts at timestamp 0, while load-more sends the current lastTimestamp.
		if (!loadMore) lastTimestamp = 0L;

		listReq.timestamp = lastTimestamp;
		ParentApi.msgList(listReq, new MsgListResultListener(this, loadMore));
	}

	private void initViews() {

		// PageLoader is given the swipe layout id and a click listener for retrying from the page
		// state view.
		refreshHelper= new PageLoader(this, null, R.id.swipyrefreshlayout,new
				MsgCenterRefreshClickListener(this));
		refreshHelper.setBackgroundResource(R.color.gray_5);

		msgListView = (ListView) findViewById(R.id.lv_msg);
		// A divider height of 0 hides the dividers between list rows.
		msgListView.setDividerHeight(0);

		TitleBar titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setOnLeftNavClickListener(new MsgCenterBackClickListener(this));
		titleBar.setTitleText(msgSortInfo.getName());

		messageAdapter = new com.dorreza.primarylibrary.commentlibrary.ui.adapter.MsgListAdapter(this);

		// The adapter gets the category so it can use it when building rows.
		messageAdapter.msgSortVo =msgSortInfo;

		refreshLayout =(SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
		refreshLayout.setColorSchemeResources(R.color.bule_1);
		refreshLayout.setOnRefreshListener(new MsgCenterRefreshListener(this));

		msgListView.setAdapter(messageAdapter);


		listReq = new MsgListReq();
		// The request's category is fixed once here. Every later page only changes the timestamp.
		listReq.msgSort =msgSortInfo.getMsgSort();
		loadMessages(false);
	}

	@Override
	protected String getPageName() {
		return this.getClass().getSimpleName();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg);

		msgSortInfo = (MsgSortVo) getIntent().getSerializableExtra("MsgSortVo");
		initViews();

	}
}
