/*
 * Handles the recommended-books response for RecomandFragment. Success replaces fragment.books and
 * the adapter data. The loading view then shows content if the list holds books, or the error view
 * if it is null or empty. A failed request shows the error view.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.GetRecomandBookResp;

class RecomandBookListener implements HttpResultListener {
  final RecomandFragment fragment;

  RecomandBookListener(RecomandFragment recomandFragment) {
    this.fragment = recomandFragment;

  }

  public void handleRecomandBooks(GetRecomandBookResp input){
    fragment.loadUtil.showContent();
    if(input.isSuccess()){
      fragment.books = input.bookListVoArr;
      fragment.bookAdapter.setData(fragment.books);
    }
    // An unsuccessful response keeps the previous list, so earlier books stay on screen.
    if(fragment.books!= null && fragment.books.size()>0){
      fragment.loadUtil.showContent();
    }else{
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
