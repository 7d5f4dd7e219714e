package app.torlatix.models;

import com.valmevel.torlatix.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The kind of a class. type is the value stored in a class document's "type" field; an unknown
 * or missing one reads back as DEFAULT.
 */
public enum ClassType {
   DEFAULT("class", R.string.classType_class, R.drawable.ic_action_class),
   LECTURE("lecture", R.string.classType_lecture, R.drawable.ic_action_class),
   SEMINAR("seminar", R.string.classType_seminar, R.drawable.ic_action_class),
   LAB("lab", R.string.classType_lab, R.drawable.ic_action_class),
   ONLINE("online", R.string.classType_online, R.drawable.ic_action_web);

   public static final ClassTypeCompanion Companion = new ClassTypeCompanion();
   public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final List<ClassType> all = entries;
   public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ClassTypeValues.INSTANCE);
   public final String type;
   public final int labelRes;
   public final int iconRes;

   ClassType(String type, int labelRes, int iconRes) {
      this.type = type;
      this.labelRes = labelRes;
      this.iconRes = iconRes;
   }
}
