/*
 * Builds the parent's home screen for the currently selected student: a profile header with
 * reading statistics, the latest reading plan's completion, a pager of unfinished tasks and an
 * advert pager. Network replies and clicks are handled by small package-private listener classes
 * that hold this fragment and write straight into its package-private fields, which is why
 * levelText, progressBar, taskViews, emptyText, currentPage, advertList and latestReadPlan are not
 * private. Each onResume rereads the student and requests the plan and the unfinished work again.
 * student must be set before the methods that read it run.
 */
package com.valnora.StarPlan.Parent.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AdvertVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AdvertTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.WorkStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.AdverReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LatestReadPlanResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.dialog.StudentChooseDialog;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.dorreza.primarylibrary.commentlibrary.util.WebPageOpener;
import com.dorreza.primarylibrary.commentlibrary.widget.AdverPager;
import com.dorreza.primarylibrary.commentlibrary.widget.ConfirmDialog;

import com.valnora.StarPlan.Parent.engine.net.ParentApi;
import com.nornerio.StarPlan.Parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * the home page fragment
 */
public class ReadPlanHomeFragment extends BaseFragment implements View.OnClickListener {

    private CircleImageView headerImage;
    private TextView nameText;
    private TextView detailText;
    private Button testButton;
    private TextView readNum1Text;
    private TextView readNum2Text;
    private TextView readNum3Text;
    private TextView titleText;
    TextView levelText;
    ProgressBar progressBar;

    private RelativeLayout babyLayout;
    private RelativeLayout readPlanLayout;

    private LayoutInflater inflater;

    private ViewPager taskPager;
    List<View> taskViews;
    TextView emptyText;
    public StudentVo student;

    /**
     * Index of the task page that the arrow buttons step from. TaskPageListener keeps it in line
     * with swipes, and UnfinishedWorkListener resets it to 0 for each new list.
     */
    int currentPage;

    CardView adCard;

    PagerAdapter taskAdapter = new TaskPagerAdapter(this);
    StudentChooseDialog readPlanDialog;
    List<AdvertVo> advertList;
    ConfirmDialog dialog;
    LatestReadPlanResponseVo latestReadPlan;

    AdverPager adverPager;

    /**
     * Puts a new AdverPager into the layout_ad container with replace, so an earlier pager in that
     * container is swapped out rather than stacked. Taps go to AdvertClickListener, which indexes
     * advertList.
     */
    private void initAdverPager() {

        adverPager = new AdverPager();
        getChildFragmentManager().beginTransaction().replace(R.id.layout_ad, adverPager, "ad_fragment").commit();

        adverPager.setListener(new AdvertClickListener(this));
    }


    /**
     * Requests header-type adverts; the reply goes to AdvertLoadListener, which is given this
     * fragment.
     */
    private void loadHeaderAdverts() {
        AdverReq req = new AdverReq();
        req.advertType = AdvertTypeEnum.HEADER_ADVERT.getNo();
        CommonAppModel.advert(req, new AdvertLoadListener(this) );

    }

    private void initViews(View contentView) {
        headerImage = (CircleImageView) contentView.findViewById(R.id.iv_header);
        nameText = (TextView) contentView.findViewById(R.id.tv_name);
        detailText = (TextView) contentView.findViewById(R.id.tv_detail);
        testButton = (Button) contentView.findViewById(R.id.btn_test);
        readNum1Text = (TextView) contentView.findViewById(R.id.rp_readnum1_txt);
        readNum2Text = (TextView) contentView.findViewById(R.id.rp_readnum2_txt);
        readNum3Text = (TextView) contentView.findViewById(R.id.rp_readnum3_txt);
        titleText = (TextView) contentView.findViewById(R.id.tv_rp_title);
        levelText = (TextView) contentView.findViewById(R.id.tv_rp_level);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar1);
        emptyText = (TextView) contentView.findViewById(R.id.tv_no_text);
        babyLayout = (RelativeLayout) contentView.findViewById(R.id.layout_baby);
        adCard = (CardView) contentView.findViewById(R.id.layout_adc);

        // Both arrows, the test button, the student area and the reading plan card all route to
        // this fragment's onClick, which switches on the view id.
        contentView.findViewById(R.id.iv_left).setOnClickListener(this);
        contentView.findViewById(R.id.iv_right).setOnClickListener(this);
        testButton.setOnClickListener(this);
        babyLayout.setOnClickListener(this);

        readPlanLayout = (RelativeLayout) contentView.findViewById(R.id.layout_read_plan);
        readPlanLayout.setOnClickListener(this);

        taskPager = (ViewPager) contentView.findViewById(R.id.vp_task);
        taskPager.setAdapter(taskAdapter);
        // The page listener copies swipes into currentPage, so arrow clicks continue from the page
        // actually shown.
        taskPager.addOnPageChangeListener(new TaskPageListener(this));

