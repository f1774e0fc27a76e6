/*
 * Hosts three book-picking pages (InterestFragment, CollectionFragment, RPSearchFragment) in a
 * ViewPager with a RadioGroup tab bar, and submits the books held in PlanSelection to the reading
 * plan. initPager fills the fragments list that ChooseBookPagerAdapter reads. initViews then
 * checks the first tab, which makes ChooseBookTabListener move orderPager, so the pager must
 * already exist. On every resume, refreshCount asks each fragment to refresh and shows the
 * selection count.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment.CollectionFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment.InterestFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment.RPSearchFragment;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseBookActivity  extends BaseActivity implements View.OnClickListener{

    private LinearLayout sureLayout;
    private TextView chosenCountText;
    private Button sureButton;
    RadioGroup orderGroup;
    ViewPager orderPager;

    /**
     * Page order is the tab order: page i belongs to radio child i, and ChooseBookPagerAdapter
     * reads this list directly for its count and its items.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    FragmentPagerAdapter pagerAdapter;

    private TitleBarHelper titleBar;


    private void initViews() {
        this.sureLayout = ((LinearLayout) this.findViewById(ResourceIds.layout_sure));
        this.chosenCountText = ((TextView) this.findViewById(ResourceIds.rp_choose_num));
        this.sureButton = ((Button) this.findViewById(ResourceIds.rp_btn_sure));
        this.sureButton.setOnClickListener(this);


        titleBar = new TitleBarHelper(this);
        titleBar.setTitle("阅读范围");

        this.orderGroup=(RadioGroup)this.findViewById(ResourceIds.rg_orders);
        // The listener is registered before the first radio button is checked, so that first check
        // already moves the pager to page 0; this needs orderPager to have been set by initPager.
        orderGroup.setOnCheckedChangeListener(new ChooseBookTabListener(this));
        ((RadioButton)orderGroup.getChildAt(0)).setChecked(true);
    }

    private void initPager(){

        this.orderPager=(ViewPager)this.findViewById(ResourceIds.vp_orders);
        orderPager.addOnPageChangeListener(new ChooseBookPageListener(this));
        InterestFragment intf=new InterestFragment();
        CollectionFragment collf=new CollectionFragment();
        RPSearchFragment rps = new RPSearchFragment();
        fragments.add(intf);
        fragments.add(collf);
        fragments.add(rps);
        pagerAdapter=new ChooseBookPagerAdapter(this,this.getSupportFragmentManager());
        orderPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onClick(View v){
        if(v.getId()==ResourceIds.rp_btn_sure){
            // The request is sent only when at least one book is selected; otherwise a toast asks
            // the user to choose before submitting.
            if(PlanSelection.count()>0)
            {
                CommonAppModel.addToPlan(this, PlanSelection.getSelectedBooks(), new ChooseBookSubmitListener(this));
            }else
            {
                ToastUtil.showToast("请选择后再提交");
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_choose_book);
        // initPager must run before initViews, because checking the first tab in initViews calls
        // setCurrentItem on orderPager.
        initPager();
        initViews();

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // PlanSelection is read through static calls from several places here, so it is reset with
        // clear2 when this screen is destroyed.
        PlanSelection.clear2();
    }

    @Override
    protected void onResume(){

        super.onResume();
        this.refreshCount();
    }

    /**
     * First runs each fragment's refresh, then shows PlanSelection.count() followed by 本, so three
     * selected books read "3本".
     */
    public void refreshCount() {

        for(BaseFragment frag:fragments){
            frag.refresh();
        }

        chosenCountText.setText(PlanSelection.count()+"本");
    }

}
