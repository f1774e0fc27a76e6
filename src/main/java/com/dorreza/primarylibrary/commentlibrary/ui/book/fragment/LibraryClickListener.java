/*
 * Clicking any view bound to this listener opens the interest dialog of the LibraryFragment's
 * recommendation page.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.view.View;

class LibraryClickListener implements View.OnClickListener {

        final LibraryFragment fragment;

        LibraryClickListener(LibraryFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
          fragment.recomandFragment.showInterestDialog();
        }
    }
