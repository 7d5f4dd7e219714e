/*
 * Keeps the instructor view model's editable fields in step with text inputs and, for the contact
 * fields, runs an action when editing ends. Each instance is bound to one field by kind: 0 to 3
 * are the name, specialization, office location and office hours strings; 4 is the e-mail list, 5
 * the phone list, and any other value the URL list. onEdited copies typed text into the matching
 * LiveData, and onEditEnd uses the first list entry to send an e-mail, open the dialer or open a
 * link. Only the first element of each list is read or written here.
 */
package ui.instructor.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.util.Patterns;

import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity;

import ui.calendar.EditTextWatcher;
import app.widget.AppUtilsKt;
import util.AppUtils;

import kotlin.collections.CollectionsKt;
import hf.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

/**
 * kind is fixed at construction, and the same AddInstructorActivity is shared by every watcher
 * made for that screen.
 */
public final class AddInstructorTextWatcher implements EditTextWatcher {
    // Selects which instructor field this watcher edits
    public final int kind;
    public final AddInstructorActivity FIELD;

    public AddInstructorTextWatcher(AddInstructorActivity addInstructorActivity, int kind) {
        this.kind = kind;
        this.FIELD = addInstructorActivity;
    }

    @Override
    public final void onEditEnd() {
        AddInstructorActivity dialog = FIELD;
        switch (kind) {
            // The four plain text fields have no action when editing ends.
            case 0, 1, 2, 3 -> {
            }
            case 4 -> {
                int flag = AddInstructorActivity.INIT_FLAG;
                ArrayList list3 = (ArrayList) dialog.getViewModel().emails.getValue();
                // A missing or empty e-mail list gives "" rather than null, so sendEmail always
                // receives a string.
                String p03 = list3 != null ? (String) CollectionsKt.firstOrNull(list3) : null;
                AppUtils.sendEmail(dialog, p03 != null ? p03 : "", null, 6);
            }
            case 5 -> {
                Intent intent;
                int flag = AddInstructorActivity.INIT_FLAG;
                ArrayList list = (ArrayList) dialog.getViewModel().phones.getValue();
                String p0 = list != null ? (String) CollectionsKt.firstOrNull(list) : null;
                if (p0 == null) {
                    p0 = "";
                }
                // The dialer is started only for non-empty text that matches Patterns.PHONE; any
                // other text produces no intent. ACTION_DIAL opens the dialer with the number
                // filled in and does not place the call.
                if (p0.length() > 0 && Patterns.PHONE.matcher(p0).matches()) {
                    try {
                        intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", p0, null));
                        dialog.startActivity(intent);
                    } catch (Exception e3) {
                        // An exception from startActivity, for example when no app handles the
                        // intent, goes to i_2.r instead of propagating out of this callback.
                        com.google.android.material.datepicker.i_2.r(e3, e3);
                    }
                }
            }
            default -> {
                int flag = AddInstructorActivity.INIT_FLAG;
                // Kind 6, and any kind outside 0 to 5, opens the first URL, or "" when the list is
                // missing or empty.
                ArrayList list2 = (ArrayList) dialog.getViewModel().urls.getValue();
                String p02 = list2 != null ? (String) CollectionsKt.firstOrNull(list2) : null;
                AppUtils.openUrl(dialog, p02 != null ? p02 : "");
            }
        }
    }

    @Override
    public final void onEditCleared() {
    }

