/*
 * Applies one page of scores to KindScoreActivity. On success it records the last item's timestamp
 * in pageTimestamp as the paging cursor, replaces scores for a fresh load or appends to it for
 * loadMore, and pushes the list to scoreAdapter. Afterwards, whatever the status, the screen shows
 * the content when any scores exist and the empty view otherwise.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ScoreVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ScoreResponseVo;

import java.util.List;

class ScoreListResultListener implements HttpResultListener {

    final KindScoreActivity activity;
    /**
     * which determines that the query is about pagination,
     * and that the data will be added to the Lists to be displayed
     */
    final boolean loadMore;

    ScoreListResultListener(KindScoreActivity kindScoreActivity, boolean isLoadMore) {
        activity = kindScoreActivity;
        loadMore = isLoadMore;
    }

    public void handleScoreResult(ScoreResponseVo response){
        if (response.isSuccess()) {
            List<ScoreVo> scoreArr = response.getScoreVoArr();

            //有分页参数，将分页参数记录到页面
            if (scoreArr.size() > 0) {
                // The last item's timestamp becomes the cursor for the next page; an empty page
                // keeps the old cursor.
                activity.pageTimestamp = scoreArr.get(scoreArr.size() - 1).getTimestamp();
            }

            if (!loadMore) {
                activity.scores = scoreArr;
            } else {
                activity.scores.addAll(scoreArr);
            }

            activity.scoreAdapter.setItems(activity.scores);
        }

        // Checked after the status branch, so an unsuccessful page still leaves existing scores
        // visible. A null or empty list shows the empty view.
        if (activity.scores != null && activity.scores.size() > 0) {
            activity.loadUtil.showContent();
        } else {
            activity.loadUtil.showEmpty();
        }
    }

    @Override
    public void onSuccess(BaseResponseVo baseResponse) {
        ScoreResponseVo response = (ScoreResponseVo) baseResponse;
        handleScoreResult(response);
    }

    @Override
    public void onFailed(Exception e, String desc) {
        // Any failure shows the empty view, even for a page fetch made after scores are already
        // listed.
        activity.loadUtil.showEmpty();
    }
}
