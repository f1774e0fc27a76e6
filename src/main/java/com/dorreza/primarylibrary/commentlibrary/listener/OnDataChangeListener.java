package com.dorreza.primarylibrary.commentlibrary.listener;

/**
 * Told by an adapter that its data changed, so the host can refresh the list that shows it.
 */
public interface OnDataChangeListener {

    void onDataChanged();

    /**
     * Only the entry at index changed; the rest can stay as drawn.
     */
    void onItemChanged(int index);
}
