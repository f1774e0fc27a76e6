/*
 * Empty marker type used as the model bound of BaseActivity.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.base;

public interface BaseModel {
}
