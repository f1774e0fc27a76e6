/*
 * Shows a progress dialog around CommonAppModel.upLoadPictures and closes it before handing the
 * result to the caller's listener. The dialog is created lazily and reused. Its message can be
 * changed before the dialog exists or while it shows.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;

import java.util.List;

/**
 * 上传多张图片（应答为 HeadUploadResponseVo）并显示进度框；上传结束或失败时自己关掉进度框，再交给调用方
 */
public class PictureUploader {

    private final Context context;
    private ProgressDialog dialog;
    /**
     * Applied when the dialog is first created; setProgressMessage also updates a dialog that
     * already exists.
     */
    private String message = "正在上传...";

    public PictureUploader(Context context) {
        this.context = context;
    }

    public void setProgressMessage(String message) {
        this.message = message;
        if (dialog != null) dialog.setMessage(message);
    }

    public void showProgress() {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
            dialog.setMessage(message);
        }
        // The isShowing check stops a second call from showing an already open dialog again.
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismissProgress() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * dismissDialog and dismissLoading are other names for dismissProgress.
     */
    public void dismissDialog() {
        dismissProgress();
    }

    public void dismissLoading() {
        dismissProgress();
    }

    public void uploadPictures(List<String> paths, final HttpResultListener listener) {
        showProgress();
        // Both outcomes close the dialog before the caller's listener runs.
        CommonAppModel.upLoadPictures(paths, new HttpResultListener<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo response) {
                dismissProgress();
                listener.onSuccess(response);
            }

            @Override
            public void onFailed(Exception e, String msg) {
                dismissProgress();
                listener.onFailed(e, msg);
            }
        });
    }

    public void upload(List<String> paths, HttpResultListener listener) {
        uploadPictures(paths, listener);
    }
}
