/*
 * Wraps one inflated row view and caches child lookups by id. It stores itself as the root view's
 * tag, so a recycled convertView gives the same holder back.
 */
package com.dorreza.primarylibrary.commentlibrary.util.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 描述：适配器专用ViewHolder
 *
 */
public class ViewHolder {

    private View rootView;
    /**
     * Lookup cache keyed by view id, filled on the first findView call for each id.
     */
    private final SparseArray<View> views = new SparseArray<View>();

    public ViewHolder(Context context, ViewGroup parent, int layoutId,
                      int position) {
        // attachToRoot is false because the list view adds the row itself; parent only supplies
        // layout params.
        this.rootView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        this.rootView.setTag(this);
    }

    public static ViewHolder get(View convertView, Context context,
                                 ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // A recycled view is assumed to come from this same adapter, so its tag is a ViewHolder.
        // The existing row is returned whatever layoutId is passed.
        return (ViewHolder) convertView.getTag();
    }

    /**
     * 描述：返回协议当前的rootView，例如该layout的样式为
     * /<LinearLayout></LinearLayout></>
     * 那么该样式的根节点即为此视图。
     */
    public View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: the caller's expected type must match the view in the layout, or a
        // ClassCastException occurs where the result is used.
        return (T) view;
    }

    /** The same lookup under the name the adapters call. */
    public <T extends View> T getView(int id) {
        return findView(id);
    }
}
