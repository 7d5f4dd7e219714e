/*
 * Runs one of many small deferred UI, lifecycle, storage, stream and messaging actions from a
 * single Runnable type, selected by the integer kind given at construction. The caller pairs a
 * target object with the kind whose branch expects that type; run() casts the target, and a
 * mismatched pair fails with a ClassCastException. Each branch returns on its own, and any kind
 * not matched earlier falls through to the final RegisterActivity branch. Kinds 19 and 21 always
 * end by throwing, so posting them surfaces an error on whatever thread runs them. The legacy
 * recreate path is reached only from kind 4 on API levels below 28.
 */
package app.tasks

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import android.view.View
import androidx.fragment.app.f_2
import androidx.lifecycle.Lifecycle
import lifecycle.ProcessLifecycleOwner
import asyncqueue.TimeoutTag
import asyncqueue.AsyncQueue
import attendance.AttendanceFragment
import backfill.FragmentSemesterBinding
import com.google.android.gms.common.api.internal.w_2
import com.google.android.material.carousel.CarouselLayoutManager
import behavior.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.valmevel.torlatix.ui.auth.LoginActivity
import com.valmevel.torlatix.ui.auth.RegisterActivity
import common.ListResult
import common.PairRunnable
import app.core.SharedUtils
import counters.CounterHolder
import db.FlagHolder
import diagnostics.Diagnostics
import endicon.EndIconHolder
import endicon.ExposedMenuHolder
import executors.SerialExecutor
import app.dispatch.GarbageCollectorHolder
import app.util.AppUtils
import local.BackfillIndexer
import local.GarbageCollector
import local.GcResults
import local.GcState
import local.ListStore
import local.LocalMigration
import local.RowCallback
import messaging.IntentHolder
import migration.MigrationRunner
import app.sync.NetworkStateLiveData
import prefs.PrefsWriter
import recreator.RecreatorCallbacks
import recreator.RecreatorReflection
import remote.BackendTimer
import remote.StreamCallback
import remote.StreamImpl
import remote.StreamState
import rpc.RpcTask
import runnables.TaskRunnable
import scheduling.DelayedTask
import streams.StreamHolder
import users.UserKey
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.ScheduledFuture

