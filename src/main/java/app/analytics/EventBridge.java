/*
 * Routes many unrelated callbacks through one adapter object that holds a target and a mode
 * number. The callbacks cover crash breadcrumbs, banner ad loading and request extras, Firestore
 * value encoding, measurement sessions and event logging, bottom navigation, window insets,
 * overlay events and task continuations. Each callback casts target to the one type it expects. An
 * instance is only usable for callbacks whose expected type matches the target it was given; any
 * other call fails with a ClassCastException. The Firestore encoder recurses through maps and
 * lists and records field masks and transforms in the parse scope's shared accumulator.
 */
package app.analytics;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzfow;
import com.google.android.gms.internal.ads.zzfsf;
import com.google.android.gms.internal.ads.zzfsg;
import com.google.android.gms.internal.ads.zzgah;
import com.google.android.gms.internal.measurement.zzpt;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import compat.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.protobuf.f2_2;
import com.google.protobuf.g0_2;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adloader.BannerLoader;

import adservice.AdSession;

import ads.AdFormatType;
import ads.AdRequestInfo;

import adsupport.DataStore;
import adsupport.RequestExtras;

import app.ui.listeners.DelegateHolder;

import appcheck.TokenResult;

import asyncqueue.DottedPath;
import asyncqueue.PlainConverter;

import authflow.AuthInfo;
import authflow.TokenResponse;
import authflow.UserHandle;

import authuser.UserRecord;

import breadcrumbs.AssignmentViewHolder;
import breadcrumbs.BreadcrumbTask;
import breadcrumbs.CrashController;
import breadcrumbs.PurchaseViewModel;

import checks.Assertions;

import compat.InsetsListener;
import compat.PurchaseCompanion;
import compat.ViewInsetsHelper;
import compat.WindowInsetsData;

import core.AppRegistry;
import core.JsonValue;

import crashreport.BreadcrumbRegistrar;

import datamodel.BinaryData;
import datamodel.DeleteSentinel;
import datamodel.DocumentRef;
import datamodel.GeoCoordinate;
import datamodel.SentinelValue;
import datamodel.TimestampSentinel;

import eventlog.EventReceiver;

import futures.PendingResult;

import app.location.proto.LatLng;

import measurement.EventRecorder;
import measurement.FeatureFlags;
import measurement.MeasurementClient;
import measurement.MeasurementEngine;
import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.MeasurementPrefs;
import measurement.SessionTracker;

import model.BasePath;
import model.DatabaseRef;
import model.FieldPathModel;
import model.ObjectData;

import navbar.NavigationBar;

import navigation.NavigationCallback;

import org.json.JSONException;
import org.json.JSONObject;

import overlay.OverlayBridge;

import parsing.ParseAccumulator;

import app.draft.AppUtils;
import proto.ArrayProto;
import proto.ArrayProtoBuilder;
import proto.MapProto;
import proto.MapProtoBuilder;
import proto.PaymentState;
import proto.ProtoValue;

import query.QueryCallback;

import app.ui.DrawerScreen;
import app.ui.MainMenuCallback;
import app.ui.ViewType;

import source.DataSource;

import support.DispatchRunnable;
import support.Menu2;
import support.MenuCallback;

import toggle.ToggleCallback;

import transform.FieldTransform;
import transform.TimestampOperation;

import tuples.ValuePair;

import util.ObjectUtils;

/**
 * Of the methods here, only logEvent, then(Task), toString and the EventBridge(int) constructor
 * branch on mode. Every other method relies solely on the runtime type of target.
 */
