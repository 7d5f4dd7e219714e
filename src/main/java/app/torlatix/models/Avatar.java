package app.torlatix.models;

import com.valmevel.torlatix.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The picture an instructor is shown with. id is what an instructor document stores under
 * "avatar"; the constant name is what parcels carry. The rows load it through the image loader
 * from source, with placeholderRes while it loads or if it fails, cached under key.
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
   /** Shown while the avatar's image loads, and if it fails to load. */
   public final int placeholderRes = R.drawable.ic_no_avatar;
   /** Shown when there is no image to load. */
   public final int fallbackRes = R.drawable.ic_no_avatar;
   /** Key of the avatar's loaded image in the image caches. */
   public final String cacheKey;

   Avatar(String id, int image) {
      this.id = id;
      this.image = image;
      this.cacheKey = id;
   }
}
