/*
 * Fills the search fragment's tag cloud with hot search words when the request succeeds. Failures
 * and unsuccessful replies leave the current tags as they are.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HotSearchResponseVo;

class HotSearchListener implements HttpResultListener {
    final RPSearchFragment searchFragment;

    HotSearchListener(RPSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }
    @Override
    public void onFailed(Exception e, String error) {

    }

    @Override
    public void onSuccess(BaseResponseVo rep) {
        handleHotSearch((HotSearchResponseVo) rep);
    }

    public void handleHotSearch(HotSearchResponseVo rep) {
        if(rep.isSuccess()) {
            // The same list backs tagNames and the cloud, so SearchTagClickListener can map a tag
            // position back to its word.
            searchFragment.tagNames = rep.hotWordArr;
            searchFragment.tagCloud.setTags(rep.hotWordArr);
        }
    }
}
