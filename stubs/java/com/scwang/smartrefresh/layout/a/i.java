// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh 1.0.x), under the shrunk names the app calls.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.c.b;
import com.scwang.smartrefresh.layout.c.d;

public interface i {

    /** setOnRefreshListener */
    void b(d listener);

    /** setOnLoadmoreListener */
    void b(b listener);

    /** finishRefresh(delayed) */
    void e(int delayed);

    /** finishLoadmore(delayed) */
    void d(int delayed);
}
