package com.dorreza.primarylibrary.commentlibrary.event;

/**
 * 阅读圈首页下次显示时要选中的标签页：0 第一页，1 第三页，-1 不指定（用后复位）
 */
public class TabState {

    /**
     * Static, so it is shared across the whole process; -1 means no tab is asked for.
     */
    public static int selectedTab = -1;
}
