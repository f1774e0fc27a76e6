/*
 * Loads book tag categories into SortFragment. On success the response's label list becomes the
 * fragment's labels and is passed to labelAdapter. A failed status or a transport failure changes
 * nothing, so any labels already shown stay.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.GetTagResp;

class SortTagResultListener implements HttpResultListener{

        final SortFragment fragment;

        SortTagResultListener(SortFragment fragment){
            this.fragment = fragment;
        }

        public void onTagsLoaded(GetTagResp resp){
            if(resp.isSuccess()){
                fragment.labels = resp.bookLabelSortVoArr;
                fragment.labelAdapter.setData(fragment.labels);
            }
        }

        @Override
        public void onFailed(Exception e, String msg){

        }

        @Override
        public void onSuccess(BaseResponseVo response){
            onTagsLoaded((GetTagResp)response);
        }
    }
