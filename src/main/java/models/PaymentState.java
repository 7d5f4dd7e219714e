package models;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Whether a subscription's current payment has come in. code is what a purchase document stores
 * under "paymentState". A pending payment before the expiry date is the grace period; after it,
 * the account is on hold.
 */
public enum PaymentState {
   PENDING("pending"),
   RECEIVED("received"),
   FREE_TRIAL("free_trial");

   public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final List<PaymentState> ALL = entries;
   public final String code;

   PaymentState(String code) {
      this.code = code;
   }
}
