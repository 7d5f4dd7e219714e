/*
 * Holds the card row for one subject's attendance. The constructor finds the divider, two progress
 * bars, the set-limits row, the subject spinner and two labels, and keeps them in a binding. It
 * then attaches listeners to the row and the spinner, each given this holder. summary and holder
 * start out null.
 */
package attendance;

import android.view.View;
import android.widget.Spinner;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import recycler.BaseViewHolder;

public final class SubjectAttendanceViewHolder extends BaseViewHolder {

  public AttendanceCard summary;
  public FragmentHolder  holder;

  public final android.support.v4.media.b_2 binding;

  public SubjectAttendanceViewHolder(View view) {
    super(view);
    // i follows each lookup, so the exception names the first missing view; a card without
    // rowSetLimits, for example, reports that id.
    int i = R.id.dividerSubject;
    View divider = b2.e_2.h(view, R.id.dividerSubject);
    if (divider != null) {
      i = R.id.progressAbsent;
      LinearProgressIndicator absentProgress = (LinearProgressIndicator) b2.e_2.h(view, R.id.progressAbsent);
      if (absentProgress != null) {
        i = R.id.progressLate;
        LinearProgressIndicator lateProgress = (LinearProgressIndicator) b2.e_2.h(view, R.id.progressLate);
        if (lateProgress != null) {
          i = R.id.rowSetLimits;
          MaterialRow row = (MaterialRow) b2.e_2.h(view, R.id.rowSetLimits);
          if (row != null) {
            i = R.id.spinnerSubject;
            Spinner spinner = (Spinner) b2.e_2.h(view, R.id.spinnerSubject);
            if (spinner != null) {
              i = R.id.txtAbsent;
              MaterialTextView absentText = (MaterialTextView) b2.e_2.h(view, R.id.txtAbsent);
              if (absentText != null) {
                i = R.id.txtLate;
                MaterialTextView lateText = (MaterialTextView) b2.e_2.h(view, R.id.txtLate);
                if (lateText != null) {
                  // The root view is cast to MaterialCardView, so the layout's top element must be
                  // one.
                  binding = new android.support.v4.media.b_2((MaterialCardView) view, divider, absentProgress,
                      lateProgress, row, spinner, absentText, lateText, 12);
                  // The row listener is AttendanceEventHandler with code 5, and both listeners are
                  // given this holder itself.
                  row.setMaterialRowListener(new AttendanceEventHandler(this, 5));
                  ((Spinner) binding.g).setOnItemSelectedListener(new SubjectSpinnerListener(this));
                  return;
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the seven lookups returns null.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
