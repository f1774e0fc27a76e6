/*
 * Callback for GradeClassPickerDialog's confirm button, receiving the selected grade and class;
 * either may be null.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GradeVo;

public  interface GradeClassSelectListener {

    public void onSelected(GradeVo grade, GenericListVo classes);

}
