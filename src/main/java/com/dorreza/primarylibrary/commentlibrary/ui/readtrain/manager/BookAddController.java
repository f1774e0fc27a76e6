/*
 * Sends every selected book to the current activity record and reports completion. submit joins
 * the selections held by BookCounter and AddedBookManager into a comma-separated id string, shows
 * a loading dialog and calls CommonAppModel.createActivityBooks. Both callbacks close the dialog.
 * On a success status both selections are cleared and OnAddCompleteListener is told; otherwise the
 * status or error message is shown. release should be called when the page goes away.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager;

import android.app.Activity;
import android.app.Dialog;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CreateActivityBookstReq;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 把选中的图书（BookCounter 与 AddedBookManager）提交到当前训练营，成功后清空选择并通知页面
 */
public class BookAddController {

    public interface OnAddCompleteListener {
        void onAddComplete();
    }

    private Activity activity;
    private Dialog loadingDialog;
    private OnAddCompleteListener listener;

    public BookAddController(Activity activity) {
        this.activity = activity;
    }

    public void setOnAddCompleteListener(OnAddCompleteListener listener) {
        this.listener = listener;
    }

    public void submit() {
        // BookCounter's books come first, then AddedBookManager's. The two lists are joined
        // without matching ids.
        List<ActivityBookListVo> books = new ArrayList<>(BookCounter.getInstance().getBooks());
        books.addAll(AddedBookManager.getInstance().getBooks());
        if (books.isEmpty()) {
            ToastUtil.show("请选择图书");
            return;
        }
        // The comma goes only between ids; for example, ids 3, 7 and 12 give "3,7,12".
        StringBuilder ids = new StringBuilder();
        for (ActivityBookListVo book : books) {
            if (ids.length() > 0) ids.append(",");
            ids.append(book.getId());
        }
        CreateActivityBookstReq req = new CreateActivityBookstReq();
        // The record id comes from preferences and is 0 when none was saved.
        req.id = PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.ACTIVITY_RECORD_ID, 0L);
        req.addPlanArr = ids.toString();
        // The dialog is kept in a field so that the network callbacks or release can close it.
        loadingDialog = LoadingDialogUtil.createLoadingDialog(activity, "正在添加……");
        loadingDialog.show();
        CommonAppModel.createActivityBooks(req, new HttpResultListener<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo response) {
                dismiss();
                if (response.isSuccess()) {
                    // The selections are cleared only when the server reports success. After an
                    // error status or a failed call they stay, so submit can be retried with the
                    // same books.
                    BookCounter.getInstance().clear();
                    AddedBookManager.getInstance().clear();
                    if (listener != null) listener.onAddComplete();
                } else {
                    ToastUtil.show(response.getStatusMsg());
                }
            }

            @Override
            public void onFailed(Exception exception, String errorMsg) {
                dismiss();
                ToastUtil.show(errorMsg);
            }
        });
    }

    /**
     * The field is set to null after closing, so later calls, such as a callback arriving after
     * release, do nothing.
     */
    private void dismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /** 页面销毁时放开页面 */
    public void release() {
        dismiss();
        listener = null;
        activity = null;
    }
}
