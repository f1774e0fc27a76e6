/*
 * Shows the list of message categories. Views and listeners are set up once in onCreate, while
 * onResume checks for new messages and reloads the categories each time the screen comes to the
 * front. Tapping an item is handled by MsgSortItemClickListener, and pull-to-refresh goes through
 * LoadUtil with MsgSortRefreshListener.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.os.Bundle;
import android.widget.ListView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.MsgSortVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;
import com.valnora.StarPlan.Parent.engine.net.ParentApi;
import com.nornerio.StarPlan.Parent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息信箱
 *
 */
public class MsgSortActivity extends BaseFragmentActivity {

	List<MsgSortVo> sorts = new ArrayList<>();
	private ListView listView;

	LoadUtil loadUtil;
	com.dorreza.primarylibrary.commentlibrary.ui.adapter.MsgSortAdapter sortAdapter;

	/**
	 * Each call requests the full category list, and MsgSortResultListener receives it.
	 */
	void loadSorts(boolean refresh){

		ParentApi.msgSort(new MsgSortResultListener(this));
	}

	/**
	 * 初始化view
	 */
	private void initViews() {

		listView = (ListView) findViewById(R.id.lv_msg);
		((TitleBar)findViewById(R.id.tb)).setOnLeftNavClickListener(new MsgSortBackClickListener(this));

		loadUtil = new LoadUtil(this,new MsgSortRefreshListener(this));
		sortAdapter = new com.dorreza.primarylibrary.commentlibrary.ui.adapter.MsgSortAdapter(this);

		listView.setAdapter(sortAdapter);
		listView.setOnItemClickListener(new MsgSortItemClickListener(this));

	}

	private void checkNewMsg(){
		// Asks for the count of new messages, which NewMsgNoResultListener receives.
		ParentApi.newMsgNo(new NewMsgNoResultListener(this));
	}
	@Override
	protected String getPageName() {
		return this.getClass().getSimpleName();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_msgcenter);

		initViews();

	}

	@Override
	protected void onResume(){

		super.onResume();

		// Runs on every resume, so the counts and categories are refreshed after coming back from
		// a message page.
		checkNewMsg();
		loadSorts(false);
	}


}
