/*
 * Runs a three-step wizard, tracked in step, that binds a phone number to the account: enter the
 * number, enter the SMS check code, then optionally set a password. The single edit box feeds
 * whichever field belongs to the current step through the text watcher, and the ok button calls
 * that step's request method. Each successful server reply sets step and calls updateStepUi, which
 * relabels the screen and, for step 2, starts a 60-second countdown driven by delayed messages of
 * what 10 handled in handleMessage. The user info from the launching intent is turned into JSON
 * once in onCreate and sent with every request.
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

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.UserInfoVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.JumpStateEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BindUserMsgConfirmReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BindUserMsgConfirmResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BindUserMsgReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BindUserMsgResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BindUserPassWordReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BindUserPassWordResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.UserAccountManager;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.EncryptUtil;
import com.google.gson.Gson;
import com.nornerio.StarPlan.Parent.R;

public class BindPhoneActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TitleBar2 titleBar;
    private TextView tipsText;
    private EditText inputEdit;
    private ImageView passwordIcon;
    private Button codeButton;
    private Button okButton;
    /**
     * Set only when the "userInfoKey" extra is a UserInfoVo; otherwise it stays null.
     */
    private UserInfoVo userInfoVo;

    /**
     * Returned by the step 1 bind request and sent back with the check code. It is null until that
     * request succeeds.
     */
    private Long accountId;
    // 1: phone number, 2: check code, 3: password
    private int step = 1;
    /**
     * Stays the empty string when no usable user info arrived, and is sent as-is in all three
     * requests.
     */
    private String userInfoJson = "";
    private String tipsMessage = "";
    private String inputHint = "";
    private String buttonText = "";
    /**
     * These three fields are filled by saveInput. Each keeps the last text typed while its step
     * was active, so an earlier value such as phoneNo survives after the box is cleared for the
     * next step.
     */
    private String phoneNo = "";
    private String checkCode = "";
    private String password = "";

    private void initViews() {

        StatusBarUtil2.fitTitleBar(this.getApplicationContext(), findViewById(R.id.title_bar_layout));

        titleBar=new TitleBar2(this);
        titleBar.setTitle("绑定手机号");

        tipsText = findViewById(R.id.tipsTxtId);

        inputEdit = findViewById(R.id.editViewId);
        // This also fires on the programmatic setText calls in updateStepUi, so clearing the box
        // for a new step disables the ok button and blanks that step's field.
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The ok button is enabled only while the box holds at least one character.
                if (!"".equals(s.toString())) {
                    okButton.setBackgroundResource(R.drawable.shape_btn_bule2);
                    okButton.setEnabled(true);
                } else {
                    okButton.setBackgroundResource(R.drawable.shape_btn_grey8);
                    okButton.setEnabled(false);
                }

                // The text is routed by the current step, so the same box fills three different
                // fields.
                saveInput(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordIcon = findViewById(R.id.passwordIconId);
        passwordIcon.setOnClickListener(this);

        codeButton =  findViewById(R.id.codeBtnId);
        codeButton.setOnClickListener(this);

        okButton =  findViewById(R.id.okBtnId);
        okButton.setOnClickListener(this);
    }

    /**
     * Any step value other than 1 to 3 is ignored.
     */
    private void saveInput(String content) {
        if (this.step == 1)
            this.phoneNo = content;
        else if (this.step == 2)
            this.checkCode = content;
        else if (this.step == 3)
            this.password = content;
    }

    /**
     * The caller must set step before calling this, and initViews must already have run because
     * the views are used here. Clearing the box in steps 2 and 3 triggers the watcher, which
     * stores "" into the new step's field.
     */
    private void updateStepUi() {
        if (this.step == 1) {
            this.tipsMessage = "绑定会让你的账号更安全";
            this.inputHint = "中国大陆手机号";
            this.buttonText = "收取验证码";

            // Step 1 does not clear the box, so any text already typed stays in place.
            inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

            passwordIcon.setVisibility(View.GONE);
            codeButton.setVisibility(View.GONE);


        } else if (this.step == 2) {
            this.tipsMessage = "验证码已发送至" + this.phoneNo;
            this.inputHint = "输入验证码";
            this.buttonText = "下一步";

            passwordIcon.setVisibility(View.GONE);
            codeButton.setVisibility(View.VISIBLE);

            this.checkCode = "";
            inputEdit.setText(this.checkCode);
            inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

            // The button tag holds the remaining seconds as an Integer. The button stays
            // unclickable until handleMessage counts the tag down to 0, which takes 60 ticks one
            // second apart.
            codeButton.setText("60s");
            codeButton.setTag(60);
            codeButton.setClickable(false);
            codeButton.setBackgroundResource(R.drawable.shape_btn_grey8);
            // This is the first tick. handleMessage reschedules each later tick itself.
            sendEmptyMessageDelayed( 10, 1000);

        } else if (this.step == 3) {
            this.password = "";
            inputEdit.setText("");
            passwordIcon.setImageResource(R.drawable.icon_invisible);
            // onClick reads this tag string to decide which way to toggle password visibility.
            passwordIcon.setTag("invisible");

            // Masked text input. The eye icon can switch it to visible.
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);

            this.tipsMessage = "为您的账号设置密码,\n完成后，可以通过手机号码和密码登录";
            this.inputHint = "输入字数不小于6位的密码";
            this.buttonText = "确定";

            passwordIcon.setVisibility(View.VISIBLE);
            codeButton.setVisibility(View.GONE);
        }

        // These lines are shared by all steps and apply the labels chosen above. An unknown step
        // reapplies the previous labels.
        inputEdit.setHint(this.inputHint);
        okButton.setText(this.buttonText);
        tipsText.setText(this.tipsMessage);
    }

    //绑定手机号
    private void requestBindPhone() {
        // Blocks an empty number before any network call. The toast text comes from resources.
        if (TextUtils.isEmpty(phoneNo)) {
            ToastUtil.show(getString(R.string.input_phone_tip));
            return;
        }

        // Every callback path below calls hideLoading to pair with this.
        showLoading();
        BindUserMsgReq req = new BindUserMsgReq();
        req.phoneNo = phoneNo;
        req.userInfoVo = userInfoJson;
        CommonAppModel.bindUserMsg(req, new HttpResultListener<BindUserMsgResponseVo>() {
            @Override
            public void onSuccess(BindUserMsgResponseVo resp) {
                hideLoading();
                // On a non-success reply, only the loading indicator is hidden and the wizard
                // stays on its current step.
                if (resp.isSuccess()) {
                    accountId = resp.getAccountId();
                    // Step must change before updateStepUi because that method switches on it.
                    // When the step 2 resend button calls this again, step stays 2, the code box
                    // is cleared and a new countdown is scheduled.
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

    //确认验证码
    private void confirmCode() {
        if (TextUtils.isEmpty(checkCode)) {
            ToastUtil.show(getString(R.string.input_code_tip));
            return;
        }

        showLoading();

        BindUserMsgConfirmReq req = new BindUserMsgConfirmReq();
        req.phoneNo = phoneNo;
        req.accountId = accountId;
        req.checkCode =checkCode;
        req.userInfoVo = userInfoJson;

        CommonAppModel.bindUserMsgConfirm(req, new HttpResultListener<BindUserMsgConfirmResponseVo>() {
            @Override
            public void onSuccess(BindUserMsgConfirmResponseVo resp) {
                hideLoading();
                if (resp.isSuccess()) {

                    // A null jump state, or a value matching none of the three enum entries,
                    // leaves the wizard on step 2 with nothing else done.
                    Integer jumpState = resp.getJumpState();
                    if (jumpState != null){
                        // The home page and register-student states are handled the same way:
                        // store the login, then open the main screen.
                        if (jumpState.equals(JumpStateEnum.JUMP_HOMEPAGE.getNo()) || jumpState.equals(JumpStateEnum.JUMP_REGISTER_STU_PAGE.getNo())) {

                            //保存登录信息
                            UserAccountManager.getInstance().clearAccount();
                            // The old account is cleared first, so the new token is not mixed with
                            // data from an earlier login.
                            UserAccountManager.getInstance().saveToken(resp.getToken());
                            if (resp.getAccountVo() != null) {
                                SessionManager.getInstance().saveAccount(resp.getAccountVo());

                            }
                            // Students are saved only when the list is non-null and non-empty.
                            // navigateToMain runs in both branches.
                            if (resp.getStudentVoArr() != null && resp.getStudentVoArr().size() > 0) {
                                SessionManager.getInstance().saveStudents(resp.getStudentVoArr());
                                navigateToMain();

                            } else {
                                navigateToMain();
                            }

                        } else if (jumpState.equals(JumpStateEnum.JUMP_SET_PASSWORD_PAGE.getNo())) {
                            // The server asks for a password, so the wizard moves on to the
                            // password step.
                            step = 3;
                            updateStepUi();
                        }
                    }
                }
            }

            @Override
            public void onFailed(Exception exception, String errorMsg) {
                hideLoading();
            }
        });
    }

    //设置密码
    private void submitPassword() {
        // There are two guards: an empty password is refused first, then one under 6 characters.
        // For example, "abc12" (5 characters) is refused with the error tip.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(getString(R.string.input_pwd_tip));
            return;
        }
        if(password.length()<6) {
            ToastUtil.show(getString(R.string.input_pwd_error_tip));
            return;
        }

        showLoading();

        BindUserPassWordReq req = new BindUserPassWordReq();
        // Reuses the phone number and check code captured in the earlier steps.
        req.phoneNo = phoneNo;
        req.checkCode = checkCode;
        req.realPassword = password;
        req.password = encryptPassword(password);
        req.userInfoVo = userInfoJson;
        CommonAppModel.bindUserPassWord(req, new HttpResultListener<BindUserPassWordResponseVo>() {
            @Override
            public void onSuccess(BindUserPassWordResponseVo resp) {
                hideLoading();
                if (resp.isSuccess()) {
                    //保存登录凭证
                    UserAccountManager.getInstance().clearAccount();
                    // This path saves only the token; it does not save account or student data as
                    // confirmCode does.
                    UserAccountManager.getInstance().saveToken(resp.getToken());
                    navigateToMain();
                }
            }

            @Override
            public void onFailed(Exception exception, String errorMsg) {
                hideLoading();
            }
        });
    }

    /**
     * Opens the main tab screen, clears the application-wide needLogin flag, and finishes this
     * activity so Back does not return to the wizard.
     */
    private void navigateToMain() {
        Intent intent = new Intent(BindPhoneActivity.this, MainTabActivity.class);
        this.startActivity(intent);

        FFApplication.instance.needLogin=false;
        this.finish();
    }

    /**
     * Appends a fixed constant suffix to the plain password and returns what EncryptUtil.encrypt
     * makes of the combined string. ChangePhoneActivity has an identical copy, so both produce the
     * same output for the same password.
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
                // The tag was set to an Integer in updateStepUi; the cast unboxes it.
                int num = (int)codeButton.getTag() - 1;
                if (num == 0) {
                    codeButton.setText("验证码");
                    codeButton.setClickable(true);
                    codeButton.setBackgroundResource(R.drawable.shape_btn_bule2);
                } else {
                    codeButton.setText(num + "s");
                    codeButton.setTag(num);

                    sendEmptyMessageDelayed( 10, 1000);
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

        // The code button is shown only in step 2, where pressing it asks the server to send the
        // code again.
        if ( id == R.id.codeBtnId) {

            requestBindPhone();

        }


        else  if (id == R.id.passwordIconId) {

            // The toggle works only in step 3, the only step that shows the icon.
            if (this.step == 3) {
                String tag = (String) passwordIcon.getTag();
                // The tag flips between "invisible" and "visible", and the input type is switched
                // to match.
                if (tag.equals("invisible")) {
                    passwordIcon.setImageResource(R.drawable.icon_visible);
                    passwordIcon.setTag("visible");

                    inputEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else if (tag.equals("visible")) {
                    passwordIcon.setImageResource(R.drawable.icon_invisible);
                    passwordIcon.setTag("invisible");

                    inputEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }
            }

        }



        else  if (id == R.id.okBtnId) {

            // The ok button runs the request for the current step.
            if (this.step == 1) {
                this.requestBindPhone();
            } else if (this.step == 2) {
                this.confirmCode();
            } else if (this.step == 3) {
                this.submitPassword();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag is added before super.onCreate, for API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        // Extras may be missing entirely, in which case user info stays empty.
        Bundle b = getIntent().getExtras();

        if (b != null){
            Object obj = b.get("userInfoKey");

            if (obj != null) {
                // A value of any other type is ignored, and userInfoJson stays "".
                if(obj instanceof UserInfoVo) {
                    userInfoVo = (UserInfoVo) obj;
                    userInfoJson = new Gson().toJson(userInfoVo);
                }
            }
        }

        // initViews must run before updateStepUi, which relies on the views it finds.
        initViews();
        updateStepUi();
    }

}
