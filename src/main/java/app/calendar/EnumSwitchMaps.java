/*
 * Lookup tables from enum ordinal to switch case number, used by switches such as the class-type
 * switch in AddClassStateObserver. ClassType ordinal 1 maps to case 1, and EditMode ordinals 0, 1
 * and 2 map to cases 1, 2 and 3. A slot left at 0 falls to the default branch.
 */
package app.calendar;

import app.torlatix.models.ClassType;
import app.torlatix.models.ClassTypeCompanion;

import app.ui.EditMode;

public abstract class EnumSwitchMaps {
	public static final int[] $SwitchMap$models$ClassType;
	public static final int[] $SwitchMap$ui$EditMode;

	static {
		int[] iArr = new int[ClassType.values().length];
		// A NoSuchFieldError while filling a slot leaves it at 0 instead of failing class
		// initialisation.
		try {
			ClassTypeCompanion companion = ClassType.Companion;
			iArr[1] = 1;
		} catch (NoSuchFieldError unused) {
		}
		$SwitchMap$models$ClassType = iArr;
		int[] iArr2 = new int[EditMode.values().length];
		try {
			EditMode editMode = EditMode.ADDING;
			iArr2[0] = 1;
		} catch (NoSuchFieldError unused2) {
		}
		try {
			EditMode editMode = EditMode.ADDING;
			iArr2[1] = 2;
		} catch (NoSuchFieldError unused3) {
		}
		try {
			EditMode editMode = EditMode.ADDING;
			iArr2[2] = 3;
		} catch (NoSuchFieldError unused4) {
		}
		$SwitchMap$ui$EditMode = iArr2;
	}
}
