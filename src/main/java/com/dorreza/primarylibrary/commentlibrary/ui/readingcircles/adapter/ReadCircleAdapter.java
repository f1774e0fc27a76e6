package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.dorreza.primarylibrary.commentlibrary.listener.OnDataChangeListener;

/**
 * Posts of one reading-circle tab: the shared post rows and actions of PostsAdapter, with changes
 * (a like, a deleted post, new data) reported to the host's OnDataChangeListener.
 */
public class ReadCircleAdapter extends PostsAdapter {

    private OnDataChangeListener dataChangeListener;

    public ReadCircleAdapter(Context context) {
        super(context);
        // The observer sees every notify call made by PostsAdapter, likes and removals included,
        // so the host hears of them without PostsAdapter knowing about it.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (dataChangeListener != null) dataChangeListener.onDataChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // One callback per changed row: a range starting at 3 with a count of 2 reports 3
                // and 4. Nothing is sent while no listener is set.
                for (int i = 0; dataChangeListener != null && i < itemCount; i++) {
                    dataChangeListener.onItemChanged(positionStart + i);
                }
            }
        });
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.dataChangeListener = listener;
    }
}
