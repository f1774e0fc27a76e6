// Stands in for aspsine SwipeToLoadLayout's SwipeLoadMoreTrigger: a footer told when loading more starts.
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
