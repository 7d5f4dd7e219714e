/*
 * Tracks heartbeats in a store obtained from the storage provider. getHeartbeatState checks for
 * and marks a due global heartbeat, and submitHeartbeats hands a HeartbeatPayloadTask in mode 1 to
 * the executor, which records the current user agent. Both paths lock this controller before
 * touching the store, so their updates do not interleave.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import c9.HeartbeatStorage;

import com.google.android.gms.tasks.Tasks;

import ib.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

import p0.UserUnlockState;

public final class HeartbeatController implements HeartbeatInfo, UserAgentPublisher {
    public final Context context;
    public final Executor executor;
    public final Provider infoProvider;
    public final Set providers;
    public final Provider storage;

    public HeartbeatController(Context context, String str, Set set, Provider userAgentProvider, Executor executor) {
        this.storage = new HeartbeatStorage(context, str, 1);
        this.providers = set;
        this.executor = executor;
        this.infoProvider = userAgentProvider;
        this.context = context;
    }

    // 3 when a global heartbeat is due, 1 otherwise
    public final synchronized int getHeartbeatState() {
        long currentTimeMillis = System.currentTimeMillis();
        HeartbeatStore heartbeatStore = (HeartbeatStore) this.storage.get();
        // The check and onGlobalHeartbeatSent run under one lock, so no other call to this method
        // can run between them.
        if (heartbeatStore.shouldSendGlobalHeartbeat(currentTimeMillis)) {
            heartbeatStore.onGlobalHeartbeatSent();
            return 3;
        }
        return 1;
    }

    public final void submitHeartbeats() {
        // Nothing is scheduled when no providers were given or, on API 24 and later, when
        // UserUnlockState.isUnlocked returns false; below API 24 that test is skipped.
        if (this.providers.size() <= 0) {
            Tasks.forResult(null);
        } else if (!(Build.VERSION.SDK_INT >= 24 ? UserUnlockState.isUnlocked(this.context) : true)) {
            Tasks.forResult(null);
        } else {
            Tasks.call(this.executor, new HeartbeatPayloadTask(this, 1));
        }
    }
}
