/*
 * Shows one reading plan: a header with a progress wheel, word counts, scores and labels sits
 * above a RecyclerView of the plan's books, with a footer add button. onCreate reads an optional
 * plan id, builds the header and list, and calls loadPlan, which requests the plan with
 * ReadPlanLoadListener; bindPlan fills the views from the ReadPlanVo. For the current plan, the
 * sort radio group splits the books into three tabs; a past plan shows all its books in one list.
 * Any activity returning a result triggers a reload.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dlazaro66.wheelindicatorview.RunningTextView;
import com.dlazaro66.wheelindicatorview.WeightedValue;
import com.dlazaro66.wheelindicatorview.WheelIndicatorView;
import com.dorreza.primarylibrary.ColorRes;
import com.dorreza.primarylibrary.R;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PlanBookVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadPlanVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter.PlanBookAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.dorreza.primarylibrary.commentlibrary.util.WebPageOpener;
import com.dorreza.primarylibrary.commentlibrary.widget.HeaderWrapperAdapter;
import com.dorreza.primarylibrary.commentlibrary.widget.RecyclerHeaderHelper;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;

public class ReadPlanActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private ImageView helpButton;
    private ImageView listButton;
    private TextView titleText;
    private RelativeLayout titleBarLayout;


    /**
     * Inflated without a parent and added as the list's header row, so most plan views are found
     * inside it rather than in the activity layout.
     */
    View headView;
    private TextView rangeText;
    private WheelIndicatorView wheelIndicator;
    private RunningTextView scoreText;

    private TextView hasReadText;
    private TextView targetText;
    private TextView readNumText;
    private TextView readDayText;
    private TextView commentText;
    private TextView readNum2Text;
    private TextView readDay2Text;
    private TextView totalScoreText;
    private TextView labelsText;

    private LinearLayout oldLayout;
    private RelativeLayout currentLayout;


    RecyclerView recyclerView;
    private RadioGroup sortGroup;
    /**
     * Chosen tab for the current plan: 0 shows hasBorrowBookArr, 1 notBorrowBookArr and 2
     * finishedBookArr, as applied in showBooksBySort.
     */
    int sortIndex;
    View footView;
    private Button addButton;
    PlanBookAdapter bookAdapter;
    /**
     * Plan being displayed; showBooksBySort dereferences it, so it must be set before that method
     * runs.
     */
    ReadPlanVo readPlan;
    private HeaderWrapperAdapter wrapperAdapter;

    /**
     * Comes from the optional "ID" intent extra; when it is null, loadPlan leaves the request id
     * unset.
     */
    private Long planId;
    SwipyRefreshLayout refreshLayout;

    /**
     * Fills every header field from plan, then picks the current-plan or the past-plan layout, and
     * finally applies the user-type override.
     */
    void bindPlan(ReadPlanVo plan){

        titleText.setText(plan.getName());
        rangeText.setText(plan.getRange());
        scoreText.setFormat("##");
        // The completion ratio drives both the animated number, which is truncated to an int (a
        // ratio of 42.7 animates to 42 with format "##"), and the wheel's filled percent, which
        // gets the unrounded value.
        scoreText.animateTo(plan.getWordCount().getCompletionRatio().intValue());
        wheelIndicator.setFilledPercent(plan.getWordCount().getCompletionRatio());
        wheelIndicator.startItemsAnimation();
        hasReadText.setText("本次阅读"+plan.getWordCount().getFinish()+"字");
        targetText.setText("目标"+plan.getWordCount().getTarget()+"+");
        readNumText.setText(plan.getFinishNo()+"");
        readDayText.setText(plan.getSignInNo()+"");
        // A current plan shows the help and history buttons, the tab-filtered list and the current
        // section, and gets the footer appended to the list.
        if(plan.getIsCurrent()){
            helpButton.setVisibility(View.VISIBLE);
            listButton.setVisibility(View.VISIBLE);
            showBooksBySort(sortIndex);
            currentLayout.setVisibility(View.VISIBLE);
            oldLayout.setVisibility(View.GONE);
            RecyclerHeaderHelper.addFooterView(recyclerView, footView);
        }else{
            helpButton.setVisibility(View.GONE);
            listButton.setVisibility(View.GONE);
            // A past plan has no tabs: its finishedBookArr, hasBorrowBookArr and notBorrowBookArr
            // are joined in that order and shown in adapter mode 3.
            ArrayList<PlanBookVo> books = new ArrayList<>();
            books.addAll(plan.finishedBookArr);
            books.addAll(plan.hasBorrowBookArr);
            books.addAll(plan.notBorrowBookArr);
            bookAdapter.mode=3;
            bookAdapter.setBooks(books);
            currentLayout.setVisibility(View.INVISIBLE);
            oldLayout.setVisibility(View.VISIBLE);
        }
        commentText.setText(plan.getAssessment());
        readNum2Text.setText(plan.getFinishNo()+"");
        readDay2Text.setText(plan.getSignInNo()+"");
        totalScoreText.setText(plan.getScore()+"");
        // Each label is followed by three spaces, so ["A","B"] gives "A   B   "; a null array
        // leaves the text empty.
        StringBuilder builder=new StringBuilder();
        if(plan.getMainBookLabelArr()!=null){
            for(String label:plan.getMainBookLabelArr())
            {
                builder.append(label+"   ");
            }
        }

        labelsText.setText(builder);

        // Runs last so that for user type 1 the help and history buttons end up hidden, whichever
        // branch above showed them.
        if(EnvConfig.getInstance().getUserType() == 1){
            helpButton.setVisibility(View.GONE);
            listButton.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        listButton.setOnClickListener(this);
    }

    /**
     * Builds a fresh BasePageReq on each call, so only the plan id carries over between loads.
     */
    final void loadPlan(){

        BasePageReq req = new BasePageReq();
        if(planId!=null)
            req.id=planId;

        CommonAppModel.readPlan(req, new ReadPlanLoadListener(this));

    }
    /**
     * The title-bar views come from the activity layout and the plan views from headView. initList
     * must run after helpButton and listButton are found, because it hides them, and after
     * headView is inflated, because it adds it as the list header.
     */
    private void initHeader() {
        headView= LayoutInflater.from(this).inflate(R.layout.layout_read_plan_head,null,false);
        titleBarLayout = (RelativeLayout) this.findViewById(ResourceIds.title_bar_layout);
        backButton = (ImageView)this.findViewById(ResourceIds.btn_back);
        titleText = (TextView)this.findViewById(ResourceIds.txt_title);
        helpButton = (ImageView)this.findViewById(ResourceIds.btn_waht);
        listButton = (ImageView)this.findViewById(ResourceIds.btn_right);


        rangeText = (TextView)headView.findViewById(ResourceIds.rp_daytime_txt);
        wheelIndicator = (WheelIndicatorView)headView.findViewById(ResourceIds.wheel_indicator_view);
        scoreText = (RunningTextView)headView.findViewById(ResourceIds.rp_socre_txt);

        hasReadText = (TextView)headView.findViewById(ResourceIds.rp_has_read_txt);
        targetText = (TextView)headView.findViewById(ResourceIds.rp_target_txt);
        readNumText = (TextView)headView.findViewById(ResourceIds.rp_readnum_txt);
        readDayText = (TextView)headView.findViewById(ResourceIds.rp_readday_txt);

        // The wheel has a single item of weight 1 in a fixed color, so bindPlan only changes how
        // much of it is filled.
        WeightedValue colorWheel = new WeightedValue(1,Color.parseColor("#fed805"));

        wheelIndicator.addWheelIndicatorItem(colorWheel);

        commentText = (TextView)headView.findViewById(ResourceIds.rp_comment);

        readNum2Text = (TextView)headView.findViewById(ResourceIds.rp_readnum2_txt);
        readDay2Text = (TextView)headView.findViewById(ResourceIds.rp_readday2_txt);
        totalScoreText = (TextView)headView.findViewById(ResourceIds.rp_score_txt);
        labelsText = (TextView)headView.findViewById(ResourceIds.rp_lables_txt);


        oldLayout = (LinearLayout)headView.findViewById(ResourceIds.layout_old);
        currentLayout = (RelativeLayout)headView.findViewById(ResourceIds.layout_current);

        // Both sections stay hidden until bindPlan decides which one applies to the loaded plan.
        currentLayout.setVisibility(View.INVISIBLE);
        oldLayout.setVisibility(View.INVISIBLE);

        initList();

        sortGroup = (RadioGroup)headView.findViewById(ResourceIds.rg_sort);
        sortGroup.setOnCheckedChangeListener(new ReadPlanCheckListener(this));
        // Each time the header is built, the list starts on tab 0, which shows hasBorrowBookArr.
        this.sortIndex=0;

    }

    /**
     * Stacks the adapters: PlanBookAdapter is wrapped by a ScaleInAnimationAdapter, which is
     * wrapped by HeaderWrapperAdapter, and the header and footer views go through
     * RecyclerHeaderHelper.
     */
    private void initList(){

        refreshLayout = (SwipyRefreshLayout)this.findViewById(ResourceIds.swipyrefreshlayout);
        refreshLayout.setColorSchemeResources(ColorRes.bule_1);
        refreshLayout.setOnRefreshListener(new ReadPlanRefreshListener(this));

        recyclerView = (RecyclerView)this.findViewById(ResourceIds.rc_rp_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);

        FadeInAnimator animator = new FadeInAnimator();
        recyclerView.setItemAnimator(animator);
        recyclerView.setLayoutManager(layoutManager);

        bookAdapter=new PlanBookAdapter(this);
        bookAdapter.setItemListener(new ReadPlanItemListener(this));
        bookAdapter.setActionListener(new ReadPlanCallbackListener(this));

        ScaleInAnimationAdapter adptz=new ScaleInAnimationAdapter(bookAdapter);
        // Items scale in only the first time they appear, over 500 ms, with an overshoot of
        // tension 0.5.
        adptz.setFirstOnly(true);
        adptz.setDuration(500);
        adptz.setInterpolator(new OvershootInterpolator(.5f));
        wrapperAdapter=new HeaderWrapperAdapter(adptz);
        recyclerView.setAdapter(wrapperAdapter);


        RecyclerHeaderHelper.addHeaderView(recyclerView,headView);

        // The footer is inflated here but appended to the list only in bindPlan, for a current
        // plan; it starts GONE, and showBooksBySort makes it visible only on tab 1.
        footView= LayoutInflater.from(this).inflate(R.layout.activity_read_plan_footer,null,false);
        addButton = (Button)footView.findViewById(ResourceIds.rp_add_btn);
        addButton.setOnClickListener(this);

        helpButton.setVisibility(View.GONE);
        listButton.setVisibility(View.GONE);
        //hide the footer
        footView.setVisibility(View.GONE);
    }

    /**
     * Branches on the sortIndex field to set the adapter mode (1, 2 or 3) and its book list. Only
     * tab 1 shows the add-book footer, and not for user type 1. Afterwards it checks the radio
     * button at sortIndex, which requires the group's children to follow the tab order.
     */
    public void showBooksBySort(int sort){
        if(sortIndex==0){
            bookAdapter.mode=1;
            bookAdapter.setBooks(readPlan.hasBorrowBookArr);
            footView.setVisibility(View.GONE);
        }else if(sortIndex==1){
            bookAdapter.mode=2;
            bookAdapter.setBooks(readPlan.notBorrowBookArr);
            if(EnvConfig.getInstance().getUserType() == 1){
                footView.setVisibility(View.GONE);
            }else{
                footView.setVisibility(View.VISIBLE);
            }

        }else if(sortIndex==2){
            bookAdapter.mode=3;
            bookAdapter.setBooks(readPlan.finishedBookArr);
            footView.setVisibility(View.GONE);
        }

        ((RadioButton)sortGroup.getChildAt(this.sortIndex)).setChecked(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_read_plan2);
        // On KitKat and later, the status bar is made translucent so the layout extends beneath
        // it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The extra is read as a Serializable and cast to Long; when there is no extra, the value
        // is null.
        this.planId = (Long)this.getIntent().getSerializableExtra("ID");
        initHeader();
        bindListeners();
        loadPlan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for every returning activity whatever the request and result codes, so books
        // added in ChooseBookActivity appear in the list.
        super.onActivityResult(requestCode, resultCode, data);

        loadPlan();
    }

    @Override
    public void onClick(View v){
        if(v.getId()==ResourceIds.btn_back){
            this.finish();
        }else if(v.getId()==ResourceIds.rp_add_btn){
            Intent intent = new Intent(this,ChooseBookActivity.class);
            // Request code 1 is never checked on return; any result goes to loadPlan.
            this.startActivityForResult(intent,1);
        }else if(v.getId()==ResourceIds.btn_waht){
            // The help button opens the reading-plan description page through WebPageOpener.
            WebPageOpener.getInstance().openReadPlanDescription(this);

        }else if(v.getId()==ResourceIds.btn_right){
            // Started with plain startActivity, so coming back from the history list does not
            // reload this plan.
            Intent intent = new Intent(this,ReadPlanListActivity.class);
            this.startActivity(intent);
        }
    }
}
