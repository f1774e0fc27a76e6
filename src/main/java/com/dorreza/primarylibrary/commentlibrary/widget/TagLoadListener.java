/*
 * Handles the tag catalogue response for InterestTagDialog. On success it stores the tag groups in
 * the dialog, marks the labels that match its preselected tags, and gives the groups to the
 * dialog's adapter.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelSortVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.GetTagResp;

import java.util.List;

class TagLoadListener implements HttpResultListener {
    final InterestTagDialog dialog;

    TagLoadListener(final InterestTagDialog interesttagdialog) {
        super();
        dialog = interesttagdialog;
    }

    /**
     * A failed request leaves the dialog and its adapter untouched.
     */
    @Override
    public void onFailed(Exception exception, String errorMsg) {
    }

    @Override
    public void onSuccess(BaseResponseVo baseResponseVo) {
        handleTagResponse((GetTagResp) baseResponseVo);
    }

    public void handleTagResponse(GetTagResp getTagResp) {
        // An unsuccessful response is ignored, leaving tagSortList and the adapter as they were.
        if (getTagResp.isSuccess()) {
            dialog.tagSortList = getTagResp.bookLabelSortVoArr;
            //如果有选中的已在dialog创建时传入，需要在这里标注选中
            for (int i = 0; i < dialog.selectedTags.size(); i++) {
                GenericListVo selectedVo = dialog.selectedTags.get(i);
                for (int j = 0; j < dialog.tagSortList.size(); j++) {
                    BookLabelSortVo sortVo = dialog.tagSortList.get(j);
                    List<BookLabelVo> list = sortVo.getBookLabelVoArr();
                    for (int k = 0; k < list.size(); k++) {
                        BookLabelVo temp = list.get(k);
                        if (temp.getId() == selectedVo.getId()) {
                            temp.isSelect = true;
                        }
                    }
                }
            }

            dialog.tagAdapter.setData(dialog.tagSortList);
        }

    }




}
