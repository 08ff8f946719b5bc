// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout is not served): marker for footer views.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
