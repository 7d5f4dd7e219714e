package u5;

import android.content.Context;

/** Part of the Mobile Ads stand-in: runs the ads initialization on an executor (kind 0 or 1). */
public final class r2_2 implements Runnable {
    private final t2_2 manager;
    private final Context context;
    private final int kind;

    public r2_2(t2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.f(context);
    }
}
