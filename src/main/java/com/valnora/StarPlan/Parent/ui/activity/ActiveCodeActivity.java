/*
 * Runs the activation-code entry screen. The typed code is trimmed and must be non-empty, then
 * sent to ParentApi.activateStudent with a loading indicator showing. On a successful response,
 * the returned student record, with the typed code copied into it, is forwarded to
 * AddKindsInfoActivity2 together with skipType and a flag asking that screen to consider its
 * confirmation dialog. skipType comes from the launching intent and also decides, with
 * RecordConfig's count, whether the link to AddStudentInfoActivity is shown. The clear button's
 * visibility follows whether the input is empty.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentActivateVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ActivateStudentReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ActivateStudentResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.RecordConfig;
import com.valnora.StarPlan.Parent.engine.net.ParentApi;
import com.valnora.StarPlan.Parent.ui.activity.userinfo.AddStudentInfoActivity;
import com.nornerio.StarPlan.Parent.R;

public class ActiveCodeActivity extends BaseFragmentActivity implements View.OnClickListener {
    private int skipType;
    private ImageView backButton;
    private Button submitButton;
    private TextView tryText;
    private EditText codeInput;
    private ImageButton cleanButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag is added only on API 19 and above, and before the content
        // view is inflated.
        if (Build.VERSION.SDK_INT >= 19)
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_code);

        // Defaults to 0 when the extra is absent. The value 1 hides the try link and is passed on
        // unchanged to the next screen.
        skipType = getIntent().getIntExtra("skip_type_key", 0);
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance receives a new intent, any code typed earlier is cleared. The
        // null check covers an instance whose views were never looked up.
        if (codeInput != null)
            codeInput.setText("");
    }

    private void initViews() {

        backButton = (ImageView) findViewById(R.id.btn_back);
        codeInput = (EditText) findViewById(R.id.et_name);
        cleanButton = (ImageButton) findViewById(R.id.cleanBtnId);
        submitButton = (Button) findViewById(R.id.btn_commit);
        tryText = (TextView) findViewById(R.id.tryTxtId);

        // The try link is visible only if RecordConfig has a positive count and skipType is not 1.
        // The skipType check runs afterwards and overrides the first result: a count of 3 with
        // skipType 1 still ends as GONE.
        if (RecordConfig.getInstance().getCount() > 0) {
            tryText.setVisibility(View.VISIBLE);
        } else {
            tryText.setVisibility(View.GONE);
        }
        if (skipType == 1) {
            tryText.setVisibility(View.GONE);
        }
        cleanButton.setOnClickListener(this);
        tryText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the clear button whenever the text becomes empty and shows it as soon as
                // any text exists. The GONE check skips a redundant visibility change while the
                // button is already showing.
                if (s.toString().equals(""))
                    cleanButton.setVisibility(View.GONE);
                else if (cleanButton.getVisibility() == View.GONE)
                    cleanButton.setVisibility(View.VISIBLE);
            }
        });
    }

    private void submitCode() {
        // Trimming makes a whitespace-only entry count as empty, so it is stopped by the toast
        // below and never sent.
        String activeCode = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(activeCode)) {
            Toast.makeText(this, "请输入激活码", Toast.LENGTH_SHORT).show();
            return;
        }
        final ActivateStudentReq req = new ActivateStudentReq();
        req.activationCode = activeCode;
        // The loading indicator shown here is hidden in both the failure callback and the success
        // handler.
        this.showLoading();
        ParentApi.activateStudent(req, new HttpResultListener() {

            @Override
            public void onSuccess(BaseResponseVo responseVo) {
                // The cast relies on activateStudent delivering an ActivateStudentResponseVo to
                // this listener.
                onActivateResponse((ActivateStudentResponseVo) responseVo);
            }

            @Override
            public void onFailed(Exception ex, String msg) {
                ActiveCodeActivity.this.hideLoading();

            }

            public void onActivateResponse(ActivateStudentResponseVo responseVo) {
                ActiveCodeActivity.this.hideLoading();
                if (responseVo.isSuccess()) {
                    Intent intent = new Intent(ActiveCodeActivity.this, AddKindsInfoActivity2.class);
                    StudentActivateVo studentVo = responseVo.getStudentActivateVo();
                    // The returned record lacks the code, so it is copied in here.
                    // AddKindsInfoActivity2 resends it in its own request, uses it for
                    // SessionManager.shouldShowCheck, and passes it on to the error screen for
                    // display.
                    studentVo.activationCode = req.activationCode;
                    intent.putExtra("DATA", studentVo);
                    intent.putExtra("skip_type_key", skipType);
                    // Always true from this screen. AddKindsInfoActivity2 still shows its
                    // StudentInfoDialog only if SessionManager also agrees for this code.
                    intent.putExtra("IS_SHOW_CHECKDIALOG", true);
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        // Back simply finishes this screen; the back icon routes here as well.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            submitCode();

        } else if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tryTxtId) {
            // Started with the application context rather than the activity.
            Intent intent = new Intent(this.getApplicationContext(), AddStudentInfoActivity.class);
            startActivity(intent);

        } else if (v.getId() == R.id.cleanBtnId) {
            // Hidden directly so the button disappears at once. Setting empty text would also hide
            // it through the TextWatcher.
            cleanButton.setVisibility(View.GONE);
            codeInput.setText("");
        }
    }
}
