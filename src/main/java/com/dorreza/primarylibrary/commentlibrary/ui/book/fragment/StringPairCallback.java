/*
 * Callback that receives a picked item as a caption and value pair of strings.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

public interface StringPairCallback {
    public void onItemPicked(String cap,String value);
}
