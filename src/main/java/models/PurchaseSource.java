package models;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Where a purchase was made. code is what a purchase document stores under "purchaseSource".
 */
public enum PurchaseSource {
   GOOGLE("google"),
   OTHER("other");

   public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final List<PurchaseSource> ALL = entries;
   public final String code;

   PurchaseSource(String code) {
      this.code = code;
   }
}
