// Stands in for aspsine SwipeToLoadLayout's OnRefreshListener.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
