package models;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Whether a purchase is a one-time product or a subscription. code is what a purchase document
 * stores under "productType".
 */
public enum ProductType {
   INAPP("iap"),
   SUBSCRIPTION("sub");

   /** A purchase without a stored type is a one-time product. */
   public static final ProductType DEFAULT = INAPP;
   public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final List<ProductType> ALL = entries;
   public final String code;

   ProductType(String code) {
      this.code = code;
   }
}
