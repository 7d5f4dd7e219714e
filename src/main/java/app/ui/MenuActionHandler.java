/*
 * One two-argument function class whose id selects unrelated behaviour. Id 0 decides whether a
 * poll may be offered. Ids 1 to 6 store a menu item's expanded state into a fragment's view model.
 * Any other id checks one coroutine context element of a flow emission against the collector's
 * context and counts matches. target is cast to the type that id expects, so a mismatched pair
 * throws ClassCastException.
 */
package app.ui;

import android.view.MenuItem;

import app.assignments.AssignmentsFragment;
import app.data.CacheStoreKt;
import app.exam.ui.ExamsFragment;
import app.instructors.InstructorsFragment;
import app.torlatix.models.Poll;
import app.torlatix.models.PollAnswer;
import app.tasks.bind.TasksFragment;
import util.AppUtils;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.internal.ScopeCoroutine;
import com.valmevel.torlatix.ui.holidays.HolidaysFragment;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlin.Unit;
import hf.Intrinsics;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import ui.subjects.SubjectsFragment;

public final class MenuActionHandler extends Lambda implements Function2 {
  public final int id;
  public final Object target;

  public MenuActionHandler(Object target, int id) {
    super(2);
    this.id = id;
    this.target = target;
  }

  /**
   * The menu item itself is not read; ids 1 to 5 pick a fragment, and 6 or any other id writes to
   * TasksFragment. Id 3 sets adRequested on the holidays view model instead of a search flag.
   */
  public final void applyCheckedState(MenuItem DisplayName, boolean checked) {
    switch (id) {
      case 1: {
        ((AssignmentsFragment) this.target).getViewModel().searchExpanded = checked;
        return ;
      }
      case 2: {
        ((ExamsFragment) this.target).getViewModel().searchExpanded = checked;
        return ;
      }
      case 3: {
        ((HolidaysFragment) this.target).getViewModel().adRequested = checked;
        return ;
      }
      case 4: {
        ((InstructorsFragment) this.target).getViewModel().searchExpanded = checked;
        return ;
      }
      case 5: {
        ((SubjectsFragment) this.target).getViewModel().searchExpanded = checked;
        return ;
      }
      default:
        ((TasksFragment) this.target).getViewModel().isSearchExpanded = checked;
        return ;
    }
  }

  @Override
  public final Object invoke(Object DisplayName, Object data) {
    Object result = null;
    switch (id) {
      case 0: {
        Boolean enabled = (Boolean) DisplayName;
        Poll poll = (Poll) data;
        AppStateViewModel appStateViewModel = (AppStateViewModel) this.target;
        // A poll is returned only after at least 10 runs, with enabled exactly TRUE (null counts
        // as false) and a non-null poll; otherwise the result stays null.
        if (CacheStoreKt.getRunTimes(AppUtils.getApplication(appStateViewModel)) >= 10 && Intrinsics.areEqual(enabled, Boolean.TRUE) && poll != null) {
          Iterable<?> answers = (Iterable<?>) CacheStoreKt.getParticipatedPollIds(AppUtils.getApplication(appStateViewModel));
          // A poll that already has an answer is not offered again.
          for (Object answer : answers) {
            // An answer matches when its first value equals the poll id.
            if (Intrinsics.areEqual(((PollAnswer) answer).first, poll.id)) {
              return result;
            }
          }
          result = poll;
        }
        return result;
      }
      case 1: {
        // Ids 1 to 6 all return Unit after storing the state.
        this.applyCheckedState((MenuItem) DisplayName, (Boolean) data);
        return Unit.INSTANCE;
      }
      case 2: {
        this.applyCheckedState((MenuItem) DisplayName, (Boolean) data);
        return Unit.INSTANCE;
      }
      case 3: {
        this.applyCheckedState((MenuItem) DisplayName, (Boolean) data);
        return Unit.INSTANCE;
      }
      case 4: {
        this.applyCheckedState((MenuItem) DisplayName, (Boolean) data);
        return Unit.INSTANCE;
      }
      case 5: {
        this.applyCheckedState((MenuItem) DisplayName, (Boolean) data);
        return Unit.INSTANCE;
      }
      case 6: {
        this.applyCheckedState((MenuItem) DisplayName, (Boolean) data);
        return Unit.INSTANCE;
      }
      default: {
        // Used as a fold over the emission context: count grows by one for each element that is
        // the same instance as the collector's element for that key, and any other mismatch yields
        // Integer.MIN_VALUE.
        int count = ((Number) DisplayName).intValue();
        Element element = (Element) data;
        Key key = element.getKey();
        Element collectElement = ((SafeCollector) this.target).collectContext.get(key);
        if (key == Job.Key) {
          Job collectJob = (Job) collectElement;
          Job emissionJob = (Job) element;
          // Climb past scope coroutines to the nearest parent job of the emission.
          while (emissionJob != null) {
            // The walk stops at the collecting job, at a job that is not a scope coroutine, or at
            // a missing parent, which leaves the result null.
            if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
              result = emissionJob;
              break;
            }
            JobSupport job = (JobSupport) emissionJob;
            ChildHandle parentHandle = job.getParentHandle$kotlinx_coroutines_core();
            if (parentHandle != null) {
              emissionJob = parentHandle.getParent();
              continue;
            }
            emissionJob = null;
          }
          // The resolved job must be the collector's own job, so an emission from another
          // coroutine throws.
          if (result != collectJob) {
            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                    + result + ", expected child of " + collectJob
                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    .toString());
          }
          // With no job in either context both sides are null, the check passes and count is
          // returned unchanged; a matching non-null job gives count + 1.
          return collectJob != null ? count + 1 : count;
        }
        return element != collectElement ? Integer.MIN_VALUE : count + 1;
      }
    }
  }

}
