/*
 * Handles a tap on an item of the home page advert pager. It looks up the advert at the tapped
 * index in the fragment's advertList and opens that advert's page URL in WebActivity under the
 * "URL" extra.
 */
package com.valnora.StarPlan.Parent.ui.fragment;

import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AdvertVo;
import com.dorreza.primarylibrary.commentlibrary.ui.WebActivity;
import com.dorreza.primarylibrary.commentlibrary.widget.AdverListener;

class AdvertClickListener implements AdverListener {
    final ReadPlanHomeFragment fragment;

    AdvertClickListener(ReadPlanHomeFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(int index) {
        AdvertVo advert = fragment.advertList.get(index);
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra("URL", advert.getHtmlUrl());
        fragment.getActivity().startActivity(intent);
    }
}