        initAdverPager();
        loadHeaderAdverts();
    }

    /**
     * Set after the first onResume, so onResume does not repeat the first-test prompt on later
     * resumes.
     */
    boolean loaded = false;

    /**
     * Rereads the current student from EnvConfig on every call, so a student picked in the chooser
     * shows up on the next refresh.
     */
    public void refreshStudentInfo(){


        student = EnvConfig.getInstance().getCurrentStudent();
        nameText.setText(student.name);
        detailText.setText(student.schoolName + "  " + student.classesName);
        ImageLoader.display(headerImage, student.getHeadUrl());
        // The numbers are turned into strings with "" + because TextView.setText(int) would treat
        // an int as a string resource id.
        readNum1Text.setText("" + student.rai);
        readNum2Text.setText("" + student.totalBorrowNo);
        readNum3Text.setText("" + student.totalWordCount);
    }

    /**
     * Uses the student set by the last refresh or by onCreateView. The dialog is kept in a field,
     * and its confirm button goes to FirstTestListener.
     */
    public void showFirstTestPrompt(){
        if( !student.firstTest ){
            dialog = new ConfirmDialog(getActivity(), student.getName()+"还没有参加阅读能力测试，快点来测试一下吧","");
            dialog.setConfirmCallback(new FirstTestListener(this));
            dialog.show();

        }
    }

    public void loadUnfinishedWork(){
        // requestTag comes from BaseFragment; the reply rebuilds taskViews through
        // UnfinishedWorkListener.
        ParentApi.unfinishedWork(student.getId(), requestTag, new UnfinishedWorkListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before the cached-view check, so the student is current even when rootView is
        // reused.
        student = EnvConfig.getInstance().getCurrentStudent();
        if (rootView == null) {
            this.inflater = inflater;
            rootView = inflater.inflate(R.layout.fragment_task2, null);
            initViews(rootView);
        } else {

            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }

        initViews(rootView);
        return rootView;
    }


    /**
     * Inflates one page per task with the inflater saved in onCreateView, so it must not run
     * before the first onCreateView. Each page is labelled "被打回：" plus the name for repulsed work
     * and "作业：" plus the name otherwise. It also shows the end time and opens the task detail on
     * click. An empty task list gives an empty list of pages.
     */
    public List<View> buildTaskViews(List<WorkListVo> tasks) {
        List<View> views = new ArrayList<View>();

        for (WorkListVo task : tasks) {
            View view = inflater.inflate(R.layout.vp_task_item, null);
            view.setTag(view);
            view.setOnClickListener(new TaskClickListener(this));

            // This second setTag replaces the first, so the tag TaskClickListener reads back is
            // the WorkListVo.
            view.setTag(task);

            if (task.getWorkStatus() == WorkStatusEnum.REPULSE.getNo()) {
                TextView titleText = (TextView) view.findViewById(R.id.tv_title);
                titleText.setText("被打回：" + task.getName());
            } else {
                TextView titleText = (TextView) view.findViewById(R.id.tv_title);
                titleText.setText("作业：" + task.getName());
            }
            TextView endTimeText = (TextView) view.findViewById(R.id.tv_end_time);
            endTimeText.setText("结束时间：" + task.getInvalidTime());
            views.add(view);
        }
        return views;
    }


    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    //拉取最新的一个阅读计划
    public void loadLatestReadPlan(){
        ParentApi.latestReadPlan(new LatestPlanListener(this));

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layout_baby:
                //我的宝贝
                readPlanDialog = new StudentChooseDialog(getActivity());
                readPlanDialog.setListener(new StudentUpdateListener(this));
                readPlanDialog.show();
                break;

            case R.id.btn_test:
                //测试
                WebPageOpener.getInstance().openRai(getActivity());
                break;

            // Steps one page left. At page 0 the decrement is undone and the pager is left where
            // it is: 0 becomes -1, then goes back to 0.
            case R.id.iv_left:
                currentPage--;
                if (currentPage < 0) {
                    currentPage = 0;
                } else {
                    taskPager.setCurrentItem(currentPage);
                }
                break;

            // Moves one page right, clamped at taskViews.size() - 1. With no tasks the index
            // becomes -1; nothing happens until taskViews is loaded.
            case R.id.iv_right:
                if (taskViews == null) {
                    break;
                }
                currentPage++;
                if (currentPage > taskViews.size() - 1) {
                    currentPage = taskViews.size() - 1;
                } else {
                    taskPager.setCurrentItem(currentPage);
                }
                break;

            // The plan is fetched again on each tap, and ReadPlanClickListener opens the plan
            // screen once a successful reply arrives.
            case R.id.layout_read_plan:
                //点击阅读计划
                ParentApi.latestReadPlan(new ReadPlanClickListener(this));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshStudentInfo();
        loadLatestReadPlan();
        loadUnfinishedWork();
        // Only the first resume shows the prompt from here; StudentUpdateListener calls
        // showFirstTestPrompt itself after a student change.
        if( !loaded ) {
            showFirstTestPrompt();
            loaded = true;
        }
    }

}
