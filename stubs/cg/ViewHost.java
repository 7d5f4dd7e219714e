// Stand-in: kotlinx.coroutines.android.HandlerContext's role under the name cg.ViewHost: the
// main-thread host whose Handler runs the blocks posted to it; app.dispatch2.ActionDispatcher
// (case 12) takes a posted block back off this handler when its job is cancelled.
package cg;

import android.os.Handler;

public final class ViewHost {
    public final Handler handler;

    public ViewHost(Handler handler) {
        this.handler = handler;
    }
}
