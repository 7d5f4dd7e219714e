/*
 * Builds lookup tables from enum ordinal to case number for switch statements over WindowSizeClass
 * and ItemKind: a switch uses table[value.ordinal()] to pick its case, and a slot left at 0 falls
 * to the default branch. Each entry is written in its own try block, so a NoSuchFieldError from an
 * enum constant read there skips only that entry. All tables are filled once, during class
 * initialization.
 */
package app.data;

import app.widget.ItemKind;
import java.time.format.TextStyle;

public abstract class SwitchMappings {

  /**
   * Slot 0 holds case 1 and slot 1 holds case 2; any other WindowSizeClass ordinal reads 0.
   */
  public static final int[] $SwitchMap$app$data$WindowSizeClass;

  /**
   * For slots 0 to 28 the case number is the ordinal plus one, e.g. an ItemKind with ordinal 5
   * reads 6 and selects case 6.
   */
  public static final int[] $SwitchMap$app$widget$ItemKind;

  static {
    // Sized by values().length so it covers every ordinal; the enum needs at least two constants,
    // since an out-of-range index throws ArrayIndexOutOfBoundsException, which the
    // NoSuchFieldError catches do not handle.
    int[] iArr = new int[WindowSizeClass.values().length];
    try {
      iArr[0] = 1;
    } catch (NoSuchFieldError unused) {
    }
    try {
      // Reading COMPACT is the step that can raise the caught NoSuchFieldError; slot 1 is written
      // whichever constant sits there.
      WindowSizeClass windowSizeClass = WindowSizeClass.COMPACT;
      iArr[1] = 2;
    } catch (NoSuchFieldError unused) {
    }
    $SwitchMap$app$data$WindowSizeClass = iArr;
    // Filling slots 0 to 28 requires ItemKind to have at least 29 constants.
    int[] iArr2 = new int[ItemKind.values().length];
    try {
      iArr2[0] = 1;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[1] = 2;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[2] = 3;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[3] = 4;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[4] = 5;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[5] = 6;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[6] = 7;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[7] = 8;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[8] = 9;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[9] = 10;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[10] = 11;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[11] = 12;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[12] = 13;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[13] = 14;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[14] = 15;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[15] = 16;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[16] = 17;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[17] = 18;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[18] = 19;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[19] = 20;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[20] = 21;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[21] = 22;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[22] = 23;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[23] = 24;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[24] = 25;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[25] = 26;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[26] = 27;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[27] = 28;
    } catch (NoSuchFieldError unused) {
    }
    try {
      kotlin.enums.EnumEntries entries = ItemKind.entries;
      iArr2[28] = 29;
    } catch (NoSuchFieldError unused) {
    }
    // DynamicColorOption uses a different order: slot 1 maps to case 1, slot 2 to case 2 and slot
    // 0 to case 3, so the enum needs at least three constants.
    int[] iArr3 = new int[DynamicColorOption.values().length];
    try {
      iArr3[1] = 1;
    } catch (NoSuchFieldError unused) {
    }
    try {
      DynamicColorOption dynamicColorOption = DynamicColorOption.NONE;
      iArr3[2] = 2;
    } catch (NoSuchFieldError unused) {
    }
    try {
      DynamicColorOption dynamicColorOption = DynamicColorOption.NONE;
      iArr3[0] = 3;
    } catch (NoSuchFieldError unused) {
    }
    // Indexes by each TextStyle constant's real ordinal(), so the table stays correct whatever
    // order TextStyle declares them in: FULL through NARROW_STANDALONE map to cases 1 to 6.
    int[] iArr4 = new int[TextStyle.values().length];
    try {
      iArr4[TextStyle.FULL.ordinal()] = 1;
    } catch (NoSuchFieldError unused) {
    }
    try {
      iArr4[TextStyle.FULL_STANDALONE.ordinal()] = 2;
    } catch (NoSuchFieldError unused) {
    }
    try {
      iArr4[TextStyle.SHORT.ordinal()] = 3;
    } catch (NoSuchFieldError unused) {
    }
    try {
      iArr4[TextStyle.SHORT_STANDALONE.ordinal()] = 4;
    } catch (NoSuchFieldError unused) {
    }
    try {
      iArr4[TextStyle.NARROW.ordinal()] = 5;
    } catch (NoSuchFieldError unused) {
    }
    try {
      iArr4[TextStyle.NARROW_STANDALONE.ordinal()] = 6;
    } catch (NoSuchFieldError unused) {
    }
    // Assigned after all 29 entries are written; as this runs in the static initializer, class
    // initialization makes the complete table visible to any thread that uses the class.
    $SwitchMap$app$widget$ItemKind = iArr2;
  }
}
