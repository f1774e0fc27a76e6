/*
 * Keeps LibraryFragment's radio tabs in step with its ViewPager. When a page is selected, the
 * radio button at the same child index in sortGroup is checked, so page i must correspond to child
 * i of the group.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class LibraryPageChangeListener implements ViewPager.OnPageChangeListener {

        final LibraryFragment fragment;

        LibraryPageChangeListener(LibraryFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Checking the button also fires LibraryTabCheckListener, which sets the pager to the page
         * already shown.
         */
        @Override
        public void onPageSelected(int position) {
            ((RadioButton)fragment.sortGroup.getChildAt(position)).setChecked(true);

        }
    }
