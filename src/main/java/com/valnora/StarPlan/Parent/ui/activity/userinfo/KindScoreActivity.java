/*
 * Shows a student's score history as a list that pages by timestamp. onCreate reads the student id
 * from "ID_LONG" before initViews, because initViews calls loadScores(false) at once and that call
 * puts studentId into the request. A full reload resets the timestamp to 0, while a load-more
 * keeps the current one. ScoreListResultListener is told which kind of load it is answering. A
 * rule button opens WebActivity on a fixed page passed under "URL".
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ScoreVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.WebActivity;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;
import com.valnora.StarPlan.Parent.engine.net.ParentApi;
import com.nornerio.StarPlan.Parent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长历程
 */
public class KindScoreActivity extends BaseFragmentActivity implements View.OnClickListener {

	ListView listView;
	LoadUtil loadUtil;
	BaseListAdapter<ScoreVo> scoreAdapter;

	/**
	 * A single request object is reused and changed before every call, rather than built per page.
	 */
	BasePageReq pageReq = new BasePageReq();
	Long pageTimestamp = 0L;
	List<ScoreVo> scores = new ArrayList<>();
	Long studentId;
	void loadScores(final boolean loadMore) {

		// For example, loadScores(false) sends timestamp 0, while loadScores(true) sends whatever
		// pageTimestamp holds at that moment.
		if(!loadMore) pageTimestamp= 0L;
		pageReq.id= studentId;
		pageReq.timestamp=pageTimestamp;

		// The loadMore flag travels with the listener, so the response handler can tell whether to
		// append to or replace the list.
		ParentApi.scoreList(pageReq,new ScoreListResultListener(this,loadMore));
	}

	/**
	 * 初始化View
	 */
	private void initViews() {
		((TitleBar) findViewById(R.id.tb)).setOnLeftNavClickListener(new KindScoreBackClickListener(this));
		findViewById(R.id.btn_rule).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_pull);
		// The adapter starts with no data, and rows use lv_item_userinfo_score.
		scoreAdapter = new ScoreAdapter(this, this, null, R.layout.lv_item_userinfo_score);
		listView.setAdapter(scoreAdapter);
		// LoadUtil gets ScoreRefreshListener to handle refresh requests from the loading view.
		loadUtil =new LoadUtil(this,new ScoreRefreshListener(this));
		loadScores(false);
	}

	@Override
	protected String getPageName() {
		return this.getClass().getSimpleName();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()){

			case R.id.btn_rule:

				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("URL","http://docs.example/agreement/integralRule.html");
				startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kind_score);
		studentId = (Long) getIntent().getSerializableExtra("ID_LONG");

		initViews();
	}
}
