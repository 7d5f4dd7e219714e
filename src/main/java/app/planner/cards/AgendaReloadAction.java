/*
 * Wraps an AgendaFragment in a no-argument callback that touches the fragment's view model or
 * context only when b() runs, not when the callback is built. The outer and inner switches both
 * test caseIndex, so both outer arms lead to the same action for a given index.
 */
package app.planner.cards;

import android.content.Context;

import app.util.AppUtils;

// Shared callback: index 0 reloads the agenda, any other index opens the app settings.
public final class AgendaReloadAction extends tf.j_2 implements sf.a_2 {
   public final int caseIndex;
   public final AgendaFragment fragment;

   public AgendaReloadAction(AgendaFragment fragment, int caseIndex) {
      super(0);
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final Object b() {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      AgendaFragment agenda = this.fragment;
      int index = this.caseIndex;
      switch(index) {
      case 0:
         switch(index) {
         case 0:
            int loaderId = AgendaFragment.LOADER_ID;
            agenda.getViewModel().reload();
            return unit;
         default:
            Context context = agenda.getContext();
            // Settings open only while the fragment has a context; a detached fragment makes the
            // call do nothing.
            if (context != null) {
               AppUtils.openAppSettings(context);
            }

            return unit;
         }
      default:
         switch(index) {
         case 0:
            int loaderId = AgendaFragment.LOADER_ID;
            agenda.getViewModel().reload();
            return unit;
         default:
            Context context = agenda.getContext();
            if (context != null) {
               AppUtils.openAppSettings(context);
            }

            return unit;
         }
      }
   }
}
