/*
 * Shows the list of reading barriers fetched from the server with the session token, and reloads
 * it every time the activity starts. initViews builds the title bar with a ranking button, the
 * RecyclerView with its adapter, and a LoadUtil whose refresh and retry callbacks both call
 * loadBarrierList. loadBarrierList passes its result to handleResponse, which either shows the
 * content and hands the barrier array to the adapter, or reports a NO_DATA error through loadUtil.
 * Tapping a barrier opens ReadCheckPointActivity unless its type matches UNLOCKED. The views are
 * created in onCreate, before the onStart load can use adapter and loadUtil.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readbarrier;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadBarrierListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadingBarrierListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.BarrierTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readbarrier.adapter.BarrierListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;

public class ReadBarrierListActivity extends BaseFragmentActivity {

    private BarrierListAdapter adapter;
    private RecyclerView recyclerView;
    private LoadUtil loadUtil;
    private TitleBar2 titleBar;

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // FLAG_TRANSLUCENT_STATUS only exists from KitKat (API 19), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The window flag and the white status bar color are both applied before super.onCreate
        // runs.
        StatusBarUtil.setStatusBarColor(this, android.graphics.Color.WHITE, true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_read_barrier_list);
        initViews();

    }

    /**
     * A null response leaves whatever data the adapter already holds unchanged.
     */
    private void showBarriers(ReadBarrierListResponseVo readBarrierListResponseVo) {
        if (readBarrierListResponseVo != null)
           adapter.setData(readBarrierListResponseVo.getReadingBarrierArr());

    }

    private void initViews() {

        titleBar = new TitleBar2(this);
        titleBar.setTitle("阅读闯关");
        titleBar.setRightButton("查看排名", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), BarrierRankingListActivity.class);
                startActivity(myIntent);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.barrierViewListId);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BarrierListAdapter(getApplicationContext());
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh and the error screen's retry both reload the whole list; the refresh
        // direction is ignored.
        loadUtil = new LoadUtil(ReadBarrierListActivity.this, new LoadUtilCallback() {
            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                loadBarrierList();
            }

            @Override
            public void onRetry() {
                loadBarrierList();
            }

        });

        adapter.setOnBarrierClickListener(new BarrierListAdapter.OnBarrierClickListener() {

            @Override
            public void onBarrierClick(View view) {
                Object tag = view.getTag();
                // The clicked view's tag must hold the row's ReadingBarrierListVo; a null tag or
                // any other type makes the click do nothing.
                if (tag != null && tag instanceof ReadingBarrierListVo) {
                    ReadingBarrierListVo vo = (ReadingBarrierListVo) tag;
                    // A barrier type equal to the UNLOCKED number returns here without opening
                    // anything.
                    if(vo.getBarrierType().equals(BarrierTypeEnum.UNLOCKED.getNo()))
                        return;

                    Intent intent = new Intent(getApplicationContext(), ReadCheckPointActivity.class);
                    // The barrier id goes to the check-point screen under the key ID_LONG.
                    intent.putExtra("ID_LONG", vo.getId());
                    startActivity(intent);
                }
            }
        });
    }


    private void loadBarrierList() {

        CommonAppModel.readBarrierList(SessionManager.getInstance().getToken(), new HttpResultListener() {
            @Override
            public void onFailed(Exception e, String s) {
                loadUtil.showError(e);
            }

            @Override
            public void onSuccess(BaseResponseVo responseBaseVo) {
                // onSuccess casts the base response to the list response type before handling it.
                handleResponse((ReadBarrierListResponseVo)responseBaseVo);
            }
            public void handleResponse(ReadBarrierListResponseVo readBarrierListResponseVo){
                // A response whose success flag is false is shown as a NO_DATA error with its own
                // tip text, so the user gets the error state with retry instead of an empty list.
                if (readBarrierListResponseVo.isSuccess()) {
                    loadUtil.showContent();
                    showBarriers(readBarrierListResponseVo);

                } else {
                    CustomException exception = new CustomException();
                    exception.setExceptionType(CustomException.NO_DATA);
                    exception.setExceptionTips("阅读闯关无内容");
                    loadUtil.showError(exception);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate refreshes the list whenever the user comes back
        // from the check-point or ranking screens.
        loadBarrierList();
    }
}