public final class EventBridge
    implements BridgeListener,
        zzfsg,
        zzfow,
        zzgah,
        com.google.android.gms.common.internal.b_2,
        InsetsListener,
        ToggleCallback,
        NavigationCallback,
        MenuCallback,
        Continuation,
        BreadcrumbRegistrar,
        EventReceiver,
        SuccessContinuation {

    /**
     * Only the constructors and setEventReceiver assign this field. Each callback casts it to its
     * own expected type, so the field's type decides which callbacks may be invoked.
     */
    public Object target;
    // Selects which of the implemented behaviours this instance serves
    public int mode;

    /**
     * Neither argument is validated, so a null or mismatched target only surfaces when a callback
     * casts it.
     */
    public EventBridge(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // FIREBASE CRASHLYTICS MODE

    @Override
    public final void setEventReceiver(PurchaseViewModel purchaseViewModel) {
        // The stored view model is what recordBreadcrumb later casts target to; until this runs,
        // recordBreadcrumb sees whatever the constructor supplied.
        this.target = purchaseViewModel;
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final void recordBreadcrumb(Bundle bundle, String string) {
        // A JSONException from serialization is caught and logged as a warning, so an
        // unserializable bundle drops only this breadcrumb.
        try {
            PurchaseViewModel target = (PurchaseViewModel) this.target;
            // With no registered receiver, the event is silently dropped.
            if (target != null) {
                // For example, event "purchase" with bundle {item=x} yields
                // $A$:{"name":"purchase","parameters":{"item":"x"}}.
                String str = "$A$:" + eventToJson(bundle, string);
                AssignmentViewHolder assignmentViewHolder = target.core;
                // Offset in wall-clock milliseconds from the core's startTime, not an absolute
                // time.
                long elapsed = System.currentTimeMillis() - assignmentViewHolder.startTime;
                CrashController controller = assignmentViewHolder.controller;
                BreadcrumbTask breadcrumbTask = new BreadcrumbTask(controller, elapsed, str);
                // The breadcrumb is handed to the controller's worker instead of being written on
                // the calling thread.
                controller.worker.submit(breadcrumbTask);
            }
        } catch (JSONException e) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
        }
    }

    /**
     * Builds an outer object with "name" and a nested "parameters" object holding one entry per
     * bundle key. JSONObject.put throws JSONException for NaN or infinite doubles, which the
     * caller catches.
     */
    public static String eventToJson(Bundle bundle, String string) throws JSONException {
        JSONObject obj = new JSONObject();
        JSONObject obj2 = new JSONObject();
        Iterator iterator = bundle.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            obj2.put(key, bundle.get(key));
        }
        obj.put("name", string);
        obj.put("parameters", obj2);
        return obj.toString();
    }

    // ADMOB MODE

    public static void loadBannerAd(
            Context context, AdRequestInfo requestInfo, QueryCallback callback) {
        // The format is only used on the fallback path below.
        AdFormatType adFormat = AdFormatType.BANNER;
        zzbdc.zza(context);
        // Both flags must be true to hand the request to a PurchaseCompanion on the zzcbc.zzb
        // executor. Otherwise a zzbug is built with the request parcel and invoked directly with
        // the callback.
        if (((Boolean) zzbet.zzk.zze()).booleanValue()
                && ((Boolean) DataStore.instance.flags.zza(zzbdc.zzkt)).booleanValue()) {
            zzcbc.zzb.execute(new PurchaseCompanion(context, requestInfo, callback));
        } else {
            new zzbug(context, adFormat, requestInfo.requestParcel, null)
                    .zzb(callback);
        }
    }

    @Override
    public final PendingResult zza() {
        // Requests a load from the loader's own source with format "BANNER", then converts the
        // result with zzc into the returned PendingResult.
        BannerLoader target = (BannerLoader) this.target;
        return target.load(target.source, null, "BANNER", null, null)
                .zzc();
    }

    /**
     * Stores the bundle under the adapter's class name. Bundle.putBundle replaces any earlier
     * extras stored for that key.
     */
    public final void putAdExtras(Bundle bundle) {

        RequestExtras target = (RequestExtras) this.target;
        target.networkExtras.putBundle(AdMobAdapter.class.getName(), bundle);

        // Only the "_emulatorLiveAds" flag decides this branch. When it is true, the device id
        // that EventBridge(int) seeded into testDevices is removed again.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) &&
                bundle.getBoolean("_emulatorLiveAds", false)
        ) {
            ((RequestExtras) this.target).testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    // FIRESTORE MODE

    public final ObjectData buildDocumentData(Map map, ParseScope scope) {
        if (map.getClass().isArray()) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array");
        }

        // The map is first turned into plain values rooted at the empty path, then encoded
        // recursively with the same scope.
        ProtoValue result = parseValue(PlainConverter.toPlain(map, DottedPath.EMPTY), scope);

        // Only a result of kind 11 is accepted; any other kind falls through to the type error
        // below.
        if (result.kindNumber() == 11) {
            return (new ObjectData(result));
        }
        throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " + map.getClass().getName());
    }

    /**
     * Nanoseconds are truncated to whole microseconds by integer division, while seconds are
     * copied unchanged. For example, 123456789 becomes 123456 * 1000 = 123456000.
     */
    public static ProtoValue toTimestamp(JsonValue jsonValue) {
        int nanos = jsonValue.nanos / 1000 * 1000; // truncate to microseconds

        g0_2 valueBuilder = ProtoValue.newBuilder();
        g0_2 timestampBuilder = f2_2.H();
        timestampBuilder.j();
        f2_2.C((f2_2) timestampBuilder.b, jsonValue.seconds);
        timestampBuilder.j();
        f2_2.D((f2_2) timestampBuilder.b, nanos);
        valueBuilder.j();
        ProtoValue.setTimestamp((ProtoValue) valueBuilder.b, (f2_2) timestampBuilder.h());
        return (ProtoValue) valueBuilder.h();
    }

    // Encodes a parsed value into a Firestore value. Field transforms found on the way are
    // accumulated in the parse context.
    public final ProtoValue parseValue(Object val, ParseScope scope) {
        if (val instanceof Map) {
            Map map = (Map) val;
            // An empty map has no children to add mask entries, so it records its own path. The
            // root or a null path is skipped. The result is an empty map value, not a null.
            if (map.isEmpty()) {
                BasePath basePath = (FieldPathModel) scope.path;
                if (basePath != null && !basePath.isEmpty()) {
                    scope.addToFieldMask((FieldPathModel) scope.path);
                }
                PaymentState builder = ProtoValue.newBuilder();
                builder.putMap(MapProto.getDefaultInstance());
                return (ProtoValue) builder.h();
            } else {
                MapProtoBuilder fieldsMap =
                        MapProto.newBuilder();
                // Each String key gets a child scope that shares the same accumulator, has inArray
                // false, and uses the parent path with the key appended. When the parent path is
                // null, as for list elements, the child path stays null too.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (entry.getKey() instanceof String) {
                        String str = (String) entry.getKey();
                        Object value = entry.getValue();
                        BasePath basePath = (FieldPathModel) scope.path;
                        FieldPathModel childPath = basePath == null ? null : (FieldPathModel) basePath.append(str);
                        ParseScope childScope = new ParseScope((ParseAccumulator) scope.accumulator, childPath, false, 3);
                        // The key is validated before its value is parsed, so a bad key fails
                        // before any nested transforms are recorded.
                        childScope.validateKey(str);
                        ProtoValue parsed = parseValue(value, childScope);
                        // A null result means a sentinel was consumed into the accumulator. That
                        // field is then left out of the map instead of being encoded.
                        if (parsed != null) {
                            fieldsMap.putField(parsed, str);
                        }
                    } else {
                        Object key = entry.getKey();
                        throw scope.createError(String.format("Non-String Map key (%s) is not allowed", key));
                    }
                }
                PaymentState builder = ProtoValue.newBuilder();
                builder.putMapBuilder(fieldsMap);
                return (ProtoValue) builder.h();
            }
        } else if (val instanceof SentinelValue) {
            SentinelValue sentinel = (SentinelValue) val;
            // Sentinels are allowed only when the scope reports a write, that is, set() or
            // update().
            if (!scope.isWrite()) {
                throw scope.createError(String.format("%s() can only be used with set() and update()", sentinel.methodName()));
            }
            FieldPathModel fieldPath = (FieldPathModel) scope.path;
            // List elements are parsed with a null path, so this rejects any sentinel that appears
            // inside a list.
            if (fieldPath == null) {
                throw scope.createError(String.format("%s() is not currently supported inside arrays", sentinel.methodName()));
            }

            // Delete is accepted only for MergeSet. Under Update, reaching here means a nested
            // delete, and the assertion requires a non-empty path. Every other source gets the
            // general set/update message.
            if (sentinel instanceof DeleteSentinel) {
                Object obj = scope.accumulator;
                DataSource source = (DataSource) ((ParseAccumulator) obj).source;
                DataSource expected = DataSource.MergeSet;
                if (source != expected) {
                    expected = DataSource.Update;
                    if ((DataSource) ((ParseAccumulator) obj).source == expected) {
                        Assertions.check(fieldPath.segments.size() > 0, "FieldValue.delete() at the top level should have already been handled.");
                        throw scope.createError("FieldValue.delete() can only appear at the top level of your update data");
                    }
                    throw scope.createError("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
                }
                // Add it to the field mask, but don't add anything to the field transforms.
                scope.addToFieldMask(fieldPath);
            } else if (sentinel instanceof TimestampSentinel) {
                // A server-timestamp sentinel adds a transform for this path but no field-mask
                // entry.
                TimestampOperation operation = TimestampOperation.INSTANCE;
                ((ArrayList) ((ParseAccumulator) scope.accumulator).fieldTransforms).add(new FieldTransform(fieldPath, operation));
            } else {
                Object[] objArr = new Object[1];
                objArr[0] = sentinel == null ? "null" : sentinel.getClass().getName();
                Assertions.fail("Unknown FieldValue type: %s", objArr);
                // Ends the branch with an exception in case fail returns normally.
                throw null;
            }
            // Null tells the caller to omit this field from the enclosing map.
            return null;
        } else {
            // Every ordinary value at a named path adds that path to the mask. A list adds only
            // its own path, because its elements carry a null path.
            FieldPathModel fieldPath = (FieldPathModel) scope.path;
            if (fieldPath != null) {
                scope.addToFieldMask(fieldPath);
            }
            if (val instanceof List) {
                // A list is allowed at the top or inside maps, and inside another list only when
                // the source is ArrayArgument. For example, [[1, 2]] passed to set() fails on the
                // inner list, because that list is parsed with inArray true.
                if (!scope.inArray || (DataSource) ((ParseAccumulator) scope.accumulator).source == DataSource.ArrayArgument) {
                    List list = (List) val;
                    ArrayProtoBuilder listBuilder = ArrayProto.newBuilder();
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            PaymentState builder = ProtoValue.newBuilder();
                            builder.putArrayBuilder(listBuilder);
                            return (ProtoValue) builder.h();
                        }
                        Object next = it.next();
                        // Each element is parsed with a null path and inArray true, so elements
                        // never add mask entries and cannot hold sentinels.
                        ProtoValue parsedElement = parseValue(next, new ParseScope(
                                (ParseAccumulator) scope.accumulator,
                                null,
                                true,
                                3));
                        // A null element result is stored as a null value, so element positions in
                        // the list are kept.
                        if (parsedElement == null) {
                            g0_2 nullBuilder = ProtoValue.newBuilder();
                            nullBuilder.j();
                            ProtoValue.setNull((ProtoValue) nullBuilder.b);
                            parsedElement = (ProtoValue) nullBuilder.h();
                        }
                        listBuilder.j();
                        ArrayProto.addValue((ArrayProto) listBuilder.b, parsedElement);
                    }
                } else {
                    throw scope.createError("Nested arrays are not supported");
                }
            } else if (val == null) {
                g0_2 builder = ProtoValue.newBuilder();
                builder.j();
                ProtoValue.setNull((ProtoValue) builder.b);
                return (ProtoValue) builder.h();
            } else if (val instanceof Integer) {
                g0_2 builder = ProtoValue.newBuilder();
                // Integer and Long both become the same 64-bit integer kind; an int is widened
                // without loss.
                long longValue = ((Integer) val).intValue();
                builder.j();
                ProtoValue.setInteger((ProtoValue) builder.b, longValue);
                return (ProtoValue) builder.h();
            } else if (val instanceof Long) {
                g0_2 builder = ProtoValue.newBuilder();
                long longValue = ((Long) val).longValue();
                builder.j();
                ProtoValue.setInteger((ProtoValue) builder.b, longValue);
                return (ProtoValue) builder.h();
            } else if (val instanceof Float) {
                PaymentState builder = ProtoValue.newBuilder();
                // Float is widened to double, so 0.1f is stored as 0.10000000149011612 rather than
                // 0.1.
                builder.putDouble(((Float) val).doubleValue());
                return (ProtoValue) builder.h();
            } else if (val instanceof Double) {
                PaymentState builder = ProtoValue.newBuilder();
                builder.putDouble(((Double) val).doubleValue());
                return (ProtoValue) builder.h();
            } else if (val instanceof Boolean) {
                g0_2 builder = ProtoValue.newBuilder();
                boolean booleanValue = ((Boolean) val).booleanValue();
                builder.j();
                ProtoValue.setBoolean((ProtoValue) builder.b, booleanValue);
                return (ProtoValue) builder.h();
            } else if (val instanceof String) {
                g0_2 builder = ProtoValue.newBuilder();
                String stringValue = (String) val;
                builder.j();
                ProtoValue.setString((ProtoValue) builder.b, stringValue);
                return (ProtoValue) builder.h();
            } else if (val instanceof Date) {
                // Dates are converted to seconds and nanoseconds and then truncated to
                // microseconds like any other timestamp.
                JsonValue jsonValue =
                        new JsonValue(((java.util.Date) val));
                return toTimestamp(jsonValue);
            } else if (val instanceof JsonValue) {
                JsonValue timestampValue =
                        (JsonValue) val;
                return toTimestamp(timestampValue);
            } else {
                if (val instanceof GeoCoordinate) {
                    GeoCoordinate geoPoint = (GeoCoordinate) val;
                    g0_2 builder = ProtoValue.newBuilder();
                    g0_2 latLngBuilder = LatLng.newBuilder();
                    latLngBuilder.j();
                    // Latitude and longitude are copied as given; no range check is done here.
                    LatLng.setLatitude((LatLng) latLngBuilder.b, geoPoint.latitude);
                    latLngBuilder.j();
                    LatLng.setLongitude((LatLng) latLngBuilder.b, geoPoint.longitude);
                    builder.j();
                    ProtoValue.setGeoPoint((ProtoValue) builder.b, (LatLng) latLngBuilder.h());
                    return (ProtoValue) builder.h();
                } else if (val instanceof BinaryData) {
                    g0_2 builder = ProtoValue.newBuilder();
                    BinaryData binaryData = (BinaryData) val;
                    builder.j();
                    // The stored bytes come straight from the wrapper's bytes field.
                    ProtoValue.setBytes((ProtoValue) builder.b, binaryData.bytes);
                    return (ProtoValue) builder.h();
                } else if (val instanceof DocumentRef) {
                    DocumentRef documentRef = (DocumentRef) val;
                    FirebaseFirestore firebaseFirestore = documentRef.firestore;
                    // A reference with no firestore skips the database check. Otherwise its
                    // database must equal this target's database, and the error names both as
                    // project/database.
                    if (firebaseFirestore != null) {
                        DatabaseRef otherDatabase = firebaseFirestore.b;
                        DatabaseRef database = (DatabaseRef) this.target;
                        if (!otherDatabase.equals(database)) {
                            Object[] objArr2 = new Object[4];
                            objArr2[0] = otherDatabase.projectId;
                            objArr2[1] = otherDatabase.databaseName;
                            objArr2[2] = database.projectId;
                            objArr2[3] = database.databaseName;
                            throw scope.createError(String.format("Document reference is for database %s/%s but should be for database %s/%s", objArr2));
                        }
                    }
                    g0_2 builder = ProtoValue.newBuilder();
                    Object[] objArr3 = new Object[3];
                    // The path is always built from this target's project and database. For
                    // project p, database d and key canonical string c, it yields
                    // projects/p/databases/d/documents/c.
                    DatabaseRef ownDatabase = (DatabaseRef) this.target;
                    objArr3[0] = ownDatabase.projectId;
                    objArr3[1] = ownDatabase.databaseName;
                    objArr3[2] = documentRef.key.path.canonicalString();
                    String reference = String.format("projects/%s/databases/%s/documents/%s", objArr3);
                    builder.j();
                    ProtoValue.setReference((ProtoValue) builder.b, reference);
                    return (ProtoValue) builder.h();
                } else if (val.getClass().isArray()) {
                    // Java arrays get a specific message pointing to List; any other class falls
                    // through to the generic unsupported-type error.
                    throw scope.createError("Arrays are not supported; use a List instead");
                } else {
                    throw scope.createError("Unsupported type: ".concat(val.getClass().getName()));
                }
            }
        }
    }

    /**
     * This must run on the worker thread. When the stored state is timed out at the current time,
     * the timed-out flag is set. A new session starts immediately only if the process importance
     * is 100, which is IMPORTANCE_FOREGROUND. Otherwise the flag stays set, and the next
     * handleSessionResume starts the session.
     */
    public final void checkForegroundSession() {
        ((SessionTracker) this.target).checkOnWorkerThread();
        MeasurementPrefs prefs = ((SessionTracker) this.target).prefs();
        if (prefs.isTimedOut(System.currentTimeMillis())) {
            ((SessionTracker) this.target).prefs().sessionTimedOut.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                ((SessionTracker) this.target).zzj().debug.log("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }
    public final void startSession(long timestamp) {
        ((SessionTracker) this.target).checkOnWorkerThread();
        // When the host is disabled, nothing is recorded and the timed-out flag is left as it was.
        if (!((MeasurementHost) ((SessionTracker) this.target).host).isEnabled()) {
            return;
        }
        ((SessionTracker) this.target).prefs().lastActivity.set(timestamp);
        // Elapsed realtime is used only in the debug log; all stored values use the timestamp
        // argument.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ((SessionTracker) this.target).zzj().debug.log("Session started, time", Long.valueOf(elapsedRealtime));
        // The session id is the timestamp in whole seconds; for example, 5000123 ms gives 5000.
        long sessionId = timestamp / 1000;
        ((SessionTracker) this.target).events().setProperty("auto", "_sid", Long.valueOf(sessionId), timestamp);
        ((SessionTracker) this.target).prefs().sessionId.set(sessionId);
        ((SessionTracker) this.target).prefs().sessionTimedOut.set(false);
        Bundle sessionParams = new Bundle();
        sessionParams.putLong("_sid", sessionId);
        ((SessionTracker) this.target).events().log("auto", "_s", sessionParams, timestamp);
        String referrer = ((SessionTracker) this.target).prefs().referrer.get();
        // The "_ssr" event is logged only when a non-empty referrer is stored.
        if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerParams = new Bundle();
            referrerParams.putString("_ffr", referrer);
            ((SessionTracker) this.target).events().log("auto", "_ssr", referrerParams, timestamp);
        }
    }
    /**
     * The timeout test uses the given timestamp and runs before lastActivity is overwritten with
     * it. A session starts whenever the flag is set, including when the flag was set earlier by
     * checkForegroundSession.
     */
    public final void handleSessionResume(long timestamp, boolean resumed) {
        ((SessionTracker) this.target).checkOnWorkerThread();
        ((SessionTracker) this.target).checkStarted();
        if (((SessionTracker) this.target).prefs().isTimedOut(timestamp)) {
            ((SessionTracker) this.target).prefs().sessionTimedOut.set(true);
            // The session store is refreshed only when both zzpt.zza() and the session feature
            // flag are on.
            if (zzpt.zza() && ((SessionTracker) this.target).config().isEnabled(null, FeatureFlags.sessionFlag)) {
                ((SessionTracker) this.target).sessionStore().refresh();
            }
        }
        ((SessionTracker) this.target).prefs().lastActivity.set(timestamp);
        if ((((SessionTracker) this.target).prefs().sessionTimedOut.get())) {
            startSession(timestamp);
        }
    }

    /**
     * The view is set to GONE (8) only while it is attached to a parent. The delegate dispatch
     * with 0 happens either way.
     */
    public final void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((DelegateHolder)
                this.target)
                .dispatch(0);
    }

    /**
     * Forwards elapsed milliseconds, computed as current time minus startTime, together with the
     * label.
     */
    @Override
    public final void zzb(int eventType, long startTime, String label) {
        ((AdSession) this.target).latencyTracker.zze(eventType, System.currentTimeMillis() - startTime, label);
    }

    /**
     * Same elapsed-time computation as the labelled variant, without a label.
     */
    @Override
    public final void zza(int eventType, long startTime) {
        ((AdSession) this.target).latencyTracker.zzd(eventType, System.currentTimeMillis() - startTime);
    }

    /**
     * Each destination id maps to a screen, with a view type only for the two calendar entries.
     * The menu id opens the bottom drawer. The menu id and unrecognized ids return true without
     * changing state. Mapped ids return false, as does the case with no listener.
     */
    @Override
    public final boolean onMenuItemSelected(Menu2 menu2, MenuItem menuItem) {
        NavigationBar navigationBar = (NavigationBar) this.target;
        if (navigationBar.itemSelectedListener != null) {
            MainMenuCallback callback =
                (MainMenuCallback) navigationBar.itemSelectedListener;
            MainActivity activity = callback.activity;
            int itemId = menuItem.getItemId();
            ValuePair selection;
            if (itemId == R.id.action_agenda) {
                selection = new ValuePair(DrawerScreen.CALENDAR, ViewType.AGENDA);
            } else if (itemId == R.id.action_timetable) {
                selection = new ValuePair(DrawerScreen.CALENDAR, ViewType.TIMETABLE);
            } else if (itemId == R.id.action_assignments) {
                selection = new ValuePair(DrawerScreen.ASSIGNMENTS, null);
            } else if (itemId == R.id.action_exams) {
                selection = new ValuePair(DrawerScreen.EXAMS, null);
            } else {
                if (itemId != R.id.action_tasks) {
                    if (itemId == R.id.action_menu) {
                        activity.showBottomDrawer();
                    }
                    return true;
                }
                selection = new ValuePair(DrawerScreen.TASKS, null);
            }
            DrawerScreen drawerScreen = (DrawerScreen) selection.first;
            ViewType viewType = (ViewType) selection.second;
            // An unchanged screen or view type is not written again, so reselecting the current
            // item triggers no update.
            if (activity.getViewModel().getSettingsLive().getValue() != drawerScreen) {
                activity.getViewModel().getSettingsLive().setValue(drawerScreen);
            }
            if (viewType != null && activity.getViewModel().getThemeLive().getValue() != viewType) {
                activity.getViewModel().getThemeLive().setValue(viewType);
            }
        }
        return false;
    }

    /**
     * Closing the menu requires no action.
     */
    @Override
    public final void onMenuClosed(Menu2 menu2) {
    }

    /**
     * The insets are kept only when the bar fits system windows, and null is stored otherwise.
     * Only a change in the stored value updates the draw flag and requests layout. The bar draws
     * only when D is set and its top inset is positive. The insets are returned unconsumed.
     */
    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
        AppBarLayout target = (AppBarLayout) this.target;
        WindowInsetsData copy;
        if (ViewInsetsHelper.fitsSystemWindows(target)) {
            copy = insets;
        } else {
            copy = null;
        }
        if (!ObjectUtils.equal(target.p, copy)) {
            target.p = copy;
            target.setWillNotDraw(!(((target.D != null) && (target.getTopInset() > 0))));
            target.requestLayout();
        }
        return insets;
    }

    /**
     * Fixes the mode at 15 with the toggle group as target.
     */
    public EventBridge(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 15);
        this.mode = 15;
    }

    public EventBridge(int mode)
    {
        this.mode = mode;
        // Every mode except 26 gets a fresh RequestExtras target seeded with one test device id;
        // mode 26 leaves target null.
        if (mode != 26) {
            RequestExtras requestExtras = new RequestExtras();
            this.target = requestExtras;
            requestExtras.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    // MEASUREMENT MODE

    public final void logEvent(final String origin, final String name, final Bundle params) {
        // Mode 10 requires an empty origin and records the event synchronously as "auto" with the
        // current time. All other modes need a non-empty origin. Without one, they log an error
        // when a host exists and drop the event. Otherwise they post a DispatchRunnable, tagged
        // 17, to zzl().
        switch (this.mode) {
            case 10: {
                if (!TextUtils.isEmpty(origin)) {
                    throw new IllegalStateException("Unexpected call on client side");
                }
                EventRecorder recorder = (EventRecorder) this.target;
                recorder.logInternal("auto", name, params, true, true, System.currentTimeMillis());
                return;
            }
            default:
                if (TextUtils.isEmpty(origin)) {
                    MeasurementHost measurementHost = ((MeasurementEngine) this.target).host;
                    if (measurementHost != null) {
                        MeasurementLog log = measurementHost.log;
                        MeasurementHost.ensureInitialized(log);
                        log.error.log("AppId not known when logging event", name);
                    }
                } else {
                    ((MeasurementEngine) this.target).zzl().post(
                            new DispatchRunnable(
                                    (MeasurementEngine) this.target,
                                    origin,
                                    name,
                                    params, 17));
                }
                return;
        }
    }

    // MOBILE ADS MODE

    @Override
    public final void zza(zzfsf overlayEvent) {
        // A non-empty token from the event is stored unless the zzkD flag is on. This happens
        // before the switch, so a token set by an 8157 event is cleared again right away. Codes
        // 8160, 8161 and 8162 each emit a failure event carrying the code as a string. Unlisted
        // codes are ignored.
        OverlayBridge bridge = (OverlayBridge) this.target;
        if (!TextUtils.isEmpty(overlayEvent.zzb())) {
            zzbcu zzkD = zzbdc.zzkD;
            if (!(Boolean) DataStore.instance.flags.zza(zzkD)) {
                bridge.token = overlayEvent.zzb();
            }
        }
        switch (overlayEvent.zza()) {
            case 8157:
                bridge.token = null;
                bridge.pending = null;
                bridge.shown = false;
                break;
            case 8160: {
                HashMap map = new HashMap<>();
                map.put("error", String.valueOf(overlayEvent.zza()));
                bridge.emit("onLMDOverlayFailedToOpen", map);
                break;
            }
            case 8161: {
                HashMap map = new HashMap<>();
                map.put("error", String.valueOf(overlayEvent.zza()));
                bridge.emit("onLMDOverlayFailedToOpen", map);
                break;
            }
            case 8162: {
                HashMap map = new HashMap<>();
                map.put("error", String.valueOf(overlayEvent.zza()));
                bridge.emit("onLMDOverlayFailedToOpen", map);
                break;
            }
            case 8152:
                bridge.emit("onLMDOverlayOpened", new HashMap<>());
                break;
            case 8153:
                bridge.emit("onLMDOverlayClicked", new HashMap<>());
                break;
            case 8155:
                bridge.emit("onLMDOverlayClose", new HashMap<>());
                break;
            default:
                break;
        }
    }

    public EventBridge(MeasurementClient measurementClient)
    {
        // The mode is fixed at 8, and a null client is rejected before it is stored.
        this.mode = 8;
        AppUtils.requireNonNull(measurementClient);
        this.target = measurementClient;
    }

    // INTERNAL GMS MODE
    @Override
    public final void onConnected(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.g_2)
            this.target)
            .l();
    }

    /**
     * The suspension cause is forwarded unchanged.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
        ((com.google.android.gms.common.api.internal.g_2) this.target).onConnectionSuspended(cause);
    }

    // APPCHECK & AUTH MODE

    @Override
    public final Object then(Task task) {
        switch (this.mode) {
            case 22: {
                // On success, the fragment is replaced with fac=<token> even when the result also
                // carries an error, which is only logged. On failure, the original URI is returned
                // without a fragment.
                Uri uri = (Uri) this.target;
                Uri.Builder buildUpon = uri.buildUpon();
                if (task.isSuccessful()) {
                    TokenResult tokenResult = (TokenResult) task.getResult();
                    FirebaseException firebaseException = tokenResult.error;
                    if (firebaseException != null) {
                        Log.w("GenericIdpActivity", "Error getting App Check token; using placeholder token instead. Error: " + String.valueOf(firebaseException));
                    }
                    buildUpon.fragment("fac=" + tokenResult.token);
                } else {
                    Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
                }
                return buildUpon.build();
            }
            case 23: {
                RecaptchaRequest recaptchaRequest = (RecaptchaRequest) this.target;
                // A failed task still proceeds, using "NO_RECAPTCHA" as the token. Otherwise the
                // result string is passed to execute.
                if (!task.isSuccessful()) {
                    Throwable exception = task.getException();
                    AppUtils.requireNonNull(exception);
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - ".concat(String.valueOf(exception.getMessage())) + "\n\n Failing open with a fake token.");
                    return recaptchaRequest.execute("NO_RECAPTCHA");
                }
                return recaptchaRequest.execute((String) task.getResult());
            }
            case 24: {
                // getResult throws if the task failed. The token must be non-null and non-empty
                // before the FirebaseAuth for the user's app name uses it.
                TokenResponse tokenResponse = (TokenResponse) task.getResult();
                UserHandle userHandle = (UserHandle) this.target;
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(AppRegistry.byName(((UserRecord) userHandle).appName));
                String token = tokenResponse.token;
                AppUtils.requireNonNull(token);
                AppUtils.checkNotEmpty(token);
                return firebaseAuth.e.zza(firebaseAuth.a, (AuthInfo) null, token);
            }
            default:
                // Modes without a branch resolve the continuation to null.
                return null;
        }
    }

    @Override
    public final String toString() {
        // Only mode 0 appends the target, cast to FragmentRecord, to the default description.
        switch (this.mode) {
            case 0:
                return super.toString() + "{fragment=" + ((FragmentRecord) this.target) + "}";
            default:
                return super.toString();
        }
    }
    /**
     * The input is ignored; the result is always an already completed task holding TRUE.
     */
    @Override
    public final Task then(Object obj) {
        Void unused = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }
}