    @Override
    public final void onEdited(Editable editable) {
        AddInstructorActivity dialog = FIELD;
        switch (kind) {
            case 0 -> {
                int flag = AddInstructorActivity.INIT_FLAG;
                // setValue notifies LiveData observers even for an equal value, and those
                // observers write text back into the views. Writing only when the text differs
                // keeps a keystroke from echoing back through the view model.
                if (!Intrinsics.areEqual(String.valueOf(editable), dialog.getViewModel().name.getValue())) {
                    dialog.getViewModel().name.setValue(String.valueOf(editable));
                }
            }
            case 1 -> {
                int flag = AddInstructorActivity.INIT_FLAG;
                if (!Intrinsics.areEqual(String.valueOf(editable), dialog.getViewModel().specialization.getValue())) {
                    dialog.getViewModel().specialization.setValue(String.valueOf(editable));
                }
            }
            case 2 -> {
                int flag = AddInstructorActivity.INIT_FLAG;
                if (!Intrinsics.areEqual(String.valueOf(editable), dialog.getViewModel().officeLocation.getValue())) {
                    dialog.getViewModel().officeLocation.setValue(String.valueOf(editable));
                }
            }
            case 3 -> {
                int flag = AddInstructorActivity.INIT_FLAG;
                if (!Intrinsics.areEqual(String.valueOf(editable), dialog.getViewModel().officeHours.getValue())) {
                    dialog.getViewModel().officeHours.setValue(String.valueOf(editable));
                }
            }
            case 4 -> {
                int flag = AddInstructorActivity.INIT_FLAG;
                Collection collection = (Collection) dialog.getViewModel().emails.getValue();
                // A null or empty list is replaced by a new one-element list through setValue,
                // which notifies observers. Otherwise index 0 is overwritten in place with no
                // setValue call. For example, typing "a" into an empty field gives ["a"], and then
                // typing "ab" changes that same list to ["ab"] with no new notification.
                if (collection == null || collection.isEmpty()) {
                    dialog.getViewModel().emails.setValue(AppUtilsKt.arrayListOf(new String[]{String.valueOf(editable)}));
                } else {
                    ArrayList list = (ArrayList) dialog.getViewModel().emails.getValue();
                    // This is compared against the first entry only, so a list of several
                    // addresses has only its first one replaced.
                    if (!Intrinsics.areEqual(String.valueOf(editable), list != null ? (String) CollectionsKt.firstOrNull(list) : null)) {
                        Object emails = dialog.getViewModel().emails.getValue();
                        Intrinsics.checkNotNull(emails);
                        ((ArrayList) emails).set(0, String.valueOf(editable));
                    }
                }
            }
            case 5 -> {
                int flag = AddInstructorActivity.INIT_FLAG;
                Collection collection2 = (Collection) dialog.getViewModel().phones.getValue();
                // Same rule as the e-mail case, applied to the phone list.
                if (collection2 == null || collection2.isEmpty()) {
                    dialog.getViewModel().phones.setValue(AppUtilsKt.arrayListOf(new String[]{String.valueOf(editable)}));
                } else {
                    ArrayList list2 = (ArrayList) dialog.getViewModel().phones.getValue();
                    if (!Intrinsics.areEqual(String.valueOf(editable), list2 != null ? (String) CollectionsKt.firstOrNull(list2) : null)) {
                        Object phones = dialog.getViewModel().phones.getValue();
                        Intrinsics.checkNotNull(phones);
                        ((ArrayList) phones).set(0, String.valueOf(editable));
                    }
                }
            }
            default -> {
                int flag = AddInstructorActivity.INIT_FLAG;
                Collection collection3 = (Collection) dialog.getViewModel().urls.getValue();
                // Same rule again for the URL list, used for kind 6 and any kind outside 0 to 5.
                if (collection3 == null || collection3.isEmpty()) {
                    dialog.getViewModel().urls.setValue(AppUtilsKt.arrayListOf(new String[]{String.valueOf(editable)}));
                } else {
                    ArrayList list3 = (ArrayList) dialog.getViewModel().urls.getValue();
                    if (!Intrinsics.areEqual(String.valueOf(editable), list3 != null ? (String) CollectionsKt.firstOrNull(list3) : null)) {
                        Object urls = dialog.getViewModel().urls.getValue();
                        Intrinsics.checkNotNull(urls);
                        ((ArrayList) urls).set(0, String.valueOf(editable));
                    }
                }
            }
        }
    }

    @Override
    public final void onEditStart() {
    }

    /**
     * Always reports false, whatever the kind or the input state.
     */
    @Override
    public final boolean isEditing() {
        return false;
    }
}
