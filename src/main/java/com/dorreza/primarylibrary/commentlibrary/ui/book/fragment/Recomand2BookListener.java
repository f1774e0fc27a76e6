/*
 * Handles the recommended-books response for Recomand2Fragment. A successful response replaces the
 * book list and the adapter data. The loading view then shows content when the list has books, or
 * the error view when it is null or empty. A failed request shows the error view.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.GetRecomandBookResp;

class Recomand2BookListener implements HttpResultListener {
  final Recomand2Fragment fragment;

  Recomand2BookListener(Recomand2Fragment recomand2Fragment) {
    this.fragment = recomand2Fragment;

  }

  public void handleRecomandBooks(GetRecomandBookResp input){
    fragment.loadUtil.showContent();
    if(input.isSuccess()){
      fragment.bookList = input.bookListVoArr;
      fragment.recommendAdapter.setData(fragment.bookList);
    }

    // This check runs after the success branch, so an unsuccessful response falls back to the list
    // loaded earlier.
    if(fragment.bookList!= null && fragment.bookList.size()>0){
      fragment.loadUtil.showContent();
    }else {
      fragment.loadUtil.showError();
    }

  }

  @Override
  public void onSuccess(BaseResponseVo response) {
    handleRecomandBooks((GetRecomandBookResp)response);
  }

  @Override
  public void onFailed(Exception e, String message) {
    fragment.loadUtil.showError();
  }
}
