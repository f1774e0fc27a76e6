/*
 * Handles the interest-tag response for Recomand2Fragment. On success it stores the tags on the
 * fragment and opens the interest dialog once per activity class. GuideRecordUtil keys the shown
 * flag by the activity's class name, so every fragment in the same activity shares it. A failed
 * request is ignored.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.GetMyInterestTagResp;
import com.dorreza.primarylibrary.commentlibrary.util.GuideRecordUtil;

class Recomand2InterestTagListener implements HttpResultListener{
  final Recomand2Fragment fragment;

  Recomand2InterestTagListener(Recomand2Fragment recomand2Fragment) {
    this.fragment = recomand2Fragment;

  }

  public void handleInterestTags(GetMyInterestTagResp input){
    if(input.isSuccess()){
      fragment.tagList = input.bookLabelVoArr;

      // Show the interest dialog only the first time for this activity
      if(!GuideRecordUtil.isGuideShown(fragment.getActivity(),fragment.getActivity().getClass().getName())){

        // The flag is recorded before the dialog opens, so a later response finds it set and skips
        // the dialog.
        GuideRecordUtil.markGuideShown(fragment.getActivity(),fragment.getActivity().getClass().getName());
        fragment.showInterestDialog();
      }

    }
  }

  @Override
  public void onSuccess(BaseResponseVo response) {
    handleInterestTags((GetMyInterestTagResp)response);
  }

  @Override
  public void onFailed(Exception e, String message) {

  }
}
