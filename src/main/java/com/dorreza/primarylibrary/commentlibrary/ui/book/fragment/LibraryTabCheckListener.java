/*
 * Maps the checked radio id back to a ViewPager page. The interest button is shown only on page 0
 * and hidden on page 1.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.dorreza.primarylibrary.ResourceIds;

class LibraryTabCheckListener implements RadioGroup.OnCheckedChangeListener {

        final LibraryFragment fragment;

        LibraryTabCheckListener(LibraryFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any other checked id changes neither the page nor the button.
            if(checkedId == ResourceIds.rb_recomand){
                fragment.viewPager.setCurrentItem(0);
                fragment.interestButton.setVisibility(View.VISIBLE);
            }else if(checkedId == ResourceIds.rb_sort){
                fragment.viewPager.setCurrentItem(1);
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                fragment.interestButton.setVisibility(View.INVISIBLE);
            }
        }
    }
