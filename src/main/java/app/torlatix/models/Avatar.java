package app.torlatix.models;

import com.valmevel.torlatix.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The picture an instructor is shown with. id is what an instructor document stores under
 * "avatar"; the constant name is what parcels carry.
 */
public enum Avatar {
   AVATAR_1("avatar_1", R.drawable.img_avatar_1),
   AVATAR_2("avatar_2", R.drawable.img_avatar_2),
   AVATAR_3("avatar_3", R.drawable.img_avatar_3),
   AVATAR_4("avatar_4", R.drawable.img_avatar_4),
   AVATAR_5("avatar_5", R.drawable.img_avatar_5),
   AVATAR_6("avatar_6", R.drawable.img_avatar_6);

   public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final EnumEntries ENTRIES = entries;
   public final String id;
   public final int image;

   Avatar(String id, int image) {
      this.id = id;
      this.image = image;
   }
}
