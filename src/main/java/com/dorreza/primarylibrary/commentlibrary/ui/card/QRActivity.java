/*
 * Shows a student's library card as a QR code. onCreate reads a StudentVo from the "key_student"
 * extra and fills in the header image, name, school and class. onResume calls loadCard each time,
 * and CardQueryListener writes the result back into the package-private fields titleBar, card,
 * qrCodeImage, cardNumText and activateButton. The title bar's "报失" button opens QRLostActivity
 * through ReportLostClickListener, which reads card. The activate button opens QRAddCardActivity
 * with the student id.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.ColorRes;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UnCardResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class QRActivity extends com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity implements android.view.View.OnClickListener {

    private StudentVo student;

    /** Set when a card was reported lost elsewhere; the card is reloaded on every resume anyway. */
    static boolean needRefresh;

    /**
     * Package-private so CardQueryListener can show or hide the right button.
     */
    TitleBarHelper titleBar;

    /**
     * Holds the latest successful lookup. It stays null until CardQueryListener stores one.
     */
    UnCardResponseVo card;

    private CircleImageView headerImage;

    private TextView nameText;

    private TextView detailText;

    private RelativeLayout babyLayout;

    ImageView qrCodeImage;

    TextView cardNumText;

    private RelativeLayout activityLayout;

    /**
     * Shown after a failed lookup and hidden after a successful one.
     */
    Button activateButton;

    /**
     * student must already be set, because its fields are read here. A null student throws
     * NullPointerException.
     */
    private void initView() {
        this.titleBar = new TitleBarHelper(this);
        this.titleBar.setTitle("我的借书码");
        this.titleBar.setRightButton("报失", new ReportLostClickListener(this));
        this.titleBar.setBackgroundRes(ColorRes.transparent);
        this.headerImage = (CircleImageView) findViewById(ResourceIds.iv_header);
        this.nameText = (TextView) findViewById(ResourceIds.tv_name);
        this.detailText = (TextView) findViewById(ResourceIds.tv_detail);
        this.babyLayout = (RelativeLayout) findViewById(ResourceIds.layout_baby);
        this.qrCodeImage = (ImageView) findViewById(ResourceIds.qrcode);
        this.cardNumText = (TextView) findViewById(ResourceIds.tv_card_num);
        this.activityLayout = (RelativeLayout) findViewById(ResourceIds.activity_qr);
        this.activateButton = (Button) findViewById(ResourceIds.qr_activate);
        ImageLoader.displayImage(this.headerImage, this.student.headUrl);
        this.nameText.setText(this.student.name);
        // A null class name becomes empty. For example, schoolName "A" with no class shows "A  "
        // rather than "A  null".
        String className = this.student.classesName == null ? "" : this.student.classesName;
        this.detailText.setText(this.student.schoolName + "  " + className);
        this.activateButton.setOnClickListener(this);
    }

    /**
     * Sends the student id as BasePageReq.id. The reply is handled by CardQueryListener.
     */
    private void loadCard() {
        BasePageReq baseReq = new BasePageReq();
        baseReq.id = this.student.id;
        CommonAppModel.getCard(baseReq, new CardQueryListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceIds.qr_activate) {
            Intent intent = new Intent(this, QRAddCardActivity.class);
            // QRAddCardActivity reads this value with getLongExtra and a default of 0.
            intent.putExtra("id", this.student.getId());
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImageLoader.setupActivity(this);
        setContentView(R.layout.activity_qr);
        // Must come before initView, which reads this student.
        this.student = (StudentVo) getIntent().getSerializableExtra("key_student");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only in onCreate, shows the current card state after
        // returning from QRAddCardActivity or QRLostActivity.
        loadCard();
    }
}
