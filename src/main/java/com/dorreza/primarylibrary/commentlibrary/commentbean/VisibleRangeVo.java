package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 帖子的可见范围。
 */
public class VisibleRangeVo {
}
