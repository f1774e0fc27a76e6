/*
 * Takes the tags chosen in Recomand2Fragment's interest dialog, stores them as the fragment's tag
 * list and then reloads the recommended books.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.widget.InterestSelectListener;

import java.util.List;

class Recomand2InterestListener implements InterestSelectListener {
  final Recomand2Fragment fragment;

  Recomand2InterestListener(Recomand2Fragment recomand2Fragment) {
    this.fragment = recomand2Fragment;

  }

  @Override
  public void onTagsSelected(List<GenericListVo> selectedTags) {
    fragment.tagList = selectedTags;
    fragment.loadRecommendBooks();
  }
}
