/*
 * Lets the user pick a PK opponent for one barrier, whose id arrives in the ID_LONG intent extra.
 * loadPkMembers asks CommonAppModel.pkMemberList for that barrier's members. On success it fills
 * the adapter with the current account and member list and loads the background image. Otherwise
 * it hides the switch button and hands LoadUtil an error. The first load is posted 300 ms after
 * onCreate; the switch button, LoadUtil retry and refresh all repeat the same request. Tapping a
 * member opens the PK screen with that member and closes this one.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readbarrier;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.MemberListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PkMemberListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readbarrier.adapter.BarrierPKAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.ActivityNav;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.widget.DividerItemDecoration;
import com.squareup.picasso.Picasso;

public class BarrierPKListSwitchActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TitleBar2 titleBar;
    private ImageView pkBgImg;
    private Button switchBtn;
    private RecyclerView pkList;

    private LoadUtil loadUtil;
    private BarrierPKAdapter pkAdapter;

    /**
     * Read from the ID_LONG extra in onCreate, 0 when absent, and passed unchanged to every member
     * request and to the PK screen.
     */
    private Long barrierId;
    /**
     * Holds only the delayed first load, so onDestroy can drop it if the activity closes within
     * the 300 ms.
     */
    private Handler handler;

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }


    private void initViews(){
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));

        titleBar = new TitleBar2(this);
        titleBar.setTitle("PK对手");
        titleBar.setBackgroundColor(getResources().getColor(R.color.status_titlebar_background));
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        // The ranking screen opens on top of this one, which stays underneath.
        titleBar.setRightButton("查看排名", R.drawable.btn_green1_circle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getApplicationContext(), BarrierRankingListActivity.class);
                startActivity(it);
            }
        });

        pkBgImg = (ImageView)findViewById(R.id.pkListImgId);
        switchBtn = (Button)findViewById(R.id.switchBtnId);

        switchBtn.setOnClickListener(this);

        pkList = (RecyclerView)findViewById(R.id.pKListViewId);
        pkList.setLayoutManager(new LinearLayoutManager(this));
        pkList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common_transparent_horizontal_5dp), LinearLayoutManager.VERTICAL));

        pkAdapter = new BarrierPKAdapter(this);

        pkAdapter.setOnPkItemClickListener(new BarrierPKAdapter.OnPkItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Rows carry their MemberListVo as the view tag; a click on a view with any other
                // tag is ignored.
                Object item = view.getTag();
                if(item != null && item instanceof MemberListVo){
                    MemberListVo acc = (MemberListVo)item;
                    ActivityNav.startBarrierPk(BarrierPKListSwitchActivity.this, barrierId, acc.getStudentId());
                    // Closing the picker means going back from the PK screen skips it.
                    finish();
                }
            }
        });

        pkList.setAdapter(pkAdapter);

        // Retry and refresh in either direction reload the whole list; no paging cursor is kept
        // here.
        loadUtil = new LoadUtil(this, new LoadUtilCallback(){

            @Override
            public void onRetry() {
                loadPkMembers();
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection dir) {
                loadPkMembers();
            }
        });
    }

    private void loadPkMembers(){
        CommonAppModel.pkMemberList(barrierId, new HttpResultListener<PkMemberListResponseVo>() {
            @Override
            public void onSuccess(PkMemberListResponseVo data) {
                // The switch button is made visible only on this path and hidden on both error
                // paths.
                if (data.isSuccess()) {
                    loadUtil.showContent();
                    switchBtn.setVisibility(View.VISIBLE);
                    // Uses the application instance from FFApplication as the Picasso context
                    // rather than this activity.
                    Picasso.with(FFApplication.instance).load(data.getBackgroundUrl()).into(pkBgImg);
                    pkAdapter.setMembers(data.getCurrentAccountVo(), data.getMemberListVoArr());
                }else{

                    switchBtn.setVisibility(View.GONE);

                    // An unsuccessful reply is shown as an empty result with the message "no PK
                    // users yet", not as a network error.
                    CustomException ex = new CustomException();
                    ex.setExceptionType(CustomException.NO_DATA);
                    ex.setExceptionTips("暂无相关PK的用户");
                    loadUtil.showError(ex);
                }
            }

            @Override
            public void onFailed(Exception e, String message) {
                switchBtn.setVisibility(View.GONE);
                loadUtil.showError(e);
            }
        });
    }



    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.switchBtnId){

            loadPkMembers();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices keep the normal status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_read_barrier_pk_list);
        barrierId = getIntent().getLongExtra("ID_LONG", 0);
        initViews();

        handler = new Handler();
        // The first request runs 300 ms after onCreate instead of inside it; onDestroy removes it
        // if it is still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPkMembers();
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler != null) {
            // Passing null removes every callback and message queued on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
