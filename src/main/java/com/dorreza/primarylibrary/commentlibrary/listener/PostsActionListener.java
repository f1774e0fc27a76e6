package com.dorreza.primarylibrary.commentlibrary.listener;

/**
 * Answer to a confirmation asked about a post action (such as deleting it).
 */
public interface PostsActionListener {

    /**
     * The user agreed to the action; onCancel is called when they decline.
     */
    void onConfirm();

    void onCancel();
}
