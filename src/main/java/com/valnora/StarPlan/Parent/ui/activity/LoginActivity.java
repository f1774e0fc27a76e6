/*
 * On the login button, reads the account and password fields and passes them to
 * UserAccountManager.manualLogin, with a loading indicator over the request. Each outcome hides
 * the indicator. Success opens MainTabActivity and closes this screen; a server rejection or a
 * failed request shows a toast and leaves the form as it is.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LoginResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.UserAccountManager;
import com.nornerio.StarPlan.Parent.R;

/**
 * 账号密码登录；登录成功（凭证由 UserAccountManager 保存）进入主界面，失败显示服务器的提示
 */
public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {

    private EditText accountEdit;
    private EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        accountEdit = (EditText) findViewById(R.id.et_login_account);
        passwordEdit = (EditText) findViewById(R.id.et_login_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    /**
     * Only the login button registers this listener, so every click here is a login attempt.
     */
    @Override
    public void onClick(View v) {
        showLoading();
        // The account is trimmed but the password is not, so spaces typed in a password are sent.
        // Example: "  alice " goes out as "alice".
        UserAccountManager.getInstance().manualLogin(accountEdit.getText().toString().trim(),
                passwordEdit.getText().toString(), new HttpResultListener<LoginResponseVo>() {
            @Override
            public void onSuccess(LoginResponseVo resp) {
                hideLoading();
                // A reply that arrived can still be a rejection; isSuccess separates the two, and
                // the server's status message is shown for a rejection.
                if (resp.isSuccess()) {
                    startActivity(new Intent(LoginActivity.this, MainTabActivity.class));
                    // Finishing keeps the login screen off the back stack once the main screen is
                    // open.
                    finish();
                } else {
                    ToastUtil.show(resp.getStatusMsg());
                }
            }

            @Override
            public void onFailed(Exception e, String errorMsg) {
                hideLoading();
                ToastUtil.show(errorMsg);
            }
        });
    }
}
