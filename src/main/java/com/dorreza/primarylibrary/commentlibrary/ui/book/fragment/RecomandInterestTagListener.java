/*
 * Handles the interest-tag response for RecomandFragment. On success it replaces the tag list and
 * the grid items, hides the reminder when tags exist and shows it when the list is empty. Failed
 * requests and unsuccessful responses leave the grid unchanged.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.view.View;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.GetMyInterestTagResp;

class RecomandInterestTagListener implements HttpResultListener{
  final RecomandFragment fragment;

  RecomandInterestTagListener(RecomandFragment recomandFragment) {
    this.fragment = recomandFragment;
  }


  public void handleInterestTags(GetMyInterestTagResp input){
    if(input.isSuccess()){
      fragment.tags = input.bookLabelVoArr;
      fragment.tagAdapter.setItems(fragment.tags);
      // Uses the same rule as InterestDialogListener, so loaded tags and picked tags set the
      // reminder the same way.
      if(fragment.tags.size()>0){
        fragment.reminderLayout.setVisibility(View.GONE);
      }else {

        fragment.reminderLayout.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onSuccess(BaseResponseVo response) {
    handleInterestTags((GetMyInterestTagResp) response);
  }

  @Override
  public void onFailed(Exception e, String message) {

  }
}
