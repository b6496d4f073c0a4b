// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api.RefreshKernel): handle given to a header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
