/*
 * A second selection with the same map behaviour as AddedBookManager but its own instance. Its
 * static getInstance hides the parent's, so BookCounter.getInstance() and
 * AddedBookManager.getInstance() return different objects with separate maps.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager;

/**
 * 搜索、扫码或自建后选中要加入训练营的图书（按图书 id 字符串记）；与 AddedBookManager 的勾选分开保存
 */
public class BookCounter extends AddedBookManager {

    private static BookCounter instance;

    public static synchronized BookCounter getInstance() {
        if (instance == null) {
            instance = new BookCounter();
        }
        return instance;
    }
}
