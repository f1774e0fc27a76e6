/*
 * Handles the advert response for Recomand2Fragment. On success it stores the advert list on the
 * fragment and turns each advert's cover URL into an AdverItem for the advert pager. A failed
 * request is ignored.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.AdvertResponseVo;
import com.dorreza.primarylibrary.commentlibrary.widget.AdverItem;

import java.util.ArrayList;

class AdvertListener implements HttpResultListener {

  final Recomand2Fragment fragment;

  AdvertListener(Recomand2Fragment recomand2Fragment) {
    this.fragment = recomand2Fragment;
  }

  public void handleAdverts(AdvertResponseVo input){
    if(input.isSuccess()){
      fragment.adverts = input.getAdvertVoArr();


      // Items are built one per advert in list order, so AdvertClickListener can map a pager
      // position straight back to its advert.
      ArrayList<AdverItem> list = new ArrayList<>();
      for(int i=0; i< fragment.adverts.size(); i++){
        AdverItem eve = new AdverItem();
        eve.imageUrl = fragment.adverts.get(i).getCoverUrl();
        list.add(eve);
      }
      fragment.advertPager.setItems(list);

    }


  }

  @Override
  public void onSuccess(BaseResponseVo response) {
    handleAdverts((AdvertResponseVo) response);
  }

  @Override
  public void onFailed(Exception e, String message) {

  }
}
