/*
 * Form for reporting a card as scrapped or lost. onCreate takes an UnCardResponseVo from the
 * "QRSN" extra, and initView shows its serial number. Tapping the reason field opens a
 * ReasonDialog filled from AppSession, and ReasonSelectListener writes the choice into reasonText.
 * The sure button calls submit, which sends an InvalidCardReq with the card id, reason and remark.
 * InvalidCardListener then finishes the screen on success or shows a failure toast.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.InvalidCardReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UnCardResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.AppSession;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;
import com.dorreza.primarylibrary.commentlibrary.widget.ReasonDialog;

public class QRLostActivity extends com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity implements android.view.View.OnClickListener {

    /**
     * Must be non-null and carry a shiny card, because both initView and submit call getShinyCard
     * on it.
     */
    UnCardResponseVo card;

    private TextView cardNumText;

    /**
     * Package-private so ReasonSelectListener can write the chosen reason into it.
     */
    TextView reasonText;

    private EditText remarkEdit;

    private TextView tipText;

    private Button sureButton;

    private RelativeLayout activityLayout;

    /**
     * Created on the first tap of the reason field and reused after that. The reason list is
     * therefore read from AppSession once per activity instance.
     */
    private ReasonDialog reasonDialog;

    /**
     * card must be set first, because its serial number is read here.
     */
    private void initView() {
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.setTitle("报废或报失");
        this.cardNumText = (TextView) findViewById(ResourceIds.ed_card_num);
        this.reasonText = (TextView) findViewById(ResourceIds.ed_reason);
        this.remarkEdit = (EditText) findViewById(ResourceIds.ed_msg);
        this.tipText = (TextView) findViewById(ResourceIds.textView);
        this.sureButton = (Button) findViewById(ResourceIds.rp_sure);
        this.activityLayout = (RelativeLayout) findViewById(ResourceIds.activity_qrlost);
        this.cardNumText.setText(this.card.getShinyCard().getSn());
        this.reasonText.setOnClickListener(this);
        this.sureButton.setOnClickListener(this);
    }

    private void submit() {
        // The reason is trimmed, so whitespace-only input such as "  " becomes "" and is rejected
        // with a toast.
        String trim = this.reasonText.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            Toast.makeText(this, "原因不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        InvalidCardReq invalidCardReq = new InvalidCardReq();
        // Concatenating with "" turns the numeric id into text, for example 42 into "42".
        invalidCardReq.shinyCardid = "" + this.card.getShinyCard().getId();
        invalidCardReq.reason = trim;
        // The remark is optional. It is trimmed and sent even when it is empty.
        invalidCardReq.remark = this.remarkEdit.getText().toString().trim();
        CommonAppModel.invalidCard(invalidCardReq, new InvalidCardListener(this));
    }

    @Override
    public void onClick(View view) {
        // Clicks from any view other than these two are ignored.
        if (view.getId() == ResourceIds.rp_sure) {
            submit();
        } else if (view.getId() == ResourceIds.ed_reason) {
            if (this.reasonDialog == null) {
                this.reasonDialog = new ReasonDialog(this, AppSession.getInstance().getReasons());
                this.reasonDialog.setReasonCallback(new ReasonSelectListener(this));
            }
            this.reasonDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrlost);
        // ReportLostClickListener puts QRActivity's card under "QRSN". This must run before
        // initView, which reads the card.
        this.card = (UnCardResponseVo) getIntent().getSerializableExtra("QRSN");
        initView();
    }
}
