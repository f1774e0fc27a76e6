/*
 * Uploads a list of local image paths through CommonAppModel.upLoadPictures while a non-cancelable
 * progress dialog shows, and dismisses the dialog before passing the result on. The callback
 * variant first clears the previous results with prepare. It then turns each returned picture URL
 * into an ImageInfo and hands both lists to the caller. The result lists are fields reused across
 * calls, so a caller that keeps them sees them cleared by the next upload.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HeadUploadResponseVo;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传多张图片，上传中显示进度框，有结果后自己关掉
 */
public class ImageUploader {

    private final Context context;
    /**
     * Created on the first upload and reused by every later one.
     */
    private ProgressDialog dialog;
    /*** 这次上传得到的图片地址和信息 */
    private final ArrayList<String> remotePaths = new ArrayList<>();
    /**
     * Filled in step with remotePaths, so index i of each list refers to the same picture.
     */
    private final ArrayList<ImageInfo> infos = new ArrayList<>();

    public ImageUploader(Context context) {
        this.context = context;
    }

    /** 清掉上一次上传的结果 */
    public void prepare() {
        remotePaths.clear();
        infos.clear();
    }

    public void upload(List<String> paths, HttpResultListener listener) {
        uploadImages(paths, listener);
    }

    /**
     * Both outcomes dismiss the dialog first and only then call the listener.
     */
    public void uploadImages(List<String> paths, final HttpResultListener listener) {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
            dialog.setMessage("正在上传...");
        }
        dialog.show();
        CommonAppModel.upLoadPictures(paths, new HttpResultListener<HeadUploadResponseVo>() {
            @Override
            public void onSuccess(HeadUploadResponseVo response) {
                dialog.dismiss();
                listener.onSuccess(response);
            }

            @Override
            public void onFailed(Exception e, String msg) {
                dialog.dismiss();
                listener.onFailed(e, msg);
            }
        });
    }

    /** 上传后把图片地址和对应的图片信息交给 callback */
    public void uploadImages(List<String> paths, final UploadImageCallback callback) {
        prepare();
        uploadImages(paths, new HttpResultListener<HeadUploadResponseVo>() {
            @Override
            public void onSuccess(HeadUploadResponseVo response) {
                // A successful response with no URL array still reports success, with empty lists;
                // each URL gets an ImageInfo of type 0.
                if (response.isSuccess() && response.pictureUrlArr != null) {
                    for (String url : response.pictureUrlArr) {
                        ImageInfo info = new ImageInfo();
                        info.setUrlandType(url, 0);
                        remotePaths.add(url);
                        infos.add(info);
                    }
                }
                // The lists passed are the instance fields themselves, not copies.
                callback.callback(remotePaths, infos, response.isSuccess());
            }

            @Override
            public void onFailed(Exception e, String msg) {
                // On a failure the lists are the ones prepare just cleared, so they arrive empty.
                callback.callback(remotePaths, infos, false);
            }
        });
    }

    /** 关掉进度框（若还开着） */
    public void hideProgress() {
        // Does nothing if no upload has created the dialog yet or it is already closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public interface UploadImageCallback {
        void callback(ArrayList<String> remotePaths, ArrayList<ImageInfo> infos, boolean successful);
    }
}
