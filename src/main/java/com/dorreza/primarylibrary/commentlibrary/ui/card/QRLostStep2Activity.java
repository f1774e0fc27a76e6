/*
 * Collects the reason for reporting a physical card lost and submits it. onCreate takes the card
 * passed from the password step under the "Cards_LostVo" extra. initViews binds the widgets and
 * the loading dialog. fillForm shows the user type, locks the name and card number, and fills the
 * reason spinner from LostReasonTypeEnum. Choosing a reason stores its number in lostReasonType,
 * which submitLost sends along with the card id and the free text. A successful reply sets the
 * QRActivity.needRefresh flag and closes the screen; a failure shows a retry toast.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.card;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CardLostResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CardsLostVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.LostReasonTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CardLostReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;

import java.util.ArrayList;
import java.util.List;

public class QRLostStep2Activity extends BaseActivity implements View.OnClickListener {

    private TextView userTypeText;

    private EditText userNameEdit;

    private EditText cardNoEdit;

    private Spinner reasonSpinner;

    private EditText reasonEdit;

    private TextView reasonText;

    private Button commitButton;

    private Dialog loadingDialog;

    private CardsLostVo lostCard;

    /**
     * Boxed so it can stay null; it is only set when the spinner listener finds the selected name
     * in the enum's name map.
     */
    private Integer lostReasonType;

    private List<String> reasonNames = new ArrayList<String>();

    private void initViews(){
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
       TitleBar2 title = new TitleBar2(this);
        title.setTitle("实体卡报失");
        userTypeText = (TextView) findViewById(R.id.userTypeTxtId);
        userNameEdit = (EditText) findViewById(R.id.userEditId);
        cardNoEdit = (EditText) findViewById(R.id.cardEditId);
        reasonEdit = (EditText) findViewById(R.id.reasonEditId);
        commitButton = (Button) findViewById(R.id.commitBtnId);
        commitButton.setOnClickListener(this);
        reasonSpinner = (Spinner) findViewById(R.id.spinnerId);
        reasonText = (TextView) findViewById(R.id.spinnerTxtId);
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "提交中...");
    }


    private void fillForm(){

        // Any user type other than 0 is shown as teacher.
        if(SessionManager.getInstance().getUserType() == 0){
            userTypeText.setText("学生");
        }else{
            userTypeText.setText("老师");
        }

        // Without a card from the previous step, the name, card number and spinner stay empty, and
        // submitLost later sends nothing.
        if(lostCard != null){

            // The empty-string prefix turns the value into text, so a null name or card number
            // would appear as the word null.
            userNameEdit.setText(""+lostCard.getName());
            // The request is built from the card's id, not from the text shown in these disabled
            // fields.
            userNameEdit.setEnabled(false);

            cardNoEdit.setText(""+lostCard.getCardNo());
            cardNoEdit.setEnabled(false);

            LostReasonTypeEnum[] types = LostReasonTypeEnum.values();
            // Spinner rows follow the enum's declaration order. fillForm runs once from onCreate,
            // so the list is filled only once.
            for(LostReasonTypeEnum type : types){
                reasonNames.add(type.getName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_simple_spinner, R.id.itemTxtId, reasonNames);
            reasonSpinner.setAdapter(adapter);

            reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    reasonText.setText(item);
                    // The displayed name is mapped back to its enum. If the map has no entry for
                    // it, lostReasonType keeps whatever it held before.
                    LostReasonTypeEnum reasonTypeEnum = LostReasonTypeEnum.getNameMap().get(item);
                    if(reasonTypeEnum != null){
                        lostReasonType = reasonTypeEnum.getNo();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    private void submitLost(){
        // The request is built as is: lostReasonType may be null if no selection was recorded, and
        // the reason text may be empty.
        if(lostCard != null){
            CardLostReq request = new CardLostReq();
            request.id = lostCard.getId();
            request.lostReasonType = lostReasonType;
            request.reason = reasonEdit.getText().toString();
            loadingDialog.show();
            CommonAppModel.cardsLost(request, new HttpResultListener(){

                @Override
                public void onSuccess(BaseResponseVo response) {
                    handleSuccess((CardLostResponseVo) response);
                }

                public void handleSuccess(CardLostResponseVo resp) {
                    if (!isFinishing()) {
                        loadingDialog.dismiss();

                        if(resp.isSuccess()) {
                            // The flag is static, so it stays set after this activity is
                            // destroyed; only a successful reply sets it.
                            QRActivity.needRefresh = true;
                            finish();
                        }

                    }

                }

                @Override
                public void onFailed(Exception ex,String desc) {
                    if(!isFinishing()) {
                        loadingDialog.dismiss();
                        Toast.makeText(QRLostStep2Activity.this, "报失失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.commitBtnId){
            submitLost();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImageLoader2.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrlost_step2);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            Object obj = bundle.get("Cards_LostVo");
            // The instanceof test already rejects null; an object of any other type under this key
            // leaves lostCard null.
            if (obj != null && obj instanceof CardsLostVo) {
                lostCard = (CardsLostVo)obj;
            }
        }

        // initViews must come first, because fillForm writes into the views it binds.
        initViews();
        fillForm();
    }
}
