/*
 * Handles clicks for an attendance row, and caseIndex chooses the action. Index 0 builds a menu
 * from menu_attendance_object on the clicked view, and any other value opens AddAttendanceActivity
 * in viewing mode for the row's item.
 */
package attendance;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.attendance.AddAttendanceActivity;

import app.listeners.ClickDispatcher;
import app.torlatix.models.Attendance;
import app.ui.EditMode;

public final class AttendanceClickListener implements View.OnClickListener {

  public final AttendanceViewHolder fragment;
  public final int caseIndex;

  public AttendanceClickListener(AttendanceViewHolder fragment, int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View clickedView) {
    int caseIndex = this.caseIndex;
    var fragment = this.fragment;
    // Every index other than 0 falls to the default branch, so there is only one other action.
    switch (caseIndex) {
      case 0:
        hf.z_2.p(fragment, "this$0");
        Context context = clickedView.getContext();
        var  menu    = new r9.b_2(context, clickedView);
        menu.n().inflate(R.menu.menu_attendance_object, (android.view.Menu) menu.c);
        menu.f = new ClickDispatcher(fragment, 8);
        menu.C();
        break;
      default:
        hf.z_2.p(fragment, "this$0");
        Attendance attendance = fragment.item;
        // Nothing happens when the row has no item or no listener, since the intent needs both the
        // attendance and the fragment that starts it.
        if (attendance != null) {
          var holder = fragment.listener;
          if (holder != null) {
            holder.fragment.startActivity(new Intent(holder.fragment.requireActivity(), AddAttendanceActivity.class).putExtra("_arg__mode", EditMode.VIEWING).putExtra("_arg__attendance", attendance));
          }
        }
    }
  }
}
