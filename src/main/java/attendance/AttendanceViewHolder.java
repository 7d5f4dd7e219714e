/*
 * List row holder for one attendance entry. The constructor looks up six child views of the card
 * by id through b2.e_2.h and stores them with the root card in an ActionsBinding. It then attaches
 * AttendanceClickListener kind 0 to the more button and kind 1 to the whole row. The constructor
 * assigns only binding; listener and item are left unset.
 */
package attendance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import recycler.BaseViewHolder;
import databinding.ActionsBinding;
import app.torlatix.models.Attendance;

public final class AttendanceViewHolder extends BaseViewHolder {

    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
    }

    public final ActionsBinding binding;
    public FragmentHolder listener;
    public Attendance item;

    public AttendanceViewHolder(View view) {
        super(view);

        // missingId is moved forward before each lookup, so when one returns null the nested ifs
        // end and the exception names that view. For example, if imgIcon comes back null after
        // btnMore and imgExcused were found, the message names R.id.imgIcon.
        int missingId = R.id.btnMore;
        ImageButton btnMore = (ImageButton) b2.e_2.h(view, R.id.btnMore);
        if (btnMore != null) {
            missingId = R.id.imgExcused;
            ImageView imgExcused = (ImageView) b2.e_2.h(view, R.id.imgExcused);
            if (imgExcused != null) {
                missingId = R.id.imgIcon;
                ImageView imgIcon = (ImageView) b2.e_2.h(view, R.id.imgIcon);
                if (imgIcon != null) {
                    missingId = R.id.txtAttendanceCategory;
                    MaterialTextView txtAttendanceCategory = (MaterialTextView) b2.e_2.h(view, R.id.txtAttendanceCategory);
                    if (txtAttendanceCategory != null) {
                        missingId = R.id.txtDate;
                        MaterialTextView txtDate = (MaterialTextView) b2.e_2.h(view, R.id.txtDate);
                        if (txtDate != null) {
                            missingId = R.id.txtSubjectName;
                            MaterialTextView txtSubjectName = (MaterialTextView) b2.e_2.h(view, R.id.txtSubjectName);
                            if (txtSubjectName != null) {
                                // The root view itself is cast to MaterialCardView, so the row
                                // layout's root must be one.
                                binding = new ActionsBinding((MaterialCardView) view, btnMore, imgExcused, imgIcon,
                                        txtAttendanceCategory, txtDate, txtSubjectName);
                                // Listeners are attached only after binding is assigned, and only
                                // when all six views exist.
                                btnMore.setOnClickListener(new AttendanceClickListener(this, 0));
                                view.setOnClickListener(new AttendanceClickListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which is appended to the
        // NullPointerException message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
