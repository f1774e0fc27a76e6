/*
 * Moves ChooseBookActivity's pager when a tab is checked, mapping the three radio ids to pages 0,
 * 1 and 2 in that order; any other checked id leaves the pager where it is.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.widget.RadioGroup;

import com.dorreza.primarylibrary.ResourceIds;

class ChooseBookTabListener implements RadioGroup.OnCheckedChangeListener {

    final ChooseBookActivity activity;


    ChooseBookTabListener(ChooseBookActivity activity){
        this.activity = activity;

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedItem) {


        if(checkedItem == ResourceIds.rb_ordering){
            activity.orderPager.setCurrentItem(0);
        }else if(checkedItem == ResourceIds.rb_order){
            activity.orderPager.setCurrentItem(1);
        }else if(checkedItem == ResourceIds.rb_ordered){
            activity.orderPager.setCurrentItem(2);
        }

    }
}
