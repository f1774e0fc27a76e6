package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 已发布的主题。
 */
public class PublistThemeVo {
}
