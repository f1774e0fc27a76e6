/*
 * Changes the account's bound phone number in three stages that run in the order 3, 1, 2 of the
 * step field: verify the current password, enter the new number, then enter the SMS code. As in
 * the bind flow, one edit box feeds the current step's field through the text watcher, and the ok
 * button calls that step's request; each success sets step and redraws through updateStepUi. Step
 * 2 runs a 60-second resend countdown with delayed what-10 messages, which are removed when the
 * change succeeds and in onDestroy. On confirmation, the new number is saved as the account
 * credential and an AccountEvent is posted on the RxBus before the screen closes.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.event.AccountEvent;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ChangeBindPhoneNoReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ConfirmChangeReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ConfirmPasswordReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.UserAccountManager;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.EncryptUtil;
import com.nornerio.StarPlan.Parent.R;

public class ChangePhoneActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TitleBar2 titleBar;
    private TextView tipsText;
    private EditText inputEdit;
    private ImageView passwordIcon;
    private Button codeButton;
    private Button okButton;
    private TextView changeTipsView;
    /**
     * Visible only during password verification. Tapping it opens RegisterActivity.
     */
    private TextView forgetPwdView;

    // 1: new phone number, 2: check code, 3: password verification
    private int step = 3;
    /**
     * Comes from the "MAIN_ACCOUNT" extra and is shown in the step 1 tip. It is normalized to ""
     * when absent.
     */
    private String mainAccount = "";
    private String tipsMessage = "";
    private String inputHint = "";
    private String buttonText = "";
    private String newPhoneNo = "";
    private String checkCode = "";
    private String password = "";
    /**
     * Filled by updateStepUi. It is still empty when initViews first sets the title.
     */
    private String titleText = "";

    private void initViews() {



        titleBar=new TitleBar2(this);
        // Shows an empty title at first; updateStepUi, called right after in onCreate, sets the
        // real one.
        titleBar.setTitle(this.titleText);

        tipsText =  findViewById(R.id.tipsTxtId);

        inputEdit = findViewById(R.id.editViewId);
        changeTipsView = findViewById(R.id.changeTipsId);
        forgetPwdView = findViewById(R.id.forgetpwdTxtId);
        forgetPwdView.setOnClickListener(this);

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The ok button is enabled only while the box is non-empty, including after the
                // programmatic clears in updateStepUi.
                if (!"".equals(s.toString())) {
                    okButton.setBackgroundResource(R.drawable.shape_btn_bule2);
                    okButton.setEnabled(true);
                } else {
                    okButton.setBackgroundResource(R.drawable.shape_btn_grey8);
                    okButton.setEnabled(false);
                }

                // The current step picks the target field: new number, code or password.
                saveInput(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        passwordIcon = findViewById(R.id.passwordIconId);
        passwordIcon.setOnClickListener(this);

        codeButton = findViewById(R.id.codeBtnId);
        codeButton.setOnClickListener(this);

        okButton = findViewById(R.id.okBtnId);
        okButton.setOnClickListener(this);
    }

    /**
     * Any step value other than 1 to 3 is ignored.
     */
    private void saveInput(String content) {
        if (this.step == 1)
            this.newPhoneNo = content;
        else if (this.step == 2)
            this.checkCode = content;
        else if (this.step == 3)
            this.password = content;
    }

    /**
     * Set step before calling this. Each branch picks the title, tip, hint and button text applied
     * at the end, and sets which extra views are visible.
     */
    private void updateStepUi() {
        if (this.step == 1) {
            this.titleText = "更换手机号";
            this.tipsMessage = "当前手机号：" + mainAccount + "\n成功更换后，下次登录需使用新的手机号";
            this.inputHint = "输入新的手机号";
            this.buttonText = "收取验证码";

            // Clears the password typed in step 3. The watcher then stores "" into newPhoneNo.
            inputEdit.setText("");
            inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

            passwordIcon.setVisibility(View.GONE);
            codeButton.setVisibility(View.GONE);
            forgetPwdView.setVisibility(View.GONE);

        } else if (this.step == 2) {
            this.titleText = "更换手机号";
            this.tipsMessage = "验证码已发送至手机号" + newPhoneNo;
            this.inputHint = "输入验证码";
            this.buttonText = "确定";

            passwordIcon.setVisibility(View.GONE);
            codeButton.setVisibility(View.VISIBLE);
            this.changeTipsView.setVisibility(View.VISIBLE);
            this.forgetPwdView.setVisibility(View.GONE);


            this.checkCode = "";
            inputEdit.setText(this.checkCode);
            inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

            codeButton.setText("60s");
            // The tag holds the remaining seconds as an Integer and is decremented by
            // handleMessage. At 60 ticks of 1 second, the button unlocks after about one minute.
            codeButton.setTag(60);
            codeButton.setClickable(false);
            codeButton.setBackgroundResource(R.drawable.shape_btn_grey8);
            // Removing pending ticks first keeps a resend from starting a second chain. Without
            // this, two chains would each decrement the tag and the countdown would run twice as
            // fast.
            removeMessages(10);
            sendEmptyMessageDelayed(10, 1000);

        } else if (this.step == 3) {
            this.titleText="账号管理";
            // The password field is reset together with the box, so a stale value is never
            // submitted.
            this.password = "";
            inputEdit.setText("");
            passwordIcon.setImageResource(R.drawable.icon_invisible);
            passwordIcon.setTag("invisible");

            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);

            this.tipsMessage = "为了确保不是误操作，请输入密码验证";
            this.inputHint = "输入密码";
            this.buttonText = "提交";

            // The eye icon is kept hidden in this step; only the forgot-password link is shown.
            passwordIcon.setVisibility(View.GONE);
            codeButton.setVisibility(View.GONE);
            forgetPwdView.setVisibility(View.VISIBLE);
        }

        // Runs on every step change, which replaces the empty title set in initViews.
        titleBar.setTitle(this.titleText);

        inputEdit.setHint(this.inputHint);
        okButton.setText(this.buttonText);
        tipsText.setText(this.tipsMessage);
    }

    /**
     * Called from the ok button in step 1 and from the resend button in step 2. Only the new
     * number is sent.
     */
    private void requestChangePhone() {
        if (TextUtils.isEmpty(newPhoneNo)) {
            ToastUtil.show(getString(R.string.input_phone_tip));
            return;
        }

        showLoading();

        ChangeBindPhoneNoReq req = new ChangeBindPhoneNoReq();
        req.phoneNo = this.newPhoneNo;

        CommonAppModel.changeBindPhoneNo(req, new HttpResultListener<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo resp) {
                hideLoading();
                if (resp.isSuccess()) {
                    // On success, moves to step 2, which clears the box and restarts the
                    // countdown.
                    step = 2;
                    updateStepUi();
                }
            }

            @Override
            public void onFailed(Exception exception, String errorMsg) {
                hideLoading();
            }
        });
    }

    /**
     * Sends the new number together with the typed code. It stops early with a toast when no code
     * was entered.
     */
    private void confirmChange() {
        if (TextUtils.isEmpty(this.checkCode)) {
            ToastUtil.show(getString(R.string.input_code_tip));
            return;
        }

        showLoading();

        ConfirmChangeReq req = new ConfirmChangeReq();
        req.phoneNo = this.newPhoneNo;
        req.checkCode = this.checkCode;

        CommonAppModel.confirmChange(req, new HttpResultListener<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo resp) {
                hideLoading();
                if (resp.isSuccess()) {
                    ToastUtil.show("更换成功");
                    // Stops the countdown because the activity is about to finish.
                    removeMessages(10);

                    // Stores the new number as the saved account, with an empty second argument.
                    UserAccountManager.getInstance().saveAccountCredentials(newPhoneNo, "");

                    AccountEvent event=new AccountEvent();
                    // Type 1 is posted so that RxBus subscribers can react to the changed account.
                    event.setType(1);
                    RxBus.getInstance().post(event);

                    finish();
                }
            }

            @Override
            public void onFailed(Exception exception, String errorMsg) {
                hideLoading();
            }
        });
    }

    /**
     * There are two guards, as in the bind flow: empty first, then fewer than 6 characters. Only
     * the encrypted form is sent.
     */
    private void submitPassword() {
        if (TextUtils.isEmpty(this.password)) {
            ToastUtil.show(getString(R.string.input_pwd_tip));
            return;
        }
        if (this.password.length() < 6) {
            ToastUtil.show(getString(R.string.input_pwd_error_tip));
            return;
        }

        showLoading();

        ConfirmPasswordReq req = new ConfirmPasswordReq();
        req.password = encryptPassword(this.password);

        CommonAppModel.confirmPassword(req, new HttpResultListener<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo resp) {
                hideLoading();
                if (resp.isSuccess()) {
                    // A verified password moves the wizard on to entering the new number.
                    step = 1;
                    updateStepUi();
                }
            }

            @Override
            public void onFailed(Exception exception, String errorMsg) {
                hideLoading();
            }
        });
    }




    /**
     * Appends the same fixed suffix used in BindPhoneActivity and returns EncryptUtil.encrypt of
     * the combined string.
     */
    public String encryptPassword(String realPwd) {
        String tempStr = realPwd + "0a3e6fcf915336c743fa4d97aff1acf5753d64356cff730f193ed3a155a71350fb765f0f6ec1d42a4b0697fe9dfaef9d9b52493a4065b0c6aa7722a543d989657b10b5989eb1a9841129758ac3be842a71f6a1e1e26d1281717fa82c7b7ac77622de8d7b28cdb56f2289c7bc1bd25e50181f25c36a65fb42b6c428318be395aa6d690e134c2e0c6880814538d3165a4149c88e0a12f70d06c946ed54560be08c";
        String finalStr = EncryptUtil.encrypt(tempStr);
        return finalStr;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 10:
                int num = (int) codeButton.getTag() - 1;
                if (num == 0) {
                    codeButton.setText("验证码");
                    codeButton.setClickable(true);
                    codeButton.setBackgroundResource(R.drawable.shape_btn_bule2);
                } else {
                    codeButton.setText(num + "s");
                    codeButton.setTag(num);
                    sendEmptyMessageDelayed(10, 1000);
                }
                break;
        }
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.codeBtnId) {
            requestChangePhone();
        } else if (id == R.id.passwordIconId) {
            // The toggle is gated to step 3 and flips the tag between "invisible" and "visible".
            if (this.step == 3) {
                String tag = (String) passwordIcon.getTag();
                if (tag.equals("invisible")) {
                    passwordIcon.setImageResource(R.drawable.icon_visible);
                    passwordIcon.setTag("visible");

                    inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else if (tag.equals("visible")) {
                    passwordIcon.setImageResource(R.drawable.icon_invisible);
                    passwordIcon.setTag("invisible");

                    inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        } else if (id == R.id.okBtnId) {
            // The ok button runs the request for the current step.
            if (this.step == 1) {
                this.requestChangePhone();
            } else if (this.step == 2) {
                this.confirmChange();
            } else if (this.step == 3) {
                this.submitPassword();
            }
        }

        else if ( id == R.id.forgetpwdTxtId) {
            // Opens RegisterActivity with extra_type 1 from the password step.
            Intent i=new Intent(this, RegisterActivity.class);
            i.putExtra("extra_type",1);
            startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent flag and the white status bar color are both applied before
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarUtil.setStatusBarColor(this,0xFFFFFFFF, true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);

        // A null or empty extra becomes "", so the step 1 tip never shows "null".
        this.mainAccount = getIntent().getStringExtra("MAIN_ACCOUNT");
        if (TextUtils.isEmpty(this.mainAccount))
            this.mainAccount = "";

        initViews();
        updateStepUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeMessages(10);
    }
}
