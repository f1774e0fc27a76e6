/*
 * Single-method result callback; ConfirmDialog passes the boolean boxed after it has dismissed
 * itself.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

/**
 * 确认对话框的结果：点确定为 true，点取消为 false。
 */
public interface ConfirmCallback {
    void onConfirm(Boolean result);
}
