package models;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The state of a purchase as the store reports it. code is what a purchase document stores under
 * "purchaseState". Only a purchased one can unlock premium.
 */
public enum PurchaseState {
   PURCHASED("purchased"),
   PENDING("pending"),
   CANCELED("canceled");

   public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final List<PurchaseState> ALL = entries;
   public final String code;

   PurchaseState(String code) {
      this.code = code;
   }
}
