/*
 * Shows the activation code that the user reported as wrong, taken from the StudentActivateVo in
 * the DATA extra, beside a help hint whose coloured part links to customer service. Both the back
 * icon and the back button finish the screen. The repeat button opens a fresh ActiveCodeActivity
 * and closes this one. The help text opens customer service.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentActivateVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.CustomerServiceUtil;
import com.nornerio.StarPlan.Parent.R;

public class ActiveCodeEorrorActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ImageView backIcon;
    private Button backButton;
    private Button repeatButton;
    private TextView helpText;
    private TextView activeCodeText;
    private StudentActivateVo studentInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_code_error);
        // May be null if the caller omitted the DATA extra; showHint checks for this before
        // reading the code.
        studentInfo = (StudentActivateVo)getIntent().getSerializableExtra("DATA");
        initViews();
        // Must run after initViews, because it writes into the text views looked up there.
        showHint();
    }

    private void initViews(){
        backIcon = (ImageView) findViewById(R.id.btn_back);
        backIcon.setOnClickListener(this);

        activeCodeText = (TextView) findViewById(R.id.activeCodeTxtId);

        helpText = (TextView) findViewById(R.id.csdHelpTxtId);
        helpText.setOnClickListener(this);

        repeatButton = (Button) findViewById(R.id.repeatBtnId);
        repeatButton.setOnClickListener(this);

        backButton = (Button) findViewById(R.id.backBtnId);
        backButton.setOnClickListener(this);
    }

    private void showHint(){
        String hint = "*请检查输入的激活码是否正确。若确认输入无误，请联系<font color=\"#22b2e1\">在线客服</font>进行纠正。";

        // Html.fromHtml renders the font tag, so the customer-service phrase appears in the link
        // colour. The whole TextView is what responds to clicks.
        helpText.setText(Html.fromHtml(hint));
        // With no record or an empty code, the code text keeps whatever the layout defines.
        if(studentInfo != null && !TextUtils.isEmpty(studentInfo.activationCode)){
            activeCodeText.setText(studentInfo.activationCode);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The top-bar icon and the bottom button share one action.
            case R.id.btn_back:
            case R.id.backBtnId:
                onBackPressed();
                break;
            case R.id.repeatBtnId:
                // A new code-entry screen is started and this one finishes, so pressing back there
                // does not return to this error page.
                Intent intent = new Intent(this, ActiveCodeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.csdHelpTxtId:
                CustomerServiceUtil.open(this);
                break;

        }
    }
}
