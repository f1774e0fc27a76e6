/*
 * Handles the hot-search response for RPSearchFragment2. On success it stores the hot words on the
 * fragment and shows them in its tag cloud. An unsuccessful response leaves both unchanged, and a
 * failed request does nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HotSearchResponseVo;

class HotSearchListener implements HttpResultListener {
  final com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.RPSearchFragment2 fragment;

  HotSearchListener(RPSearchFragment2 fragment) {
    this.fragment = fragment;
  }
  public void handleHotSearchResponse(HotSearchResponseVo input){
    if(input.isSuccess()){
      fragment.hotWords = input.hotWordArr;
      fragment.tagCloud.setTags(input.hotWordArr);
    }
  }
  @Override
  public void onSuccess(BaseResponseVo response) {
    // The cast holds only if this listener was given to a hot-search request.
    handleHotSearchResponse((HotSearchResponseVo)response);
  }

  @Override
  public void onFailed(Exception e, String message) {

  }
}
