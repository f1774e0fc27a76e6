package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * 图书便签。
 */
public class StickyNoteVo implements Serializable {
}
