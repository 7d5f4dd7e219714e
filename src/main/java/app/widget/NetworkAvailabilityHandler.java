/*
 * Reacts to app events by index and always returns Unit. Index 0 stamps lastActiveAt with the
 * server timestamp under users/<id> in the cloud database, taking the id from the App's
 * getThemeState() value and skipping the write when that value is null. Index 1 logs each
 * network-availability boolean and, when it is true, starts SkuImagePreloader on the default
 * dispatcher. Other indexes start FeatureFlagRefresher on every call, whatever the boolean.
 */
package app.widget;

import android.util.Log;

import com.valmevel.torlatix.App;

import java.util.Map;

import stdlib.KtHelpers;

import async.CoroutineLauncher;

import kotlinx.coroutines.Dispatchers;

import cloud.CompletionListeners;
import cloud.ServerValue;
import cloud.ServerValues;

import clouddb.DatabaseProvider;

import kotlin.Pair;
import kotlin.Unit;

import util.AppUtils;

import functions.Predicate;

import lambda.LambdaBase;

public final class NetworkAvailabilityHandler extends LambdaBase implements Predicate {
    public final App app;
    public final int index;

    public NetworkAvailabilityHandler(App app2, int i) {
        super(1);
        this.index = i;
        this.app = app2;
    }

    public final void handle(Boolean bool) {
        int i = this.index;
        App app2 = this.app;
        switch (i) {
            case 1:
                Log.i("App", "isNetworkAvailable -> Received: " + bool);
                KtHelpers.checkNotNull(bool);
                // Only a true reading starts the preload; false is logged and then ignored.
                if (bool.booleanValue()) {
                    KtHelpers.checkNotNullParameter(app2, "<this>");
                    CoroutineLauncher.launch(KtHelpers.createScope(Dispatchers.getDefault()), null, new SkuImagePreloader(app2, null), 3);
                    return;
                }
                return;
            default:
                // Runs for any value, so a false reading also triggers a refresh.
                CoroutineLauncher.launch(KtHelpers.createScope(Dispatchers.getDefault()), null, new FeatureFlagRefresher(app2), 3);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Integer num = (Integer) obj;
                String str = (String) this.app.getThemeState().getValue();
                if (str != null) {
                    ServerValue serverValue = ServerValues.TIMESTAMP;
                    // Writes a single-entry map of lastActiveAt to TIMESTAMP through
                    // updateChildren, with CompletionListeners.NONE as the completion listener.
                    DatabaseProvider.getDatabase().child("users").child(str).updateChildren((Map) AppUtils.toSingletonMap(new Pair("lastActiveAt", serverValue)), CompletionListeners.NONE);
                    break;
                }
                break;
            case 1:
                handle((Boolean) obj);
                break;
            default:
                handle((Boolean) obj);
                break;
        }
        return unit;
    }
}
