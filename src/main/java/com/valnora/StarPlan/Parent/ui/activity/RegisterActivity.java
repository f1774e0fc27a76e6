/*
 * Collects a phone number, captcha and new password and sends them with the extra_type value to
 * UserAccountManager.register; the title follows that value. Success shows a toast, sets RESULT_OK
 * and closes the screen; a rejection or a failed request shows a toast and keeps the form.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.RegisterResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.UserAccountManager;
import com.nornerio.StarPlan.Parent.R;

/**
 * 手机号、验证码和新密码：extra_type 1 找回密码，2 修改密码（即 registerType）。成功后以 RESULT_OK 关闭
 */
public class RegisterActivity extends BaseFragmentActivity implements View.OnClickListener {

    private int type;
    private EditText phoneEdit;
    private EditText captchaEdit;
    private EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // A missing extra defaults to 1.
        type = getIntent().getIntExtra("extra_type", 1);
        // Only 2 gives the update-password title; any other value, such as 3, gets the
        // forgot-password title and is still sent to register unchanged.
        new TitleBarHelper(this).setTitle(getString(type == 2 ? R.string.start_update_password : R.string.start_forget_password));
        phoneEdit = (EditText) findViewById(R.id.et_register_phone);
        captchaEdit = (EditText) findViewById(R.id.et_register_captcha);
        passwordEdit = (EditText) findViewById(R.id.et_register_password);
        findViewById(R.id.btn_register_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        showLoading();
        // The argument order is type, phone, password, captcha. Phone and captcha are trimmed; the
        // password is sent as typed.
        UserAccountManager.getInstance().register(type, phoneEdit.getText().toString().trim(), passwordEdit.getText().toString(),
                captchaEdit.getText().toString().trim(), new HttpResultListener<RegisterResponseVo>() {
            @Override
            public void onSuccess(RegisterResponseVo resp) {
                hideLoading();
                if (resp.isSuccess()) {
                    ToastUtil.show(getString(R.string.start_password_saved));
                    // RESULT_OK is set only here; leaving any other way gives the caller
                    // Activity's default RESULT_CANCELED.
                    setResult(RESULT_OK);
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
