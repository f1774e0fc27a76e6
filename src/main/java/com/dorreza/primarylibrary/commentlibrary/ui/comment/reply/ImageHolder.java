/*
 * Single-field holder for one ImageView reference, read and written directly.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.reply;

import android.widget.ImageView;

class ImageHolder {

    ImageView image;

}
