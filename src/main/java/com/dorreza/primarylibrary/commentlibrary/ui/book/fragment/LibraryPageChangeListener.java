package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.support.v4.view.ei;
import android.widget.RadioButton;

/**
 * Keeps the library tab radio buttons in step with the view pager.
 */
class LibraryPageChangeListener implements ei {

        final LibraryFragment fragment;

        LibraryPageChangeListener(LibraryFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void a(int arg0) {

        }

        @Override
        public void a(int arg0, float arg1, int arg2) {

        }

        /**
         * The page index is used directly as the child index in sortGroup, so page order and
         * button order must match.
         */
        @Override
        public void b(int arg0) {
            ((RadioButton)fragment.sortGroup.getChildAt(arg0)).setChecked(true);

        }
    }
