/*
 * View callbacks for a loading indicator and error tip messages.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.base;

public interface BaseView  {
    public void showLoading(String title) ;
    public void stopLoading() ;
    public void showErrorTip(String msgTip) ;
}
