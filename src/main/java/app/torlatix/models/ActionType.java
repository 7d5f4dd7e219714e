package app.torlatix.models;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * What an announcement's action button does when it names one of the app's own actions instead
 * of a link (serial name CustomAction).
 */
public enum ActionType {
   PREMIUM,
   REVIEW,
   SHARE,
   PREFERENCES;

   public static final ActionTypeCompanion Companion = new ActionTypeCompanion();
   public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, CustomActionValues.INSTANCE);
}
