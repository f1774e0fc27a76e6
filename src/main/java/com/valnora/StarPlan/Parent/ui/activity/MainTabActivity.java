/*
 * Controls start-up, then the four tabs. onCreate registers the finish receiver, then either shows
 * the guide for a result or calls start directly. start sends a user with no token to login;
 * otherwise it checks for updates and loads user info, and each outcome of that load ends in
 * showTabs. showTabs hides the home tab when the session has no current student and checks the
 * first tab. Checking a radio button runs onCheckedChanged, which maps the button's position to a
 * fragment, creating and adding it once and then only showing or hiding it, so each tab keeps its
 * state.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.GetUserInfoReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.GetUserInfoResp;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.LibraryFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.fragment.ReadCircleHomeFragment;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.UserAccountManager;
import com.dorreza.primarylibrary.commentlibrary.util.update.UpdateManager;
import com.nornerio.StarPlan.Parent.R;
import com.valnora.StarPlan.Parent.ui.activity.userinfo.UserInfoFragment2;
import com.valnora.StarPlan.Parent.ui.fragment.ReadPlanHomeFragment;

/**
 * 启动页和主界面：第一次运行先看引导页，没有登录凭证去登录，否则取用户信息（家长和孩子）后
 * 显示首页、图书馆、阅读圈、我的四个标签
 */
public class MainTabActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {

    private static final int REQUEST_GUIDE = 1;

    /**
     * Indexed by the radio button's position in the bar; an entry stays null until that tab is
     * first selected.
     */
    private final Fragment[] tabs = new Fragment[4];
    private Fragment shownTab;
    private RadioGroup tabBar;

    /** 退出登录时 LogoutListener 发出 action_finish_all，主界面随之关闭 */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        tabBar = (RadioGroup) findViewById(R.id.main_tab_bar);
        tabBar.setOnCheckedChangeListener(this);
        IntentFilter filter = new IntentFilter("action_finish_all");
        // On API 33 and above the receiver is registered as not exported, so other apps cannot
        // deliver the broadcast to it; the flag does not exist below 33, so the two-argument call
        // is used there.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, filter);
        }

        // When the guide is needed, start is deferred until the guide returns a result.
        if (GuideActivity.isGuideNeeded(this)) {
            // 引导页关闭后在 onActivityResult 里接着启动
            startActivityForResult(new Intent(this, GuideActivity.class), REQUEST_GUIDE);
        } else {
            start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so start runs however the guide was closed, including with back.
        if (requestCode == REQUEST_GUIDE) {
            start();
        }
    }

    private void start() {
        // Without a token the app goes to login and finishes this screen; the return skips the
        // update check and the user-info request.
        if (TextUtils.isEmpty(UserAccountManager.getInstance().getToken())) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        UpdateManager.getInstance().checkUpdate();
        loadUserInfo();
    }

    /** 取家长和孩子的信息存入会话（首页显示当前孩子），然后显示标签；取不到时用上次存下的 */
    private void loadUserInfo() {
        showLoading();
        CommonAppModel.getUserInfo(new GetUserInfoReq(), new HttpResultListener<GetUserInfoResp>() {
            @Override
            public void onSuccess(GetUserInfoResp resp) {
                hideLoading();
                // On a rejection nothing is saved, so the session keeps whatever it held before.
                if (resp.isSuccess()) {
                    SessionManager.getInstance().saveAccount(resp.accountVo);
                    SessionManager.getInstance().saveStudents(resp.getSortByDefaultList());
                } else {
                    ToastUtil.show(resp.getStatusMsg());
                }
                // The tabs are shown after a rejection as well as after a success.
                showTabs();
            }

            @Override
            public void onFailed(Exception e, String errorMsg) {
                hideLoading();
                ToastUtil.show(errorMsg);
                // A failed request still shows the tabs, so the user is not stuck on the loading
                // indicator.
                showTabs();
            }
        });
    }

    /** 首页显示当前孩子；没有孩子的家长不显示首页，停在"我的"标签的激活孩子账号一行 */
    private void showTabs() {
        boolean hasChild = SessionManager.getInstance().getCurrentStudent() != null;
        findViewById(R.id.main_tab_home).setVisibility(hasChild ? View.VISIBLE : View.GONE);
        // check triggers onCheckedChanged, which creates the first tab; until then no fragment is
        // shown. Example: with no current student the home button is hidden and the profile button
        // is checked.
        tabBar.check(hasChild ? R.id.main_tab_home : R.id.main_tab_mine);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index is the checked button's position among the bar's children, so that order must
        // match newTab's switch. A checkedId of -1 (group cleared) finds no view, indexOfChild
        // returns -1, and the early return skips it.
        int index = group.indexOfChild(group.findViewById(checkedId));
        // No fragment transaction is started once the activity is finishing.
        if (isFinishing() || index < 0) {
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (shownTab != null) {
            // Hiding the previous tab instead of removing it keeps its view and state for when it
            // is selected again.
            ft.hide(shownTab);
        }
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            ft.add(R.id.main_tab_content, tabs[index]);
        } else {
            ft.show(tabs[index]);
        }
        shownTab = tabs[index];
        // commitAllowingStateLoss does not throw if this runs after onSaveInstanceState, for
        // example when the user-info reply arrives while the screen is in the background.
        ft.commitAllowingStateLoss();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new ReadPlanHomeFragment();
            case 1:
                return new LibraryFragment();
            case 2:
                return new ReadCircleHomeFragment();
            // Index 3, and any other index, gives the profile tab.
            default:
                return new UserInfoFragment2();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
