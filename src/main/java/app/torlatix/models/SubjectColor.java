package app.torlatix.models;

import com.valmevel.torlatix.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The colour a subject is shown in. The key is what stored documents and the colour picker's
 * arguments carry; the constant name is what parcels carry. colorRes and colorAttr both go through
 * ResourceHelper.getThemeColor, which takes a colour resource as well as a theme attribute.
 */
public enum SubjectColor {
   RED("red", R.color.subject_red, R.string.color_red),
   PINK("pink", R.color.subject_pink, R.string.color_pink),
   PURPLE("purple", R.color.subject_purple, R.string.color_purple),
   INDIGO("indigo", R.color.subject_indigo, R.string.color_indigo),
   BLUE("blue", R.color.subject_blue, R.string.color_blue),
   CYAN("cyan", R.color.subject_cyan, R.string.color_cyan),
   TEAL("teal", R.color.subject_teal, R.string.color_teal),
   GREEN("green", R.color.subject_green, R.string.color_green),
   LIME("lime", R.color.subject_lime, R.string.color_lime),
   AMBER("amber", R.color.subject_amber, R.string.color_amber),
   ORANGE("orange", R.color.subject_orange, R.string.color_orange),
   BROWN("brown", R.color.subject_brown, R.string.color_brown),
   GRAY("gray", R.color.subject_gray, R.string.color_gray);

   public static final LookupCompanion Companion = new LookupCompanion();
   /** A subject without a stored colour, or with an unknown key, is gray. */
   public static final SubjectColor DEFAULT = GRAY;
   public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final EnumEntries ENTRIES = entries;
   public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SubjectColorSerializer.INSTANCE);
   public final String key;
   public final int colorRes;
   public final int colorAttr;
   public final int nameRes;

   SubjectColor(String key, int colorRes, int nameRes) {
      this.key = key;
      this.colorRes = colorRes;
      this.colorAttr = colorRes;
      this.nameRes = nameRes;
   }
}
