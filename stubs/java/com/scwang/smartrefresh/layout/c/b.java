// Stand-in for SmartRefreshLayout's OnLoadmoreListener (com.scwang.smartrefresh 1.0.x), under the shrunk names the app calls.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.i;

public interface b {

    /** onLoadmore */
    void a(i refreshlayout);
}
