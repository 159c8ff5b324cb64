// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh 1.0.x), under the shrunk names the app calls.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.i;

public interface d {

    /** onRefresh */
    void a_(i refreshlayout);
}
