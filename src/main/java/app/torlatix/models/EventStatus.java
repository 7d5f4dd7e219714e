package app.torlatix.models;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The state of one occurrence of a class: as planned, or cancelled (its uuid is in the class's
 * cancelledEventUuids).
 */
public enum EventStatus {
   NONE,
   CANCELLED;

   public static final EventStatusCompanion Companion = new EventStatusCompanion();
   public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, EventStatusEntries.INSTANCE);
}
