/*
 * Handles taps on the instructor screen's avatar button and on its edit/save button. Both branches
 * read and write state through the activity's view model. The avatar branch opens a picker when no
 * avatar is set and a popup menu when one is. The other branch switches viewing mode to editing on
 * the first tap; on a later tap it checks the name, builds an Instructor from the view model's
 * current values, writes it under the signed-in user's "instructors" path, stores the result back
 * in the view model and returns it to the caller as the activity result.
 */
package ui.instructor.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity;

import app.dialogs.AvatarPickerDialog;
import app.widget.AppUtilsKt;
import app.listeners.ClickDispatcher;
import app.session.SessionHolder;
import app.torlatix.models.Avatar;
import app.torlatix.models.Instructor;
import picker.AvatarPickerFactory;
import app.ui.EditMode;
import util.AppUtils;

import ea.b0_2;

import hf.Intrinsics;

import java.time.LocalDateTime;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * One instance is made per button, and the kind given at construction picks the onClick branch.
 * FIELD is the activity whose view model every branch reads.
 */
public final class AddInstructorClickListener implements View.OnClickListener {
    // 0 = avatar button, anything else = edit/save button
    public final int kind;
    public final AddInstructorActivity FIELD;

    public AddInstructorClickListener(AddInstructorActivity addInstructorActivity, int kind) {
        this.kind = kind;
        this.FIELD = addInstructorActivity;
    }

    @Override
    public final void onClick(View v) {
        AddInstructorActivity dialog = FIELD;
        switch (kind) {
            case 0 -> {
                int flag = AddInstructorActivity.INIT_FLAG;
                // With no avatar set, the picker opens directly. With an avatar set, a popup built
                // from R.menu.menu_avatar is anchored to the tapped view, and a ClickDispatcher
                // holding the activity and code 21 is attached to it.
                if (dialog.getViewModel().avatar.getValue() == null) {
                    int pickerFlag = AvatarPickerDialog.DEFAULT_VALUE;
                    AvatarPickerFactory.create((Avatar) dialog.getViewModel().avatar.getValue()).show(dialog.C.a(), "_dialog__avatar_picker");
                } else {
                    Context context = v.getContext();
                    r9.b_2 popup = new r9.b_2(context, v);
                    popup.n().inflate(R.menu.menu_avatar, (android.view.Menu) popup.c);
                    popup.f = new ClickDispatcher(dialog, 21);
                    popup.C();
                }
            }
            default -> {
                int flag = AddInstructorActivity.INIT_FLAG;
                Object mode = dialog.getViewModel().mode.getValue();
                EditMode viewing = EditMode.VIEWING;
                // In VIEWING mode a tap only switches to EDITING and saves nothing; in any other
                // mode the tap is a save attempt.
                if (mode == viewing) {
                    dialog.getViewModel().mode.setValue(EditMode.EDITING);
                } else {
                    CharSequence trim = (CharSequence) dialog.getViewModel().name.getValue();
                    // Name is the one field checked here. Null, empty or whitespace-only text such
                    // as "  " shows the toast and leaves the mode and stored data unchanged.
                    if (trim != null && !StringsKt.isBlank(trim)) {
                        AppUtils.hideKeyboard(dialog);
                        AddInstructorViewModel viewModel = dialog.getViewModel();
                        Object companion = Instructor.Companion;
                        Instructor instructor2 = viewModel.instructor;
                        // An existing instructor keeps its uuid. For a new one str2 is null, which
                        // later selects a newly created document.
                        String str2 = instructor2 != null ? instructor2.uuid : null;
                        Avatar avatar = (Avatar) viewModel.avatar.getValue();
                        Object nameValue = viewModel.name.getValue();
                        // Every other field must already hold a value before its cast;
                        // checkNotNull guards each one in turn.
                        Intrinsics.checkNotNull(nameValue);
                        String str3 = (String) nameValue;
                        Object specializationValue = viewModel.specialization.getValue();
                        Intrinsics.checkNotNull(specializationValue);
                        String str4 = (String) specializationValue;
                        Object officeLocationValue = viewModel.officeLocation.getValue();
                        Intrinsics.checkNotNull(officeLocationValue);
                        String str5 = (String) officeLocationValue;
                        Object officeHoursValue = viewModel.officeHours.getValue();
                        Intrinsics.checkNotNull(officeHoursValue);
                        String str6 = (String) officeHoursValue;
                        Object emailsValue = viewModel.emails.getValue();
                        Intrinsics.checkNotNull(emailsValue);
                        List list = (List) emailsValue;
                        Object phonesValue = viewModel.phones.getValue();
                        Intrinsics.checkNotNull(phonesValue);
                        List list2 = (List) phonesValue;
                        Object urlsValue = viewModel.urls.getValue();
                        Intrinsics.checkNotNull(urlsValue);
                        List list3 = (List) urlsValue;
                        // When editing, the original creation time is kept; a new instructor
                        // passes null to orNowDateTime instead.
                        Instructor instructor3 = new Instructor(str2, avatar, str3, str4, str5, str6, list, list2, list3, AppUtils.orNowDateTime(viewModel.instructor != null ? viewModel.instructor.createdAt : null));
                        App app = App.instance;
                        String userId = SessionHolder.currentUserId();
                        Instructor saved;
                        // With no signed-in user nothing is written and saved stays null. The view
                        // model's instructor is then cleared, and a null extra is returned with
                        // the result.
                        if (userId == null) {
                            saved = null;
                        } else {
                            // Stored under the signed-in user; a new document gets a generated id
                            ea.b_2 collection = q8.b_2.l().a("users").i(userId).a("instructors");
                            String id = instructor3.uuid;
                            ea.e_2 document;
                            // A non-empty uuid addresses the same document again, so re-saving an
                            // edited instructor does not add a second entry; null or "" takes the
                            // other path.
                            if (id != null && id.length() != 0) {
                                document = collection.i(id);
                            } else {
                                document = collection.h();
                            }
                            document.d(AppUtilsKt.toMap(instructor3, false), b0_2.d);
                            // saved repeats every field of instructor3 except the id, which
                            // becomes documentId, so the instructor passed back carries the id of
                            // the document just written.
                            String documentId = document.c();
                            Avatar savedAvatar = instructor3.avatar;
                            String name = instructor3.name;
                            String specialization = instructor3.specialization;
                            String officeLocation = instructor3.officeLocation;
                            String officeHours = instructor3.officeHours;
                            List emails = instructor3.emails;
                            List phones = instructor3.phones;
                            List urls = instructor3.urls;
                            LocalDateTime createdAt = instructor3.createdAt;
                            saved = new Instructor(documentId, savedAvatar, name, specialization, officeLocation, officeHours, emails, phones, urls, createdAt);
                        }
                        viewModel.instructor = saved;
                        // The result is -1, Activity.RESULT_OK, and the instructor travels under
                        // the "_arg__instructor" key. The result is set before either finishing or
                        // staying, so both outcomes report the save.
                        Intent putExtra = new Intent().putExtra("_arg__instructor", dialog.getViewModel().instructor);
                        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                        dialog.setResult(-1, putExtra);
                        // On first load a successful save closes the screen. Otherwise the screen
                        // stays open and drops back to viewing mode.
                        if (dialog.getViewModel().isFirstLoad) {
                            dialog.finish();
                        } else {
                            dialog.getViewModel().mode.setValue(viewing);
                        }
                    } else {
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(dialog, R.string.toast_nameRequired, 0).show();
                    }
                }
            }
        }
    }
}
