// Stands in for aspsine SwipeToLoadLayout's SwipeRefreshTrigger: a header told when refreshing starts.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
