/*
 * Applies a collection-list response to CollectionFragment. A successful reply either replaces the
 * fragment's books or adds to them, records the last item's timestamp, and passes the list through
 * PlanSelection.markChosen to the adapter. The loading view is then switched according to whether
 * any books are held. The append flag, fixed per request, chooses between a fresh load and adding
 * a page.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.RPCollectListResp;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.PlanSelection;

import java.util.List;

// 收藏列表返回结果的监听
class CollectionListListener implements HttpResultListener {

    final boolean append;
    final CollectionFragment collectionFragment;

    CollectionListListener(CollectionFragment collectionFragment, boolean append) {
        this.collectionFragment = collectionFragment;
        this.append = append;
    }
    @Override
    public void onFailed(Exception e, String error) {
        collectionFragment.loadUtil.showError();
    }

    @Override
    public void onSuccess(BaseResponseVo rep) {
        handleCollectList((RPCollectListResp)rep);
    }

    public void handleCollectList(RPCollectListResp resp) {
        if (resp.isSuccess()) {
            List<RPBookListVo> list = resp.bookCollectVoArr;


            if (list.size() > 0) {
                // Only a non-empty page moves the timestamp; for three returned items it takes the
                // third item's value.
                collectionFragment.timestamp = list.get(list.size() - 1).getTimestamp();
            }
            if(!append) {
                collectionFragment.books = list;
            }
            else{
                collectionFragment.books.addAll(list);
            }

            PlanSelection.markChosen(collectionFragment.books);
            collectionFragment.adapter.setBooks(collectionFragment.books);
        }

        // This check also runs when the reply was not successful, so books loaded earlier keep the
        // content shown. An empty successful first load shows the error view, not an empty one.
        if (collectionFragment.books != null && collectionFragment.books.size() > 0) {
            collectionFragment.loadUtil.showContent();
        } else {
            collectionFragment.loadUtil.showError();
        }
    }
}
