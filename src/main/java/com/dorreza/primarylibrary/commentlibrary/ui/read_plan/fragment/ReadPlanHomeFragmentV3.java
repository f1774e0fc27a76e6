/*
 * Shows the reading-plan home screen for the session's current student. The screen has a header
 * with name, star name, avatar and level icon, a list of home items fetched from the server, and
 * buttons to achievements, ranking, a test page and an optional tip link. refreshData reads the
 * current student from SessionManager, fills the header and calls loadHomePage. loadHomePage sends
 * the student's id to CommonAppModel.homePage and hands the returned list to the adapter. The root
 * view is inflated once and cached, so views wired in initViews survive later onCreateView calls.
 * Tapping the name opens a student picker whose selection re-runs refreshData.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.MaskVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HomePageResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseWorkFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter.ReadPlanHomeAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.dialog.StudentSelectDialog;
import com.dorreza.primarylibrary.commentlibrary.util.ActivityNav;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.WebPageOpener;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReadPlanHomeFragmentV3 extends BaseFragment implements View.OnClickListener {

    private CircleImageView headImg;
    private ImageView levelImg;
    private RelativeLayout headLayout;
    private TextView nameText;
    private TextView detailText;
    private RelativeLayout babyLayout;

    private MeasureListView homeList;
    private ReadPlanHomeAdapter adapter;
    private Button achievementBtn;
    private Button rankingBtn;
    private Button testBtn;
    private TextView tipsText;
    /**
     * Link opened when the tip text is tapped; showTips sets it together with the tip text and
     * clears it to null whenever it hides the tip.
     */
    private String jumpUrl;

    private LayoutInflater inflater;
    /**
     * Read from SessionManager in refreshData; while it is null the header is not filled and no
     * home list is requested.
     */
    public StudentVo student;


    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    private void initViews(View v) {

        levelImg = (ImageView) v.findViewById(R.id.img_level);
        headImg = (CircleImageView) v.findViewById(R.id.iv_header);
        headLayout = (RelativeLayout) v.findViewById(R.id.layout_head);
        nameText = (TextView) v.findViewById(R.id.tv_name);
        detailText = (TextView) v.findViewById(R.id.tv_detail);
        babyLayout = (RelativeLayout) v.findViewById(R.id.layout_baby);
        homeList = (MeasureListView) v.findViewById(R.id.lv_home);
        achievementBtn = (Button) v.findViewById(R.id.btn_home_achievement);
        achievementBtn.setOnClickListener(this);
        rankingBtn = (Button) v.findViewById(R.id.btn_home_ranking);
        rankingBtn.setOnClickListener(this);
        testBtn = (Button) v.findViewById(R.id.btn_home_test);
        testBtn.setOnClickListener(this);
        nameText.setOnClickListener(this);
        tipsText = (TextView) v.findViewById(R.id.readTestTipsTxtId);
        tipsText.setOnClickListener(this);
        adapter = new ReadPlanHomeAdapter(getActivity());
        homeList.setAdapter(adapter);
    }


    /**
     * Does nothing without a student. If the response's isSuccess is false, or the request fails,
     * the adapter keeps the list it already had.
     */
    private void loadHomePage() {
        if (student != null) {
            CommonAppModel.homePage(student.getId(), new HttpResultListener<HomePageResponseVo>() {
                @Override
                public void onSuccess(HomePageResponseVo data) {
                    if (data.isSuccess()) {

                        adapter.setHomeList(data.getHomeVoArr());
                    }
                }
                @Override
                public void onFailed(Exception e, String message) {
                }
            });
        }
    }


    /**
     * Re-reads the student on every call, so a change made through the session, such as by the
     * student picker, shows up here. It uses the header views, so it must run after initViews.
     * With no student set, the header keeps its previous content.
     */
    public void refreshData(){
        student = SessionManager.getInstance().getCurrentStudent();
        if(student != null) {
            nameText.setText(student.name);
            detailText.setText(student.starName);
            ImageLoader2.loadImage(headImg, student.getHeadUrl());
            ImageLoader2.loadImageWithPlaceholder(levelImg, student.starFileUrl, R.drawable.home_icon_moon);
            loadHomePage();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_home_achievement) {

            ActivityNav.startAchievement(getActivity());
        } else if (v.getId() == R.id.btn_home_ranking) {

            ActivityNav.startRanking(getActivity());
        } else if (v.getId() == R.id.btn_home_test) {

            WebPageOpener.getInstance().openRai(getActivity());
        } else if (v.getId() == R.id.tv_name) {
            // Id of the student shown before the picker opens, or 0 when there is none; the
            // dismiss listener compares the refreshed student against it.
            long id =student!=null? student.getId():0L;
            StudentSelectDialog dia = new StudentSelectDialog(getActivity());
            dia.setOnStudentSelectedListener(new StudentSelectDialog.OnStudentSelectedListener() {
                @Override
                public void onStudentSelected(StudentVo value, int index) {

                    // Ignores value and reloads from the session, so the header follows whatever
                    // student the session holds after the selection.
                    ReadPlanHomeFragmentV3.this.refreshData();
                }
            });
            final long curId = id;
            dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Tell the host activity when another student was chosen
                    if(student != null && student.getId().intValue() != curId){
                        FragmentActivity ac = (FragmentActivity) getActivity();
                        // Only hosts that are a BaseWorkFragmentActivity are told; the null check
                        // covers a fragment already detached when the dialog closes.
                        if (ac != null && ac instanceof BaseWorkFragmentActivity)
                            ((BaseWorkFragmentActivity) ac).notifyStudentChanged(true);
                    }
                }
            });
            dia.show();


        } else if (v.getId() == R.id.readTestTipsTxtId) {
            // jumpUrl is null while the tip is hidden, so a tap then does nothing.
            if(!TextUtils.isEmpty(jumpUrl)) {
                ActivityNav.openUrl(getActivity(), jumpUrl, true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the layout and wires the views; later calls reuse the same
        // rootView and views.
        if (rootView == null) {
            this.inflater = inflater;
            rootView = inflater.inflate(R.layout.fragment_readplan_home_v3,null);
            initViews(rootView);
        } else {
            // Reuse the cached view; detach it from its previous parent first
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeAllViews();
            }
        }
        // Runs on every view creation, so a reused view still shows the current student.
        refreshData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the home list each time the fragment starts; on the first show this follows the
        // load already started by refreshData in onCreateView.
        loadHomePage();
    }

    /**
     * Shows the tip only when maskVo has non-empty remind text; otherwise it clears text and link
     * and hides the view. It touches tipsText, so the view must already have been created.
     */
    public void showTips(MaskVo maskVo){
        if(maskVo!= null && !TextUtils.isEmpty(maskVo.getRemindInfo())){
            jumpUrl = maskVo.getJumpHtml();
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(maskVo.getRemindInfo());
        }
        else{
            jumpUrl = null;
            tipsText.setText("");
            tipsText.setVisibility(View.GONE);
        }
    }

}
