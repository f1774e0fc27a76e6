/*
 * Shows a user's PK battle record: an account header with nickname, school, wins and total
 * battles, and a paged list of battles. loadRecords calls CommonAppModel.myBattle with the user id
 * from the ID_LONG extra and a timestamp cursor. A fresh load resets the cursor to 0 and replaces
 * both list and header; a load-more appends to the list. After each successful non-empty page the
 * cursor moves to the last record's timestamp. LoadUtil drives the loads: retry and a pull from
 * the top reload, and a pull from any other direction loads more.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readbarrier;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.MemberListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.MyBattleResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.UserBattleVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.MyBattleGetReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readbarrier.adapter.BarrierRecordAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BarrierPKRecordActivity extends BaseFragmentActivity {

    private ImageView headImg;
    private TextView nickNameText;
    private TextView schoolText;
    private TextView battleSuccessText;
    private TextView pkNumText;
    private RecyclerView recordList;
    private LoadUtil loadUtil;
    private TitleBar2 titleBar;

    private BarrierRecordAdapter recordAdapter;
    /**
     * Everything shown so far; a fresh load replaces it, a load-more extends it, and it is then
     * passed to the adapter in full.
     */
    private List<UserBattleVo> battles = new ArrayList<>();
    private MemberListVo account;

    private Long userId;
    /**
     * Sent as req.timestamp: 0 asks for the first page, otherwise it holds the timestamp of the
     * last record received.
     */
    private long timestamp = 0;

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }


    /**
     * Example: a fresh load returns 10 records, the tenth with timestamp T, so the cursor becomes
     * T. A pull from the bottom then sends T and appends the next page. An empty page leaves the
     * cursor unchanged and shows no-more.
     */
    private void loadRecords(final boolean isLoadMore){
        if(!isLoadMore){
            timestamp = 0;
        }
        MyBattleGetReq req = new MyBattleGetReq();
        req.id = userId;
        req.timestamp = timestamp;
        CommonAppModel.myBattle(req, new HttpResultListener<MyBattleResponseVo>() {
            @Override
            public void onSuccess(MyBattleResponseVo data) {

                if (data.isSuccess()) {

                    List<UserBattleVo> recordList = data.getUserBattleVoArr();

                    // The last record's timestamp is the paging cursor for the next page
                    if(recordList != null && recordList.size() >0){
                        // Any exception while reading the timestamp is printed and the old cursor
                        // kept; the records are still shown.
                        try {
                            timestamp = recordList.get(recordList.size() - 1).getTimestamp();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }

                    if(!isLoadMore){
                        // A first page that is null or empty makes battles empty. The check below
                        // then shows the empty state instead of the adapter.
                        battles = recordList != null ? recordList : new ArrayList<UserBattleVo>();
                        // Header data comes only from fresh loads; load-more responses never
                        // change it.
                        account = data.getCurrentAccountVo();
                        showAccount();
                    }else{
                        if(recordList != null && recordList.size() >0)
                            battles.addAll(recordList);
                        else
                            loadUtil.showNoMore();
                    }
                }
                // Runs for unsuccessful responses too: existing records stay on screen, and with
                // none the empty state "my record has no content" appears.
                if(battles != null && battles.size() >0){
                    recordAdapter.setBattles(battles);
                    loadUtil.showContent();
                }else{
                    CustomException ex = new CustomException();
                    ex.setExceptionType(CustomException.NO_DATA);
                    ex.setExceptionTips("我的战绩无内容");
                    loadUtil.showError(ex);
                }

            }

            @Override
            public void onFailed(Exception e, String message) {
                // Failures of fresh loads and load-more alike go to loadUtil.showError.
                loadUtil.showError(e);
            }
        });
    }

    private void initViews(){
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.imgBgId));
        titleBar = new TitleBar2(this);
        titleBar.setTitle("我的战绩");
        titleBar.setBackgroundColor(getResources().getColor(R.color.status_titlebar_background));


        headImg = (ImageView)findViewById(R.id.headImgId);
        nickNameText = (TextView)findViewById(R.id.userNameId);
        schoolText = (TextView)findViewById(R.id.userSchoolTxtId);
        battleSuccessText = (TextView)findViewById(R.id.batterTxtId);
        pkNumText = (TextView)findViewById(R.id.pkNumTxtId);

        recordList = (RecyclerView)findViewById(R.id.pkRecordListId);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common_gray_horizontal_1dp), LinearLayoutManager.VERTICAL));

        recordAdapter = new BarrierRecordAdapter(getApplicationContext());
        recordList.setAdapter(recordAdapter);

        loadUtil = new LoadUtil(this, new LoadUtilCallback(){

            @Override
            public void onRetry() {
                loadRecords(false);
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection dir) {
                // TOP means a reload from the first page; any other direction loads the next page
                // from the cursor.
                loadRecords(dir != LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
            }
        });

    }

    /**
     * With no current account in the response, the header keeps what it showed before.
     */
    private void showAccount(){
        if(account  != null){
            nickNameText.setText(account.getNickname());
            schoolText.setText(account.getSchoolName());
            // Concatenating with an empty string turns both counts into text before they are set.
            battleSuccessText.setText(""+account.getBattleSuccessNo());
            pkNumText.setText(""+account.getTotalBattleNo());
            ImageLoader2.loadImage(headImg, account.getHeadUrl());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_read_barrier_pk_record);

        // A missing extra gives 0, which is still sent as the user id.
        userId = getIntent().getLongExtra("ID_LONG", 0);

        initViews();

        // Unlike the PK opponent screen, the first load runs directly in onCreate with no delay.
        loadRecords(false);
    }
}
