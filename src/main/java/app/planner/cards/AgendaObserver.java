/*
 * Handles every LiveData stream that AgendaFragment observes in a single class, with caseIndex
 * fixed at construction picking the branch in invoke. List streams go through applyList and flag
 * streams through applyBoolean. Most branches replace one HomeAdapter field and call rebuildItems,
 * so such an emission rebuilds the whole item list. The date branch instead suspends the list's
 * item animator and schedules the fragment's debounced reload, and indices 2 and 3 change only the
 * title view.
 */
package app.planner.cards;

import android.view.ViewPropertyAnimator;

import app.binding.ConstraintRecyclerBinding;
import app.torlatix.models.Announcement;
import app.torlatix.models.Holiday;
import models.Purchase2;

import com.google.android.material.textview.MaterialTextView;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator;

import hf.z_2;

import java.time.LocalDate;

import java.util.List;

public final class AgendaObserver extends tf.j_2 implements sf.l_2 {
   public final int caseIndex;
   public final AgendaFragment fragment;

   public AgendaObserver(AgendaFragment fragment, int caseIndex) {
      super(1);
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   /**
    * Handles indices 2, 3 and 7 explicitly; any other index (8 as wired by the fragment) sets
    * semesterEnded.
    */
   public final void applyBoolean(Boolean value) {
      int index = this.caseIndex;
      AgendaFragment agenda = this.fragment;
      switch(index) {
      case 2:
         try {
            ConstraintRecyclerBinding binding = agenda.binding;
            z_2.m(binding);
            MaterialTextView title = binding.title;
            z_2.m(value);
            // The flag picks one of two resource values for the title. Any exception is caught and
            // passed to the reporting call instead of propagating to LiveData.
            y0.p_2.f(title, 0, value.booleanValue() ? 2131231017 : 2131231016, 0, 0);
         } catch (Exception e) {
            com.google.android.material.datepicker.i_2.r(e, e);
         }

         return;
      case 3:
         ConstraintRecyclerBinding fadeBinding = agenda.binding;
         z_2.m(fadeBinding);
         ViewPropertyAnimator animator = fadeBinding.title.animate();
         z_2.m(value);
         // Fades the title fully in or out over 200 ms. Only alpha changes, so the view keeps its
         // place in the layout.
         animator.alpha(value.booleanValue() ? 1.0F : 0.0F).setDuration(200L).start();
         return;
      case 7:
         HomeAdapter startedAdapter = agenda.adapter;
         if (startedAdapter == null) {
            z_2.O("adapter");
            throw null;
         }

         z_2.m(value);
         startedAdapter.semesterStarted = value;
         startedAdapter.rebuildItems();
         return;
      default:
         HomeAdapter endedAdapter = agenda.adapter;
         if (endedAdapter == null) {
            z_2.O("adapter");
            throw null;
         }

         z_2.m(value);
         endedAdapter.semesterEnded = value;
         endedAdapter.rebuildItems();
      }
   }

   /**
    * Handles indices 0, 9, 10 and 11 explicitly; any other index (12 as wired by the fragment)
    * replaces taskList.
    */
   public final void applyList(List items) {
      int index = this.caseIndex;
      AgendaFragment agenda = this.fragment;
      switch(index) {
      case 0:
         HomeAdapter infoAdapter = agenda.adapter;
         if (infoAdapter == null) {
            z_2.O("adapter");
            throw null;
         }

         z_2.m(items);
         infoAdapter.infoList = items;
         infoAdapter.rebuildItems();
         return;
      case 9:
         HomeAdapter holidayAdapter = agenda.adapter;
         if (holidayAdapter == null) {
            z_2.O("adapter");
            throw null;
         }

         z_2.m(items);
         // Only one Holiday derived from the list is kept, as in onCreateView.
         holidayAdapter.holiday = (Holiday)hf.m_2.p0(items);
         holidayAdapter.rebuildItems();
         return;
      case 10:
         HomeAdapter eventAdapter = agenda.adapter;
         if (eventAdapter == null) {
            z_2.O("adapter");
            throw null;
         }

         z_2.m(items);
         eventAdapter.eventList = items;
         eventAdapter.rebuildItems();
         return;
      case 11:
         HomeAdapter assignmentAdapter = agenda.adapter;
         if (assignmentAdapter == null) {
            z_2.O("adapter");
            throw null;
         }

         z_2.m(items);
         assignmentAdapter.assignmentList = items;
         assignmentAdapter.rebuildItems();
         return;
      default:
         HomeAdapter taskAdapter = agenda.adapter;
         if (taskAdapter == null) {
            z_2.O("adapter");
            throw null;
         }

         z_2.m(items);
         taskAdapter.taskList = items;
         taskAdapter.rebuildItems();
      }
   }

   @Override
   public final Object invoke(Object value) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      int index = this.caseIndex;
      AgendaFragment agenda = this.fragment;
      HomeAdapter adapter;
      switch(index) {
      case 0:
         this.applyList((List)value);
         return unit;
      case 1:
         LocalDate date = (LocalDate)value;
         ConstraintRecyclerBinding binding = agenda.binding;
         z_2.m(binding);
         ItemAnimator itemAnimator = binding.list.getItemAnimator();
         // The animator is saved only when one is present. A second date change before the reload
         // runs finds the list's animator already null and so keeps the first saved animator
         // instead of overwriting it with null.
         if (itemAnimator != null) {
            agenda.savedItemAnimator = itemAnimator;
         }

         ConstraintRecyclerBinding currentBinding = agenda.binding;
         z_2.m(currentBinding);
         // Animations are suspended until the debounced reload has run.
         currentBinding.list.setItemAnimator((ItemAnimator)null);
         agenda.debouncer.schedule(agenda.reloadRunnable, 750L);
         return unit;
      case 2:
         this.applyBoolean((Boolean)value);
         return unit;
      case 3:
         this.applyBoolean((Boolean)value);
         return unit;
      case 4:
         b6.g_2 nativeAd = (b6.g_2)value;
         adapter = agenda.adapter;
         if (adapter != null) {
            adapter.adHeader = nativeAd;
            adapter.rebuildItems();
            return unit;
         }
         break;
      case 5:
         Announcement announcement = (Announcement)value;
         adapter = agenda.adapter;
         if (adapter != null) {
            adapter.announcement = announcement;
            adapter.rebuildItems();
            return unit;
         }
         break;
      case 6:
         Purchase2 purchase = (Purchase2)value;
         adapter = agenda.adapter;
         if (adapter != null) {
            adapter.premiumPurchase = purchase;
            adapter.rebuildItems();
            return unit;
         }
         break;
      case 7:
         this.applyBoolean((Boolean)value);
         return unit;
      case 8:
         this.applyBoolean((Boolean)value);
         return unit;
      case 9:
         this.applyList((List)value);
         return unit;
      case 10:
         this.applyList((List)value);
         return unit;
      case 11:
         this.applyList((List)value);
         return unit;
      default:
         this.applyList((List)value);
         return unit;
      }

      // Reached only from indices 4 to 6 with a null adapter. The throw null raises
      // NullPointerException if the call before it has not already thrown.
      z_2.O("adapter");
      throw null;
   }
}
