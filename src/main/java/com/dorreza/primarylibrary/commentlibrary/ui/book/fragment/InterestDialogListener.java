/*
 * Applies the tags picked in the interest dialog to RecomandFragment: it replaces the fragment's
 * tag list and grid items, hides the reminder when any tag is chosen and shows it when none is,
 * then reloads recommended books.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.view.View;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.widget.InterestSelectListener;

import java.util.List;

class InterestDialogListener implements InterestSelectListener {
  final RecomandFragment fragment;

  InterestDialogListener(RecomandFragment recomandFragment) {
    this.fragment = recomandFragment;
  }

  @Override
  public void onTagsSelected(List<GenericListVo> selectedTags) {
    fragment.tags = selectedTags;
    fragment.tagAdapter.setItems(fragment.tags);
    if(fragment.tags.size()>0){
      fragment.reminderLayout.setVisibility(View.GONE);
    }else {

      fragment.reminderLayout.setVisibility(View.VISIBLE);
    }
    fragment.loadRecomandBooks();
  }
}
