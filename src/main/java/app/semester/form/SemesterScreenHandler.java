/*
 * Renders AddSemesterActivity's view-model state into its AddSemesterBinding views, and handles
 * the back press, with the job chosen by type. Type 0 stores a picked start date. Type 1 decides
 * whether back leaves at once, asks to discard changes, or returns to VIEWING. Type 2 restyles the
 * screen for the edit mode. Type 3 relabels the duration row for the DurationMode. Types 4 to 7
 * and the default route to applyFlag, applyText or applyDate. Every view access requires the
 * activity's binding to be set already; otherwise it throws UninitializedPropertyAccessException.
 */
package app.semester.form;

import android.content.res.ColorStateList;
import com.valmevel.torlatix.databinding.AddSemesterBinding;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;

import app.assignments.DialogClickHandler;
import layouts.ActionButtonsBinding;
import app.core.SharedUtils;
import app.data.CacheStoreKt;
import app.data.DurationMode;
import app.data.ResourceHelper;
import o7.AlertDialogBuilder;
import app.torlatix.models.Semester;
import app.ui.EditMode;
import app.util.AppUtils;
import app.views.ViewTextUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.FormatStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SemesterScreenHandler extends Lambda implements Function1 {
    /**
     * Selects the branch both in invoke and in the apply helpers, so each helper treats the same
     * type the same way as invoke does.
     */
    public final int type;
    public final AddSemesterActivity activity;

    public SemesterScreenHandler(AddSemesterActivity addSemesterActivity, int i) {
        super(1);
        this.type = i;
        this.activity = addSemesterActivity;
    }

    /**
     * Type 4 tints the primary button and every other type sets the toggle's checked state. The
     * flag must be non-null in both cases.
     */
    public final void applyFlag(Boolean flag) {
        AddSemesterActivity addSemesterActivity = this.activity;
        switch (this.type) {
            case 4: {
                ResourceHelper resourceHelper = SharedUtils.getResourceHelper(addSemesterActivity);
                Intrinsics.checkNotNull(flag);
                // True uses the theme's primary colour and false uses grey, so the button's colour
                // tracks the flag it is given.
                int themeColor = resourceHelper.getThemeColor(flag.booleanValue() ? R.attr.colorPrimary : R.color.colorGrey);
                AddSemesterBinding addSemesterBinding = addSemesterActivity.binding;
                if (addSemesterBinding == null) {
                    // This call always throws, so the throw null after it is never reached. The
                    // same pattern guards every binding access below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) ((ActionButtonsBinding) addSemesterBinding.actionButtons).btnPrimary).setBackgroundTintList(ColorStateList.valueOf(themeColor));
                return;
            }
            default: {
                AddSemesterBinding addSemesterBinding = addSemesterActivity.binding;
                if (addSemesterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwitchCompat switchCompat = (SwitchMaterial) addSemesterBinding.toggle;
                Intrinsics.checkNotNull(flag);
                switchCompat.setChecked(flag.booleanValue());
                return;
            }
        }
    }

    /**
     * Type 5 writes the name row and every other type writes the duration row. Both reject a null
     * string.
     */
    public final void applyText(String str) {
        AddSemesterActivity addSemesterActivity = this.activity;
        switch (this.type) {
            case 5: {
                AddSemesterBinding addSemesterBinding = addSemesterActivity.binding;
                if (addSemesterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The name row is written only when its text differs, so typing is not echoed back
                // into the row, which would reset the cursor.
                if (!ViewTextUtils.textEquals((MaterialRow) addSemesterBinding.nameRow, str)) {
                    AddSemesterBinding addSemesterBinding2 = addSemesterActivity.binding;
                    if (addSemesterBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialRow materialRow = (MaterialRow) addSemesterBinding2.nameRow;
                    Intrinsics.checkNotNull(str);
                    materialRow.setText(str);
                }
                return;
            }
            default: {
                AddSemesterBinding addSemesterBinding = addSemesterActivity.binding;
                if (addSemesterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The duration row is rewritten on every value, even when the text is unchanged.
                MaterialRow materialRow = (MaterialRow) addSemesterBinding.durationRow;
                Intrinsics.checkNotNull(str);
                materialRow.setText(str);
                return;
            }
        }
    }

    /**
     * Type 0 stores a picked date as the start date and rejects null. Every other type shows the
     * date in long style on the start row, or an empty row for null.
     */
    public final void applyDate(LocalDate localDate) {
        AddSemesterActivity addSemesterActivity = this.activity;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(localDate, "it");
                addSemesterActivity.getViewModel().startDate.setValue(localDate);
                return;
            }
            default: {
                AddSemesterBinding addSemesterBinding = addSemesterActivity.binding;
                String strValueOf = null;
                if (addSemesterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialRow materialRow = (MaterialRow) addSemesterBinding.startRow;
                if (localDate != null) {
                    strValueOf = AppUtils.formatDateStyled(localDate, FormatStyle.LONG);
                }
                materialRow.setText(strValueOf == null ? "" : strValueOf);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AddSemesterActivity addSemesterActivity = this.activity;
        switch (this.type) {
            case 0:
                applyDate((LocalDate) obj);
                return unit;
            case 1:
                OnBackPressedCallback backCallback = (OnBackPressedCallback) obj;
                // The callback passed in is the one registered for back presses; it is disabled
                // before any re-dispatch, so this handler does not catch the same press again.
                Intrinsics.checkNotNullParameter(backCallback, "$this$addCallback");
                AppUtils.hideKeyboard(addSemesterActivity);
                Object currentMode = addSemesterActivity.getViewModel().editMode.getValue();
                EditMode viewing = EditMode.VIEWING;
                // In VIEWING nothing can have changed, so the callback is disabled and the press
                // is dispatched again. This lets the next handler close the screen instead of
                // looping back here.
                if (currentMode == viewing) {
                    backCallback.setEnabled(false);
                    addSemesterActivity.getOnBackPressedDispatcher().onBackPressed();
                } else {
                    AddSemesterViewModel viewModel = addSemesterActivity.getViewModel();
                    LiveData editModeData = viewModel.editMode;
                    // Breaking out of this block means nothing was changed, so no confirmation is needed
                    unchanged:
                    {
                        // The form counts as unchanged when the name, start date and day count all
                        // match the bound semester, or the new-semester defaults when none is
                        // bound. For example, a new form left untouched has name "" against "", a
                        // null start against null, and the default length against the same
                        // default, so no dialog appears.
                        if (editModeData.getValue() != viewing) {
                            Object name = viewModel.nameState.getValue();
                            Semester semester = viewModel.semester;
                            String title;
                            if (semester != null) {
                                title = semester.title;
                            } else {
                                title = null;
                            }
                            if (Intrinsics.areEqual(name, title == null ? "" : title)) {
                                Object value = viewModel.startDate.getValue();
                                Semester semester2 = viewModel.semester;
                                if (Intrinsics.areEqual(value, semester2 != null ? semester2.startDate : null)) {
                                    Long l = (Long) viewModel.durationDays.getValue();
                                    Semester semester3 = viewModel.semester;
                                    // Uses the same start-of-day day count as bindSemester, so a
                                    // form that has just been loaded compares equal.
                                    long savedDays = semester3 != null
                                            ? Duration.between(semester3.startDate.atStartOfDay(), semester3.endDate.atStartOfDay()).toDays()
                                            : CacheStoreKt.getSemesterDuration(AppUtils.getApplication(viewModel));
                                    if (l != null && l.longValue() == savedDays) {
                                        // In ADDING mode the show-duration toggle is not compared,
                                        // so flipping it alone does not trigger the discard
                                        // prompt.
                                        if (editModeData.getValue() != EditMode.EDITING) {
                                            break unchanged;
                                        }
                                        Object showDuration = viewModel.showDuration.getValue();
                                        Semester semester4 = viewModel.semester;
                                        if (Intrinsics.areEqual(showDuration, AppUtils.orTrue(semester4 != null ? Boolean.valueOf(semester4.isCurrentSemester) : null))) {
                                            break unchanged;
                                        }
                                    }
                                }
                            }
                            // At least one field differs: ask before discarding. The negative
                            // button only dismisses the dialog, so the form stays as it is.
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(addSemesterActivity);
                            alertDialogBuilder.setTitle(R.string.title_discardChanges);
                            alertDialogBuilder.setMessage(R.string.msg_discardChanges);
                            alertDialogBuilder.setPositiveButton(R.string.action_discard, new DialogClickHandler(22, addSemesterActivity, backCallback));
                            alertDialogBuilder.setNegativeButton(R.string.action_cancel, null);
                            alertDialogBuilder.show();
                            return unit;
                        }
                    }
                    // An unchanged form either closes, using the same disable-and-redispatch step
                    // as above, or, when canFinish is false, stays open and switches back to
                    // VIEWING.
                    if (addSemesterActivity.getViewModel().canFinish) {
                        backCallback.setEnabled(false);
                        addSemesterActivity.getOnBackPressedDispatcher().onBackPressed();
                    } else {
                        addSemesterActivity.getViewModel().editMode.setValue(viewing);
                    }
                }
                return unit;
            case 2:
                EditMode editMode = (EditMode) obj;
                int modeIndex;
                // A null mode maps to -1. No title or button branch runs, but the rows below are
                // still enabled, because null is not VIEWING.
                if (editMode == null) {
                    modeIndex = -1;
                } else {
                    modeIndex = ModeSwitchMap.$EnumSwitchMapping$0[editMode.ordinal()];
                }
                // Cases 1 and 2 (ADDING, EDITING) show a close icon, a Save button and the example
                // text. Case 3 (VIEWING) shows a back icon and an Edit button and hides the
                // example text.
                if (modeIndex != 1 && modeIndex != 2) {
                    if (modeIndex == 3) {
                        ActionBar supportActionBar3 = addSemesterActivity.getSupportActionBar();
                        if (supportActionBar3 != null) {
                            supportActionBar3.setTitle(R.string.title_viewSemester);
                        }
                        ActionBar supportActionBar4 = addSemesterActivity.getSupportActionBar();
                        if (supportActionBar4 != null) {
                            supportActionBar4.setHomeAsUpIndicator(R.drawable.ic_action_back);
                        }
                        AddSemesterBinding addSemesterBinding3 = addSemesterActivity.binding;
                        if (addSemesterBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) ((ActionButtonsBinding) addSemesterBinding3.actionButtons).btnPrimary).setText(R.string.action_edit);
                        AddSemesterBinding addSemesterBinding4 = addSemesterActivity.binding;
                        if (addSemesterBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View txtExample = (MaterialTextView) addSemesterBinding4.txtExample;
                        Intrinsics.checkNotNullExpressionValue(txtExample, "txtExample");
                        // 8 is View.GONE, so the example text also gives up its space in the
                        // layout.
                        txtExample.setVisibility(8);
                    }
                } else {
                    ActionBar supportActionBar = addSemesterActivity.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setTitle(editMode == EditMode.ADDING ? R.string.title_addSemester : R.string.title_editSemester);
                    }
                    ActionBar supportActionBar2 = addSemesterActivity.getSupportActionBar();
                    if (supportActionBar2 != null) {
                        supportActionBar2.setHomeAsUpIndicator(R.drawable.ic_action_close);
                    }
                    AddSemesterBinding addSemesterBinding = addSemesterActivity.binding;
                    if (addSemesterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) ((ActionButtonsBinding) addSemesterBinding.actionButtons).btnPrimary).setText(R.string.action_save);
                    AddSemesterBinding addSemesterBinding2 = addSemesterActivity.binding;
                    if (addSemesterBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View txtExample2 = (MaterialTextView) addSemesterBinding2.txtExample;
                    Intrinsics.checkNotNullExpressionValue(txtExample2, "txtExample");
                    // 0 is View.VISIBLE.
                    txtExample2.setVisibility(0);
                }
                // The name, start, duration and toggle controls are editable in every mode except
                // VIEWING.
                boolean z = editMode == EditMode.VIEWING;
                AddSemesterBinding addSemesterBinding5 = addSemesterActivity.binding;
                if (addSemesterBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialRow nameRow = (MaterialRow) addSemesterBinding5.nameRow;
                boolean z2 = !z;
                nameRow.setEnabled(z2);
                AddSemesterBinding addSemesterBinding6 = addSemesterActivity.binding;
                if (addSemesterBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialRow) addSemesterBinding6.startRow).setEnabled(z2);
                AddSemesterBinding addSemesterBinding7 = addSemesterActivity.binding;
                if (addSemesterBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialRow) addSemesterBinding7.durationRow).setEnabled(z2);
                AddSemesterBinding addSemesterBinding8 = addSemesterActivity.binding;
                if (addSemesterBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwitchMaterial) addSemesterBinding8.toggle).setEnabled(z2);
                addSemesterActivity.updateSaveMenu(false);
                return unit;
            case 3:
                // In START_END mode the duration row asks for an end date, and its secondary
                // icon's description names the switch to a duration. In every other mode,
                // including null, the row asks for a duration and offers the switch to an end
                // date.
                DurationMode durationMode = (DurationMode) obj;
                if (durationMode == DurationMode.START_END) {
                    AddSemesterBinding addSemesterBinding9 = addSemesterActivity.binding;
                    if (addSemesterBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialRow) addSemesterBinding9.durationRow).setHint(R.string.action_pickDate);
                    AddSemesterBinding addSemesterBinding10 = addSemesterActivity.binding;
                    if (addSemesterBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialRow) addSemesterBinding10.durationRow).setTitle(R.string.title_endsOn);
                    AddSemesterBinding addSemesterBinding11 = addSemesterActivity.binding;
                    if (addSemesterBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialRow) addSemesterBinding11.durationRow).setSecondaryDrawable(R.drawable.ic_action_switch_end);
                    AddSemesterBinding addSemesterBinding12 = addSemesterActivity.binding;
                    if (addSemesterBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialRow materialRow = (MaterialRow) addSemesterBinding12.durationRow;
                    String string = addSemesterActivity.getString(R.string.action_showDuration);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    materialRow.setSecondaryDrawableContentDescription(string);
                } else {
                    AddSemesterBinding addSemesterBinding13 = addSemesterActivity.binding;
                    if (addSemesterBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialRow) addSemesterBinding13.durationRow).setHint(R.string.action_pickDuration);
                    AddSemesterBinding addSemesterBinding14 = addSemesterActivity.binding;
                    if (addSemesterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialRow) addSemesterBinding14.durationRow).setTitle(R.string.title_duration);
                    AddSemesterBinding addSemesterBinding15 = addSemesterActivity.binding;
                    if (addSemesterBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialRow) addSemesterBinding15.durationRow).setSecondaryDrawable(R.drawable.ic_action_switch_start);
                    AddSemesterBinding addSemesterBinding16 = addSemesterActivity.binding;
                    if (addSemesterBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialRow materialRow2 = (MaterialRow) addSemesterBinding16.durationRow;
                    String string2 = addSemesterActivity.getString(R.string.action_showEndDate);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    materialRow2.setSecondaryDrawableContentDescription(string2);
                }
                return unit;
            // Cases 4 to 7 and the default route to the helpers by the same type: 4 tints the
            // button, 5 writes the name row, 6 writes the start row, 7 writes the duration row,
            // and any other type checks the toggle.
            case 4:
                applyFlag((Boolean) obj);
                return unit;
            case 5:
                applyText((String) obj);
                return unit;
            case 6:
                applyDate((LocalDate) obj);
                return unit;
            case 7:
                applyText((String) obj);
                return unit;
            default:
                applyFlag((Boolean) obj);
                return unit;
        }
    }
}