class RunnableDispatcher(private val target: Any, private val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds are tested in ascending order, and each branch returns before the next test, so at
        // most one action runs per call.
        if (kind == 0) {
            (target as ItemStore).invalidateOptionsMenu()
            return
        }
        if (kind == 1) {
            val job = target as RefreshPurchasesJob
            val pending = job.pending
            // The pending runnable is cleared only after it has run, so a second dispatch with the
            // same job does nothing.
            if (pending != null) {
                pending.run()
                job.pending = null
            }
            return
        }
        if (kind == 2) {
            MenuRefresher.refresh(target as MenuRefresher)
            return
        }
        if (kind == 4) {
            val activity = target as Activity
            if (activity.isFinishing) {
                return
            }
            // From API 28 recreate() is called directly; below that the reflective path is tried
            // first and recreate() is the fallback whenever it reports false.
            if (Build.VERSION.SDK_INT >= 28) {
                activity.recreate()
                return
            } else if (recreateLegacy(activity, Build.VERSION.SDK_INT)) {
                return
            } else {
                activity.recreate()
                return
            }
        }
        if (kind == 5) {
            val transitioningViews = target as ArrayList<View>
            // INVISIBLE hides each view but keeps its layout space, unlike GONE.
            transitioningViews.forEach { it.visibility = View.INVISIBLE }
            return
        }
        if (kind == 6) {
            val owner = target as ProcessLifecycleOwner
            // ON_PAUSE is dispatched only while b is zero, and ON_STOP only when a is zero and c
            // is set, either here or by an earlier run.
            if (owner.b == 0) {
                owner.c = true
                owner.f.f(Lifecycle.Event.ON_PAUSE)
            }
            if (owner.a == 0 && owner.c) {
                owner.f.f(Lifecycle.Event.ON_STOP)
                owner.d = true
            }
            return
        }
        if (kind == 7) {
            val delegate = target as RpcTask
            (delegate.executor as SerialExecutor).post(TaskRunnable(delegate, 6))
            return
        }
        if (kind == 8) {
            (target as CarouselLayoutManager).notifyItemSizeChanged()
            return
        }
        if (kind == 10) {
            val sheet = target as w_2
            sheet.c = false
            val dragHelper = (sheet.e as SideSheetBehavior<*>).i
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                sheet.b(sheet.b)
                return
            } else if ((sheet.e as SideSheetBehavior<*>).h == 2) {
                (sheet.e as SideSheetBehavior<*>).s(sheet.b)
                return
            }
            return
        }
        if (kind == 11) {
            (target as EndIconHolder).updateIconState(true)
            return
        }
        if (kind == 12) {
            val holder = target as ExposedMenuHolder
            val showing = holder.popup.isPopupShowing
            // The popup's current showing state is passed in before menuShowing is overwritten, so
            // updateState still sees the previously stored value.
            holder.updateState(showing)
            holder.menuShowing = showing
            return
        }
        if (kind == 13) {
            (target as TextInputLayout).editText!!.requestLayout()
            return
        }
        if (kind == 14) {
            val holder = target as FragmentSemesterBinding
            val backfiller = holder.backfiller as BackfillIndexer
            val backfillTask = TaskRunnable(backfiller, 20)
            // The transaction result is cast to Int for the written-document count, so a non-Int
            // result throws before the next pass is scheduled.
            Diagnostics.log(1, "IndexBackfiller", "Documents written: %s",
                backfiller.store.runTransaction("Backfill Indexes", backfillTask) as Int)
            // Reschedules itself on the queue for the next backfill pass
            holder.scheduledOp = (holder.queue as AsyncQueue).schedule(
                TimeoutTag.INDEX_BACKFILL, BackfillIndexer.interval, RunnableDispatcher(holder, 14))
            return
        }
        if (kind == 15) {
            val holder = target as GarbageCollectorHolder
            val collector = holder.collector as GarbageCollector
            val state = holder.state as GcState
            val lambda = f_2(5, collector, state)
            // The GcResults value is only cast, not kept; ran is set and finish() called only if
            // the transaction returns without throwing.
            collector.store.runTransaction("Collect garbage", lambda) as GcResults
            holder.ran = true
            holder.finish()
            return
        }
        if (kind == 16) {
            val runner = target as MigrationRunner
            // A one-element array lets the RowCallback report a flag back out of the query loop.
            val completed = arrayOf(false)
            (runner.store as ListStore).query("SELECT migration_name FROM data_migrations").forEach(
                RowCallback(completed, 3))
            if (completed[0]) {
                val userIds = HashSet<String>()
                (runner.store as ListStore).query("SELECT DISTINCT uid FROM mutation_queues").forEach(
                    RowCallback(userIds, 4))
                val remote = (runner.store as ListStore).documentsView
                for (userId in userIds) {
                    val userKey = UserKey(userId)
                    val localTask = (runner.store as ListStore).getIndex(userKey)
                    val localAccess = (runner.store as ListStore).getQueue(userKey, localTask)
                    val changedDocs = HashSet<Any>()
                    // The keys of every batch in the user's queue are gathered, so overlays are
                    // recalculated only for documents touched by that user's queued batches.
                    for (batch in (localAccess as ListResult).getAll()) {
                        changedDocs.addAll(batch.getKeys())
                    }
                    val overlays = (runner.store as ListStore).getOverlays(userKey)
                    val sync = LocalMigration(
                        remote, localAccess, overlays, (runner.store as ListStore).getIndex(userKey))
                    val last = remote.getDocuments(changedDocs)
                    sync.recalculate(last)
                }
                (runner.store as ListStore).execute("DELETE FROM data_migrations WHERE migration_name = ?",
                    "BUILD_OVERLAYS")
            }
            return
        }
        if (kind == 17) {
            val handler = target as StreamHolder
            val stream = handler.stream as StreamImpl
            Diagnostics.log(1, stream.javaClass.simpleName, "(%x) Stream is open",
                System.identityHashCode(stream))
            stream.state = StreamState.Open
            stream.backoff.reset()
            // The idle timer is scheduled only if none exists, so reopening never stacks a second
            // timer.
            if (stream.idleTimer == null) {
                val callback = StreamCallback(stream, 1)
                val timeout = StreamImpl.idleTimeoutMs
                stream.idleTimer = stream.workerQueue.schedule(stream.idleTimerId, timeout, callback)
            }
            return
        }
        if (kind == 18) {
            val timer = target as BackendTimer
            // pendingTimer is cleared first because the timer has already fired and must not be
            // cancelled or reused.
            timer.pendingTimer = null
            Diagnostics.hardAssert(timer.state == 1,
                "Timer should be canceled if we transitioned to a different state.")
            val str = String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10)
            timer.report(str)
            // The report is issued before the move to state 3, so it is recorded while the timer
            // is still in state 1.
            timer.moveTo(3)
            return
        }
        if (kind == 19) {
            val cause = target as Throwable
            // An OutOfMemoryError is rethrown as a new OutOfMemoryError with the original as its
            // cause; any other Throwable is wrapped in a RuntimeException, so this branch never
            // returns normally.
            if (cause is OutOfMemoryError) {
                val ex = OutOfMemoryError("Firestore (24.10.2) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                ex.initCause(cause)
                throw ex
            }
            throw RuntimeException("Internal error in Cloud Firestore (24.10.2).", cause)
        }
        if (kind == 20) {
            val task = target as DelayedTask
            (task.queue as AsyncQueue).assertOnQueueThread()
            // A null future means the task was already cleared, so the action is skipped;
            // resetFuture() runs before the action.
            if (task.future as ScheduledFuture<*>? != null) {
                task.resetFuture()
                (task.action as Runnable).run()
                return
            }
            return
        }
        if (kind == 21) {
            throw target as RuntimeException
        }
        if (kind == 22) {
            val flag = target as FlagHolder
            val v = flag.pending
            // This reduces to v && !cancelled: pending stays true only when it was true and not
            // cancelled; for example pending true with cancelled true becomes false, and pending
            // false stays false.
            flag.pending = (!v || !flag.cancelled) && v
            return
        }
        if (kind == 23) {
            val handler = target as CounterHolder
            handler.refresh(false)
            return
        }
        if (kind == 24) {
            val writer = target as PrefsWriter
            // Holding the queue's lock while iterating keeps the joined string consistent with
            // writers that lock the same queue.
            synchronized(writer.queue as ArrayDeque<*>) {
                val edit = (writer.prefs as SharedPreferences).edit()
                val key = writer.key as String
                val builder = StringBuilder()
                // Every entry is followed by the separator, trailing one included: queue [a, b]
                // with separator "," is stored as "a,b,".
                for (str in writer.queue as ArrayDeque<String>) {
                    builder.append(str)
                    builder.append(writer.separator as String)
                }
                // commit() writes synchronously on the calling thread, and its boolean result is
                // ignored.
                edit.putString(key, builder.toString()).commit()
            }
            return
        }
        if (kind == 25) {
            val handler = target as IntentHolder
            Log.w("FirebaseMessaging", "Service took too long to process intent: " + handler.intent.action + " finishing.")
            handler.completion.trySetResult(null)
            return
        }
        if (kind == 26) {
            val loader = target as NetworkStateLiveData
            val isConnected = AppUtils.isNetworkConnected(loader.connectivityManager)
            // publish runs only when connectivity differs from the current state, so repeated
            // checks emit no duplicate values.
            if (loader.currentState() != isConnected) {
                loader.publish(isConnected)
                return
            } else {
                return
            }
        }
        if (kind == 27) {
            (target as AttendanceFragment).onNavigated()
            return
        }
        if (kind == 28) {
            val loginActivity = target as LoginActivity
            // The 480dp cap is converted to pixels first; at a density of 2.0 it is 960px, so a
            // 1080px container is narrowed to 960px while an 800px one is left as is.
            val maxWidth = SharedUtils.resourceHelper(loginActivity).dpToPixels(480F)
            if (loginActivity.binding.loginContainer.width > maxWidth) {
                val container = loginActivity.binding.loginContainer
                val width2 = container.layoutParams
                width2.width = maxWidth
                // Reassigning layoutParams, rather than only mutating them, makes the view request
                // a new layout with the new width.
                container.layoutParams = width2
                return
            }
            return
        }
        // Every kind not handled above, including 3 and 9, reaches this branch, so the target must
        // then be a RegisterActivity.
        val registerActivity = target as RegisterActivity
        val maxWidth = SharedUtils.resourceHelper(registerActivity).dpToPixels(480F)
        if (registerActivity.binding.registerContainer.width > maxWidth) {
            val container = registerActivity.binding.registerContainer
            val width2 = container.layoutParams
            width2.width = maxWidth
            container.layoutParams = width2
            return
        }
        return
    }

    // Returns false whenever the caller should fall back to a plain recreate()
    private fun recreateLegacy(activity: Activity, sdk: Int): Boolean {
        // On API 26 and 27 the reflective invokeMethod is required; without it the caller falls
        // back at once.
        val needsInvoke = sdk == 26 || sdk == 27
        val value = RecreatorReflection.invokeMethod
        if (needsInvoke && value == null) {
            return false
        }
        // At least one of altField or altMethod must be present for this path to proceed.
        if (RecreatorReflection.altField == null && RecreatorReflection.altMethod == null) {
            return false
        }
        try {
            val token = RecreatorReflection.tokenField.get(activity)
            // A null token or instance from the activity means the reflective state is not usable,
            // so the plain recreate is used instead.
            if (token == null) {
                return false
            }
            val ext = RecreatorReflection.instanceField.get(activity)
            if (ext == null) {
                return false
            }
            val application = activity.application
            val callbacks = RecreatorCallbacks(activity)
            // The callbacks are registered before the recreate call, and a PairRunnable with them
            // and the token is posted to mainHandler.
            application.registerActivityLifecycleCallbacks(callbacks)
            val handler = RecreatorReflection.mainHandler
            handler.post(PairRunnable(callbacks, token, 2))
            try {
                if (needsInvoke) {
                    // Called reflectively on the instance read from the activity, passing the
                    // token followed by fixed null, zero and false arguments.
                    value.invoke(ext, token, null, null, 0, false, null, null, false, false)
                } else {
                    activity.recreate()
                }
            } finally {
                // Posted in finally, so this second PairRunnable is queued even when the recreate
                // call throws.
                handler.post(PairRunnable(application, callbacks, 3))
            }
            return true
        } catch (throwable: Throwable) {
            return false
        }
    }
}
