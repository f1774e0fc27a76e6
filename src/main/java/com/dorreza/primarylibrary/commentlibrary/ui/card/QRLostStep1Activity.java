/*
 * Checks the user's password before the physical card loss flow goes on. The commit button runs a
 * local length check, then sends an auth request through CommonAppModel. A successful reply with
 * card data opens QRLostStep2Activity, carrying that card under the "Cards_LostVo" key, and closes
 * this screen. One loading dialog, created in initViews, is shown during the request and dismissed
 * in both callbacks. The forgot-password link opens another screen with request code 1001, and a
 * RESULT_OK return clears the field.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.card;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CardLostAuthResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CardsLostVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CardLostAuthReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.UserAccountManager;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;

public class QRLostStep1Activity extends BaseActivity implements View.OnClickListener {

    private EditText pwdEditText;

    private TextView forgetPwdText;

    private Button commitButton;

    private Dialog loadingDialog;

    /**
     * Must run after setContentView, because every lookup here reads the inflated layout. It also
     * creates the dialog that checkPasswordAndAuth shows, so a commit click relies on this having
     * run.
     */
    private void initViews(){
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
        TitleBar2 title = new TitleBar2(this);
        title.setTitle("实体卡报失");
        pwdEditText = (EditText) findViewById(R.id.pwdEditId);
        forgetPwdText = (TextView) findViewById(R.id.forgetpwdTxtId);
        forgetPwdText.setOnClickListener(this);
        commitButton = (Button) findViewById(R.id.commitBtnId);
        commitButton.setOnClickListener(this);

        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "验证中...");
    }
    /**
     * Validation happens before any request is sent. The text is trimmed first, so a field of
     * spaces counts as empty and gets the input prompt. Anything under six characters, such as
     * "12345", gets the error tip.
     */
    private void checkPasswordAndAuth(){
        String pwd = pwdEditText.getText().toString().trim();
        if(TextUtils.isEmpty(pwd)){
            ToastUtil.show(getString(R.string.input_pwd_tip));
        }else if(pwd.length() < 6){
            ToastUtil.show(getString(R.string.input_pwd_error_tip));
        }else{
            loadingDialog.show();
            CardLostAuthReq req = new CardLostAuthReq();
            // The password is sent in the form produced by UserAccountManager, never as the typed text.
            req.password = UserAccountManager.getInstance().encryptPassword(pwd);
            CommonAppModel.cardsLostAuth(req, new HttpResultListener(){

                @Override
                public void onSuccess(BaseResponseVo response) {
                    handleSuccess((CardLostAuthResponseVo) response);
                }

                public void handleSuccess(CardLostAuthResponseVo resp){
                    // The reply can arrive after the screen has started finishing; in that case
                    // the dialog and navigation steps are skipped.
                    if(!isFinishing()) {
                        loadingDialog.dismiss();

                        // Only a successful reply that carries card data moves on. Otherwise the
                        // dialog just closes and the user stays here with the typed password.
                        if(resp.isSuccess()){
                            CardsLostVo card = resp.getCardsLostVo();
                            if(card != null){
                                Intent intent = new Intent(QRLostStep1Activity.this, QRLostStep2Activity.class);
                                Bundle bundle = new Bundle();
                                // This key must match the one QRLostStep2Activity reads in
                                // onCreate, or step 2 opens with no card and its form stays empty.
                                bundle.putSerializable("Cards_LostVo", card);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // Because this screen is finished, Back from step 2 does not
                                // return to password entry.
                                finish();
                            }
                        }

                    }
                }

                @Override
                public void onFailed(Exception ex,String desc) {
                    // A failure only closes the dialog; no message is shown on this screen.
                    if(!isFinishing()) {
                        loadingDialog.dismiss();

                    }
                }

            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code passed to startForgetPassword in onClick; results for other
        // codes are ignored here.
        if(requestCode == 1001) {
            //改变密码后，清空当前输入
            if(resultCode == RESULT_OK){
                pwdEditText.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.forgetpwdTxtId){

            FFApplication.appNavigator.startForgetPassword(this, 1001);

        }else if(id == R.id.commitBtnId){
            checkPasswordAndAuth();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImageLoader2.init(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or its findViewById lookups find nothing.
        setContentView(R.layout.activity_qrlost_step1);
        initViews();
    }
}
