/*
 * Shows the signed-in user's main account and WeChat bind state. It lets the user change the
 * phone, change the password, or bind and unbind WeChat. Account data is fetched with
 * CommonAppModel.accountManage and drawn by updateAccountInfo, which also stores bindStatus;
 * onClick uses that value to choose between unbinding and starting WeChat authorization. A WeChat
 * code stored in preferences is picked up in onCreate or when a local broadcast arrives.
 * wechatLogin trades the code for user info, bindWechat sends the request, and a successful bind
 * or unbind reloads the account. One loading dialog is shown before requests and dismissed in
 * their callbacks.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.event.AccountEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.commentbean.UserInfoVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.BindStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.AccountManageResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.WebChartBindReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.WebChartBindResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.WebChartLoginResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.UserAccountManager;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.RecordConfig;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmDialog;
import com.google.gson.Gson;
import com.nornerio.StarPlan.Parent.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 账号管理
 */
public class AccountManagerActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TitleBar2 titleBar;
    private LinearLayout phoneParent,wechatParent;
    private TextView phoneText,wechatText,updatePwText;
    private TextView otherTipsText;
    private Dialog loadingDialog;

    /**
     * Null until the first successful load. Only a value equal to the HAS_BIND code counts as
     * bound; null and every other value are treated as unbound.
     */
    private Integer bindStatus;

    private void updateAccountInfo(AccountManageResponseVo accountVo){
        phoneText.setText(accountVo.getMainAccount() + "");
        bindStatus = accountVo.getBindStatus();
        if (bindStatus != null && bindStatus.equals(BindStatusEnum.HAS_BIND.getNo())) {
            wechatText.setText("已绑定");
        } else {
            wechatText.setText("未绑定");
        }
    }

    private void wechatLogin(String code){
        // When entered from onCreate, loadAccountInfo has already shown the dialog, so the
        // isShowing check avoids a second show.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        UserAccountManager.getInstance().wechatLogin(code, new HttpResultListener<WebChartLoginResponseVo>() {
            @Override
            public void onSuccess(WebChartLoginResponseVo responseVo) {
                // On a response that is not successful, or has no user info, the dialog is
                // dismissed and a failure message appears.
                if (responseVo.isSuccess()) {
                    UserInfoVo userInfoVo = responseVo.getUserInfoVo();
                    if (userInfoVo != null) {
                        // The bind request carries user info as a string, so the object is
                        // serialized to JSON first.
                        Gson gson = new Gson();
                        String userInfoVoStr = gson.toJson(userInfoVo);
                        bindWechat(true, userInfoVoStr);
                        return;
                    }
                }
                // Reuses the failure path, so every unsuccessful outcome shows the same message
                // and dismisses the dialog.
                onFailed(null, null);
            }

            @Override
            public void onFailed(Exception e, String s) {
                ToastUtil.show("绑定失败!");
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
    private void bindWechat(final boolean isBind, String userInfoVoStr){
        WebChartBindReq bindReq = new WebChartBindReq();
        if (isBind) {
            // Binding sends the NOT_BIND code together with the user info JSON. Unbinding sends
            // the HAS_BIND code and no user info.
            bindReq.bindOperationStatus = BindStatusEnum.NOT_BIND.getNo();
            bindReq.userInfoVo = userInfoVoStr;
        } else {
            bindReq.bindOperationStatus = BindStatusEnum.HAS_BIND.getNo();
        }
        CommonAppModel.webChartBind(bindReq, new HttpResultListener<WebChartBindResponseVo>() {
            @Override
            public void onSuccess(WebChartBindResponseVo responseVo) {
                // Once the activity is finishing, all UI work is skipped, including the dialog
                // dismissal and the toast.
                if (isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                // A response that is not successful only dismisses the dialog, with no message and
                // no reload.
                if (responseVo.isSuccess()) {
                    ToastUtil.show(isBind ? "绑定成功！" : "解绑成功！");
                    String account = responseVo.getMainAccount();
                    // Stores the returned main account, with an empty second value.
                    UserAccountManager.getInstance().saveAccountCredentials(account, "");

                    // The reload redraws the bind label and refreshes bindStatus, so the next tap
                    // on the WeChat row picks the right action. It shows the loading dialog again.
                    loadAccountInfo();
                }
            }

            @Override
            public void onFailed(Exception e, String s) {
                if (isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                ToastUtil.show(isBind ? "绑定失败！" : "解绑失败！");
            }
        });
    }

    /**
     * The broadcast carries no code. The receiver reads the code from preferences and removes it
     * before the login, so a code is used only once even if onCreate has already looked at it.
     */
    private BroadcastReceiver wxBindReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)){
                if (action.equals("com.dorreza.primarylibrary.wxbind.action")){
                    String code = PreferenceUtil.getString(FFApplication.appContext,PreferenceKeys.WECHAT_CODE,"");
                    if (!TextUtils.isEmpty(code)){
                        PreferenceUtil.remove(PreferenceKeys.WECHAT_CODE);
                        wechatLogin(code);
                    }
                }
            }
        }
    };


    private void initViews(){
        titleBar = new TitleBar2(this);
        titleBar.setTitle("账号管理");

        phoneParent = (LinearLayout) findViewById(R.id.phoneParentId);
        phoneParent.setOnClickListener(this);
        wechatParent = (LinearLayout) findViewById(R.id.wechatParentId);
        wechatParent.setOnClickListener(this);

        phoneText = (TextView) findViewById(R.id.phoneTxtId);
        wechatText = (TextView) findViewById(R.id.wechatTxtId);
        updatePwText = (TextView) findViewById(R.id.updatePwTxtId);
        updatePwText.setOnClickListener(this);

        otherTipsText = (TextView)findViewById(R.id.otherTipsTxtId);
        // The WeChat row and its tip are shown only when the config value is positive. Otherwise
        // the row is gone and cannot be tapped.
        if (RecordConfig.getInstance().getConfigValue() > 0) {
            otherTipsText.setVisibility(View.VISIBLE);
            wechatParent.setVisibility(View.VISIBLE);
        } else {
            otherTipsText.setVisibility(View.GONE);
            wechatParent.setVisibility(View.GONE);
        }

        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "正在加载中...");
        // Back dismisses the dialog, but the request still runs, and its callback dismisses the
        // dialog again.
        loadingDialog.setCancelable(true);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dorreza.primarylibrary.wxbind.action");
        // Registered with the local broadcast manager, so only broadcasts from inside the app
        // reach it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxBindReceiver,filter);
    }


    //订阅事件
    private void subscribeEvents(){
        // Only AccountEvents of type 1 trigger a reload; other types are ignored. RxBus keeps the
        // disposable under this activity, and onDestroy releases it through unSubscribe(this).
        Disposable disposable = RxBus.getInstance().subscribe(AccountEvent.class, new Consumer<AccountEvent>() {
            @Override
            public void accept(AccountEvent ev) throws Exception {
                if (ev.getType() == 1) {
                    loadAccountInfo();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                //不处理
            }
        });
        RxBus.getInstance().addSubscription(this, disposable);
    }

    //取消事件订阅
    private void unsubscribeEvents(){
        RxBus.getInstance().unSubscribe(this);
    }


    private void loadAccountInfo(){
        // Shown on every call. Each callback dismisses the dialog unless the activity is
        // finishing. A response that is not successful leaves the previous values on screen.
        loadingDialog.show();
        CommonAppModel.accountManage(new HttpResultListener<AccountManageResponseVo>() {
            @Override
            public void onSuccess(AccountManageResponseVo accountVo) {
                if (isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                if (accountVo.isSuccess()) {
                    updateAccountInfo(accountVo);
                }
            }

            @Override
            public void onFailed(Exception e, String s) {
                if (isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                ToastUtil.show("获取数据失败！");
            }
        });
    }

    /**
     * Confirming dismisses this dialog, shows the loading dialog and sends the unbind request;
     * cancelling only closes it.
     */
    private void showUnbindDialog(){
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("解除绑定");
        dialog.setMessage("解除绑定后，将无法使用该账号登录晨光阅读。");
        dialog.setCancelText("取消");
        dialog.setConfirmText("解除绑定");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                loadingDialog.show();
                bindWechat(false, null);
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }


    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.phoneParentId){
            // The change-phone screen opens only when a non-empty account is on screen, which
            // after startup is once the account load has filled it in.
            String phone = phoneText.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                Intent intent = new Intent(AccountManagerActivity.this, ChangePhoneActivity.class);
                intent.putExtra("MAIN_ACCOUNT", phone);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.wechatParentId){
            // Same test as updateAccountInfo. Before any successful load bindStatus is null, so a
            // tap starts authorization.
            if (bindStatus != null && bindStatus.equals(BindStatusEnum.HAS_BIND.getNo())) {
                showUnbindDialog();
            } else {
                UserAccountManager.getInstance().sendWechatAuth();
            }
        } else if (v.getId() == R.id.updatePwTxtId){
            Intent intent = new Intent(AccountManagerActivity.this, RegisterActivity.class);
            intent.putExtra("extra_type", 2);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags and status bar color are set before super.onCreate and setContentView.
        // The status bar becomes opaque white (ARGB 0xffffffff).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setStatusBarColor(this,0xffffffff, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        // initViews runs after this, so the loading dialog and the receiver exist before any
        // request starts.
        subscribeEvents();
        initViews();

        // A code still stored when the activity opens means authorization finished while it was
        // away. That code is consumed alongside the plain account load. The account info
        // reloads again after a successful bind.
        String code = PreferenceUtil.getString(FFApplication.appContext,PreferenceKeys.WECHAT_CODE,"");
        // Runs before wechatLogin, so the dialog is already showing when the login starts.
        loadAccountInfo();
        if (!TextUtils.isEmpty(code)) {
            PreferenceUtil.remove(PreferenceKeys.WECHAT_CODE);
            wechatLogin(code);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still pending after this point check isFinishing before touching the UI.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxBindReceiver);
        unsubscribeEvents();
    }
}
