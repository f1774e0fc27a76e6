package com.valnora.StarPlan.Parent.ui.fragment;

import android.view.View;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AdvertVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.AdvertResponseVo;
import com.dorreza.primarylibrary.commentlibrary.widget.AdverItem;

import java.util.ArrayList;

/**
 * Keeps the header adverts and hands their pictures, in the same order, to the advert pager, so a
 * page index is an index into advertList. The advert card shows only when there are adverts.
 */
class AdvertLoadListener implements HttpResultListener {
    final ReadPlanHomeFragment fragment;

    AdvertLoadListener(ReadPlanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponseVo response) {
        AdvertResponseVo advertResponse = (AdvertResponseVo) response;
        // A failed reply, or one without a list, leaves the previous adverts, card and pager as
        // they were.
        if (!advertResponse.isSuccess() || advertResponse.getAdvertVoArr() == null) {
            return;
        }
        // advertList is replaced before the pictures are built, so pager page i and advertList
        // entry i are the same advert.
        fragment.advertList = advertResponse.getAdvertVoArr();
        ArrayList<AdverItem> items = new ArrayList<AdverItem>();
        for (AdvertVo advert : fragment.advertList) {
            AdverItem item = new AdverItem();
            item.imageUrl = advert.getCoverUrl();
            // Each page gets an empty description; only the cover address carries content.
            item.description = "";
            items.add(item);
        }
        // An empty list hides the card, but the pager's items are still replaced by the empty
        // list.
        fragment.adCard.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        fragment.adverPager.setItems(items);
    }

    @Override
    public void onFailed(Exception err, String url) {

    }
}
