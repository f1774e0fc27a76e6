/*
 * Lists the user's collected books, paged by timestamp. Each onResume calls loadCollects(false),
 * which resets the cursor to 0 and asks for the first page. loadCollects(true) keeps
 * lastTimestamp, so the request continues from there. Results go to a CollectListResultListener
 * built on this activity along with the append flag. The adapter shares collectList, and refresh
 * and item clicks go to listeners built on this activity.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.os.Bundle;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookCollectVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil.LoadUtilRefreshLayoutDirection;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseFragmentActivity {

	private ListView listView;
	BasePageReq pageReq = new BasePageReq();
	BaseListAdapter<BookCollectVo> collectAdapter;
	LoadUtil loadUtil;
	/**
	 * Paging cursor copied into pageReq.timestamp; 0 asks for the start of the list.
	 */
	Long lastTimestamp = 0L;
	List<BookCollectVo> collectList = new ArrayList<BookCollectVo>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_collect);
		
		initViews();
	}

	@Override
	protected String getPageName() {
		return this.getClass().getSimpleName();
	}
	
	private void initViews()
	{
		listView = (ListView) findViewById(R.id.lv_pull);
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setOnLeftNavClickListener(new CollectBackClickListener(this));
		collectAdapter = new CollectBookAdapter(this, this, 
				collectList, R.layout.lv_item_userinfo_collect);
		listView.setAdapter(collectAdapter);
		loadUtil = new LoadUtil(this, new CollectRefreshListener(this));
		// Pull-to-refresh is allowed from the top edge only.
		loadUtil.setRefreshDirection(LoadUtilRefreshLayoutDirection.TOP);

		listView.setOnItemClickListener(new CollectItemClickListener(this));

	}
	
	@Override
	protected void onResume() {

		super.onResume();
		// Reloads from the first page every time the screen comes back to the front.
		loadCollects(false);
	}

	void loadCollects(boolean append) {
		if (!append) {
			lastTimestamp = 0L;
		}
		// pageReq is reused across calls, so each call overwrites its timestamp before sending.
		pageReq.timestamp = lastTimestamp;

		CommonAppModel.collectList(pageReq, 
				new CollectListResultListener(this, append));
	}
	
}
