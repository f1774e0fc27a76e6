/*
 * Builds a titleless dialog from R.layout.dialog_loading showing the given message; the caller
 * shows and dismisses it.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;

/**
 * 创建"正在加载/提交"的转圈对话框；默认不可取消，由调用方决定是否 setCancelable。
 */
public class LoadingDialogUtil {

    public static Dialog createLoadingDialog(Context context, String message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        ((TextView) dialog.findViewById(R.id.dialog_loading_text)).setText(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
