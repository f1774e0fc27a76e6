/*
 * Callback that PlanBookAdapter fires after a successful sign-in; SignInResultListener passes the
 * row position as action and the updated book as data.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

public interface OnItemActionListener {
    public void onItemAction(int action, Object data);
}
