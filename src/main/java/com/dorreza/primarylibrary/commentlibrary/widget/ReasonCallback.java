package com.dorreza.primarylibrary.commentlibrary.widget;

/** The entry picked in a ReasonDialog. */
public interface ReasonCallback {
    /**
     * Called after the dialog has closed, with the tapped row's text.
     */
    void onItemSelected(String item);
}
