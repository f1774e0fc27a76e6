/*
 * Opens the web page of a tapped advert by using the pager position as an index into the
 * fragment's adverts list and passing that advert's HTML URL to WebActivity under the "URL" extra.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AdvertVo;
import com.dorreza.primarylibrary.commentlibrary.ui.WebActivity;
import com.dorreza.primarylibrary.commentlibrary.widget.AdverListener;

class AdvertClickListener implements AdverListener {

  final Recomand2Fragment fragment;

  AdvertClickListener(Recomand2Fragment recomand2Fragment) {
    this.fragment = recomand2Fragment;
  }
  @Override
  public void onItemClick(int position) {
    AdvertVo vo = fragment.adverts.get(position);
    Intent i = new Intent(fragment.getActivity(), WebActivity.class);
    i.putExtra("URL", vo.getHtmlUrl() );
    fragment.getActivity().startActivity(i);
  }


}
