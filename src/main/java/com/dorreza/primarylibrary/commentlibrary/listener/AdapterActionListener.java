/*
 * Callback an adapter uses to ask its page to refresh every row or a single one.
 */
package com.dorreza.primarylibrary.commentlibrary.listener;

/**
 * 适配器里的操作改了数据后，请页面刷新全部或某一行
 */
public interface AdapterActionListener {
    void onDataChanged();

    void onItemChanged(int pos);
}
