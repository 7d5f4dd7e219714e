/*
 * Observer callbacks for the add-class screen, with one lambda per kind. Kind 0 restyles the whole
 * form for an EditMode, kind 1 tints the primary button from an enabled flag, and any other kind
 * tints the subject row's icon for the current Subject. Each reads further state from the
 * activity's view model and binding when invoked, and returns Unit.
 */
package app.calendar;

import android.content.res.ColorStateList;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.button.MaterialButton;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.calendar.AddClassActivity;

import app.binding.RowsScreenBinding;

import app.data.ResourceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.torlatix.models.ClassType;
import app.torlatix.models.Subject;

import app.ui.EditMode;

import util.AppUtils;

/**
 * Extends Kotlin's Lambda with arity 1 so an instance can be passed wherever a one-argument
 * Function1 is expected.
 */
public final class AddClassStateObserver extends Lambda implements Function1 {
	public final int kind;
	public final AddClassActivity activity;
	public final ResourceHelper colors;

	public AddClassStateObserver(AddClassActivity addClassActivity, ResourceHelper resourceHelper, int i) {
		super(1);
		this.kind = i;
		this.activity = addClassActivity;
		this.colors = resourceHelper;
	}

	@Override
	public final Object invoke(Object obj) {
		Unit unit = Unit.INSTANCE;
		int i = this.kind;
		int i2 = R.attr.colorPrimary;
		final ResourceHelper resourceHelper = this.colors;
		AddClassActivity addClassActivity = this.activity;
		switch (i) {
			case 0:
				EditMode it = (EditMode) obj;
				// Adding and editing share the close icon and the Save button. Only the title
				// differs between them.
				if (it == EditMode.ADDING || it == EditMode.EDITING) {
					ActionBar actionBarCompat = addClassActivity.getSupportActionBar();
					if (actionBarCompat != null) {
						actionBarCompat.setTitle(it == EditMode.ADDING ? R.string.title_addClass : R.string.title_editClass);
					}
					ActionBar actionBarCompat2 = addClassActivity.getSupportActionBar();
					if (actionBarCompat2 != null) {
						actionBarCompat2.setHomeAsUpIndicator(R.drawable.ic_action_close);
					}
					((MaterialButton) addClassActivity.getBinding().includedBinding.btnPrimary).setText(R.string.action_save);
					RowsScreenBinding binding = addClassActivity.getBinding();
					ClassType classType = (ClassType) addClassActivity.getViewModel().repeatType.getValue();
					String hint;
					// The location hint depends on the class type. The type with ordinal 1 (case 1
					// in EnumSwitchMaps) asks for a URL, while any other type, or none, asks for a
					// location.
					if (classType != null) {
						switch (EnumSwitchMaps.$SwitchMap$models$ClassType[classType.ordinal()]) {
							case 1:
								hint = addClassActivity.getString(R.string.hint_url);
								Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
								break;
							default:
								hint = addClassActivity.getString(R.string.hint_location);
								Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
								break;
						}
					} else {
						hint = addClassActivity.getString(R.string.hint_location);
						Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
					}
					binding.row6.setHint(hint);
					addClassActivity.getBinding().row5.setHint(R.string.action_selectInstructor);
				} else if (it == EditMode.VIEWING) {
					ActionBar actionBarCompat3 = addClassActivity.getSupportActionBar();
					if (actionBarCompat3 != null) {
						actionBarCompat3.setTitle(R.string.title_viewClass);
					}
					ActionBar actionBarCompat4 = addClassActivity.getSupportActionBar();
					if (actionBarCompat4 != null) {
						actionBarCompat4.setHomeAsUpIndicator(R.drawable.ic_action_back);
					}
					((MaterialButton) addClassActivity.getBinding().includedBinding.btnPrimary).setText(R.string.action_edit);
					RowsScreenBinding binding2 = addClassActivity.getBinding();
					ClassType classType2 = (ClassType) addClassActivity.getViewModel().repeatType.getValue();
					String hint2;
					if (classType2 != null) {
						switch (EnumSwitchMaps.$SwitchMap$models$ClassType[classType2.ordinal()]) {
							case 1:
								hint2 = addClassActivity.getString(R.string.hint_noUrl);
								Intrinsics.checkNotNullExpressionValue(hint2, "getString(...)");
								break;
							default:
								hint2 = addClassActivity.getString(R.string.hint_noLocation);
								Intrinsics.checkNotNullExpressionValue(hint2, "getString(...)");
								break;
						}
					} else {
						hint2 = addClassActivity.getString(R.string.hint_noLocation);
						Intrinsics.checkNotNullExpressionValue(hint2, "getString(...)");
					}
					binding2.row6.setHint(hint2);
					addClassActivity.getBinding().row5.setHint(R.string.hint_noInstructor);
				}
				// Outside VIEWING every row is enabled. In VIEWING the subject and instructor rows
				// stay enabled only when they hold a value, because AddClassFieldHandler then
				// opens their detail screens from them.
				boolean z = it == EditMode.VIEWING;
				addClassActivity.getBinding().row10.setEnabled(!z || addClassActivity.getViewModel().subject.getValue() != null);
				addClassActivity.getBinding().row2.setEnabled(!z);
				addClassActivity.getBinding().row7.setEnabled(!z);
				addClassActivity.getBinding().row1.setEnabled(!z);
				addClassActivity.getBinding().row4.setEnabled(!z);
				addClassActivity.getBinding().row3.setEnabled(!z);
				addClassActivity.getBinding().row9.setEnabled(!z);
				addClassActivity.getBinding().row8.setEnabled(!z);
				addClassActivity.getBinding().row5.setEnabled(!z || addClassActivity.getViewModel().instructor.getValue() != null);
				String str = (String) addClassActivity.getViewModel().location.getValue();
				if (str == null) {
					str = "";
				}
				boolean isWebUrl = AppUtils.isWebUrl(str);
				// In VIEWING the location row stays enabled only for a web URL, which is shown
				// highlighted in the primary colour. The row is editable only outside VIEWING.
				addClassActivity.getBinding().row6.setEnabled(!z || isWebUrl);
				addClassActivity.getBinding().row6.setEditable(!z);
				if (z && isWebUrl) {
					CharSequence highlightMatches = AppUtils.highlightMatches(resourceHelper.getThemeColor(R.attr.colorPrimary), str, str);
					addClassActivity.getBinding().row6.setText(highlightMatches);
				} else {
					addClassActivity.getBinding().row6.setText(str);
				}
				// Loading ends once the form has been restyled for the new mode.
				addClassActivity.setLoading(false);
				return unit;
			case 1:
				Boolean enabled = (Boolean) obj;
				Intrinsics.checkNotNull(enabled);
				// A false flag greys the button and true uses colorPrimary. A null flag fails
				// checkNotNull.
				int tint = resourceHelper.getThemeColor(!enabled.booleanValue() ? R.color.colorGrey : i2);
				((MaterialButton) addClassActivity.getBinding().includedBinding.btnPrimary).setBackgroundTintList(ColorStateList.valueOf(tint));
				return unit;
			default:
				Subject subject = (Subject) obj;
				// Without a subject the icon's colour filter is cleared. Otherwise the icon takes
				// the subject's colour.
				if (subject == null) {
					addClassActivity.getBinding().row10.clearDrawableColorFilter();
				} else {
					int themeColor = resourceHelper.getThemeColor(subject.color.colorRes);
					addClassActivity.getBinding().row10.setColorFilter(themeColor);
				}
				return unit;
		}
	}

	/**
	 * Builds the kind 1 observer that tints the primary button.
	 */
	public AddClassStateObserver(ResourceHelper resourceHelper, AddClassActivity addClassActivity) {
		super(1);
		this.kind = 1;
		this.colors = resourceHelper;
		this.activity = addClassActivity;
	}
}
