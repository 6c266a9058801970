// Replacement of library SmartRefreshLayout 1.x (not served here): what a refresh/load-more callback
// may call on the layout that started it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
