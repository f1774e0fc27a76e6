package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.RPSearchBookResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles one page of search results. With refresh false the list is replaced, with true it is
 * appended.
 */
class SearchBookListener implements HttpResultListener {
  final com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.RPSearchFragment2 fragment;
  final boolean refresh;
  final String name;

  SearchBookListener(RPSearchFragment2 fragment, boolean refresh) {
    this.fragment = fragment;
    this.refresh = refresh;
    this.name = fragment.searchRequest.name;
  }
  public void handleSearchResponse(RPSearchBookResp input){
    if(input.isSuccess()){
      List<RPBookListVo> list = input.bookListVoArr;
      // Advances only on success, so a failed page is requested again with the same number. A new
      // search always leaves it at 1.
      fragment.pageNo = refresh ? fragment.pageNo + 1 : 1;
      // Replace the results on a new search, append them otherwise
      if(!refresh){
        // A null list becomes an empty one, so clearing the box or appending stays safe.
        fragment.resultList = list != null ? list : new ArrayList<RPBookListVo>();
      }else{
        // Appending assumes resultList already exists from an earlier replace.
        fragment.resultList.addAll(list);
      }

      fragment.historyAdapter.setBooks(fragment.resultList);
    }
    // Runs even after an unsuccessful response, so any earlier results keep the content view
    // shown.
    if(fragment.resultList!= null && fragment.resultList.size()>0){
      fragment.loadUtil.showContent();
    }else {
      fragment.loadUtil.showError();
    }
  }
  @Override
  public void onSuccess(BaseResponseVo response) {
    if(!name.equals(fragment.searchRequest.name)){
      return;
    }
    handleSearchResponse((RPSearchBookResp)response);

  }

  @Override
  public void onFailed(Exception e, String message) {
    if(!name.equals(fragment.searchRequest.name)){
      return;
    }
    fragment.loadUtil.showError();

  }
}
