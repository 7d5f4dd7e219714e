/*
 * Holds one purchase record as immutable public fields and builds it in three ways. The first
 * takes a bitmask of present fields and fills defaults for the absent ones, the second takes every
 * value directly, and the third reads a string-keyed document map whose entries may be Firebase
 * Timestamps, strings, booleans or LocalDateTimes. Each way ends by setting uuidHash, either from
 * the caller or by passing the resolved uuid to SharedUtils.hashString. Map reading matches enum
 * fields by their code against each type's ALL collection, while the parcel form stores enums by
 * name() and puts a 0 or 1 presence int before each nullable enum or Boolean. equals, hashCode and
 * toString cover the sixteen data fields and leave out uuidHash.
 */
package models;

import com.google.firebase.Timestamp;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.SharedUtils;
import auth.credential.ParcelableCreator;
import app.util.AppUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import java.util.Iterator;
import java.util.Map;

public final class Purchase2 implements Parcelable {
   public static final SerializerHolder Companion = new SerializerHolder();
   /**
    * Parcelable needs a public static CREATOR. Whatever reads the parcel has to consume values in
    * exactly the order writeToParcel writes them.
    */
   public static final Creator<Purchase2> CREATOR = new ParcelableCreator(24);
   /**
    * Holds one slot per field in declaration order, seventeen in all, so index n lines up with bit
    * 1 << n of seen1 in the mask constructor. Only the four enum fields, at indexes 3, 4, 10 and
    * 13, get a serializer built from their values(); every other slot is null.
    */
   public static final kg.b_2[] serializers = {null, null, null, AppUtils.createEnumSerializer("com.valmevel.torlatix.models.ProductType", ProductType.values()), AppUtils.createEnumSerializer("com.valmevel.torlatix.models.PurchaseSource", PurchaseSource.values()), null, null, null, null, null, AppUtils.createEnumSerializer("com.valmevel.torlatix.models.PurchaseState", PurchaseState.values()), null, null, AppUtils.createEnumSerializer("com.valmevel.torlatix.models.PaymentState", PaymentState.values()), null, null, null};
   public final String uuid;
   public final String orderId;
   public final String productId;
   /**
    * hashCode and writeToParcel call methods on this and purchaseSource without null checks, so
    * both must be non-null. The map constructor enforces this by falling back to DEFAULT and
    * OTHER.
    */
   public final ProductType productType;
   public final PurchaseSource purchaseSource;
   public final boolean isAcknowledged;
   public final LocalDateTime lastVerifiedAt;
   public final LocalDateTime createdAt;
   public final LocalDateTime startDate;
   public final LocalDateTime expiryDate;
   /**
    * Stays null when the map has no code for it or the code matches no entry; unlike productType
    * there is no default.
    */
   public final PurchaseState purchaseState;
   /**
    * Boxed so that null can mean "not known" apart from false. writeToParcel keeps that difference
    * with a presence int.
    */
   public final Boolean isConsumed;
   public final Boolean isAutoRenewing;
   public final PaymentState paymentState;
   public final LocalDateTime autoResumeDate;
   public final LocalDateTime cancellationDate;
   /**
    * Derived from uuid by SharedUtils.hashString, except when the mask constructor receives it
    * with bit 65536 set. It takes no part in equals, hashCode, toString or the parcel.
    */
   public final long uuidHash;

   // Each bit of seen1 marks a field that was present; missing ones get their defaults.
   public Purchase2(int seen1, String uuid, String orderId, String productId, ProductType productType, PurchaseSource purchaseSource, boolean isAcknowledged, LocalDateTime lastVerifiedAt, LocalDateTime createdAt, LocalDateTime startDate, LocalDateTime expiryDate, PurchaseState purchaseState, Boolean isConsumed, Boolean isAutoRenewing, PaymentState paymentState, LocalDateTime autoResumeDate, LocalDateTime cancellationDate, long uuidHash) {
      // Bits follow field order: 1 uuid, 2 orderId, 4 productId, 8 productType, up to 65536
      // uuidHash. Example: seen1 = 5 keeps uuid and productId, sets orderId null, productType
      // DEFAULT, purchaseSource OTHER and isAcknowledged false, stamps both times with now, leaves
      // the rest null and derives uuidHash.
      this.uuid = (seen1 & 1) == 0 ? null : uuid;
      this.orderId = (seen1 & 2) == 0 ? null : orderId;
      this.productId = (seen1 & 4) == 0 ? "" : productId;
      this.productType = (seen1 & 8) == 0 ? ProductType.DEFAULT : productType;
      this.purchaseSource = (seen1 & 16) == 0 ? PurchaseSource.OTHER : purchaseSource;
      this.isAcknowledged = (seen1 & 32) == 0 ? false : isAcknowledged;
      // An absent time is never left null here; it becomes the current local date-time. Two
      // objects built from the same data at different moments therefore differ in equals and
      // hashCode.
      if ((seen1 & 64) == 0) {
         LocalDateTime now = LocalDateTime.now();
         hf.z_2.o(now, "now(...)");
         this.lastVerifiedAt = now;
      } else {
         this.lastVerifiedAt = lastVerifiedAt;
      }

      if ((seen1 & 128) == 0) {
         LocalDateTime now = LocalDateTime.now();
         hf.z_2.o(now, "now(...)");
         this.createdAt = now;
      } else {
         this.createdAt = createdAt;
      }

      this.startDate = (seen1 & 256) == 0 ? null : startDate;
      this.expiryDate = (seen1 & 512) == 0 ? null : expiryDate;
      this.purchaseState = (seen1 & 1024) == 0 ? null : purchaseState;
      this.isConsumed = (seen1 & 2048) == 0 ? null : isConsumed;
      this.isAutoRenewing = (seen1 & 4096) == 0 ? null : isAutoRenewing;
      this.paymentState = (seen1 & 8192) == 0 ? null : paymentState;
      this.autoResumeDate = (seen1 & 16384) == 0 ? null : autoResumeDate;
      this.cancellationDate = (seen1 & 32768) == 0 ? null : cancellationDate;
      // Reads this.uuid, which is already assigned above, so the uuid assignment must stay before
      // this line. With bit 1 clear, uuid is null and that null is what gets hashed.
      this.uuidHash = (seen1 & 65536) == 0 ? SharedUtils.hashString(this.uuid) : uuidHash;
   }

   /**
    * Takes every field directly and always derives uuidHash from uuid, so this path cannot supply
    * a hash. withUuid relies on that recomputation.
    */
   public Purchase2(String uuid, String orderId, String productId, ProductType productType, PurchaseSource purchaseSource, boolean isAcknowledged, LocalDateTime lastVerifiedAt, LocalDateTime createdAt, LocalDateTime startDate, LocalDateTime expiryDate, PurchaseState purchaseState, Boolean isConsumed, Boolean isAutoRenewing, PaymentState paymentState, LocalDateTime autoResumeDate, LocalDateTime cancellationDate) {
      hf.z_2.p(productId, "productId");
      hf.z_2.p(productType, "productType");
      hf.z_2.p(purchaseSource, "purchaseSource");
      hf.z_2.p(lastVerifiedAt, "lastVerifiedAt");
      hf.z_2.p(createdAt, "createdAt");
      this.uuid = uuid;
      this.orderId = orderId;
      this.productId = productId;
      this.productType = productType;
      this.purchaseSource = purchaseSource;
      this.isAcknowledged = isAcknowledged;
      this.lastVerifiedAt = lastVerifiedAt;
      this.createdAt = createdAt;
      this.startDate = startDate;
      this.expiryDate = expiryDate;
      this.purchaseState = purchaseState;
      this.isConsumed = isConsumed;
      this.isAutoRenewing = isAutoRenewing;
      this.paymentState = paymentState;
      this.autoResumeDate = autoResumeDate;
      this.cancellationDate = cancellationDate;
      this.uuidHash = SharedUtils.hashString(uuid);
   }

   // Reads a purchase from a document map; id overrides the "id" entry when given.
   public Purchase2(Map map, String id) {
      // A non-null id wins even if the map holds a different "id". Otherwise the entry is used
      // only when it is a String, and any other type or a missing key gives null.
      String uuid;
      if (id == null) {
         Object rawId = map.get("id");
         if (rawId != null && rawId instanceof Timestamp) {
            // For String targets all three isAssignableFrom checks are false. A Timestamp value
            // therefore reaches the instanceof String test and becomes null.
            if (String.class.isAssignableFrom(LocalDate.class)) {
               uuid = (String) (Object) AppUtils.toLocalDate2((Timestamp) rawId);
            } else if (String.class.isAssignableFrom(LocalTime.class)) {
               uuid = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawId);
            } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
               uuid = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawId);
            } else {
               Object value = map.get("id");
               uuid = (String) (!(value instanceof String) ? null : value);
            }
         } else {
            Object value = map.get("id");
            uuid = (String) (!(value instanceof String) ? null : value);
         }
      } else {
         uuid = id;
      }

      // orderId has no default: a missing or non-String entry leaves it null.
      Object rawOrderId = map.get("orderId");
      String orderId;
      if (rawOrderId != null && rawOrderId instanceof Timestamp) {
         if (String.class.isAssignableFrom(LocalDate.class)) {
            orderId = (String) (Object) AppUtils.toLocalDate2((Timestamp) rawOrderId);
         } else if (String.class.isAssignableFrom(LocalTime.class)) {
            orderId = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawOrderId);
         } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
            orderId = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawOrderId);
         } else {
            Object value = map.get("orderId");
            orderId = (String) (!(value instanceof String) ? null : value);
         }
      } else {
         Object value = map.get("orderId");
         orderId = (String) (!(value instanceof String) ? null : value);
      }

      Object rawProductId = map.get("productId");
      String productIdValue;
      if (rawProductId != null && rawProductId instanceof Timestamp) {
         if (String.class.isAssignableFrom(LocalDate.class)) {
            productIdValue = (String) (Object) AppUtils.toLocalDate2((Timestamp) rawProductId);
         } else if (String.class.isAssignableFrom(LocalTime.class)) {
            productIdValue = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawProductId);
         } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
            productIdValue = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawProductId);
         } else {
            Object value = map.get("productId");
            productIdValue = (String) (!(value instanceof String) ? null : value);
         }
      } else {
         Object value = map.get("productId");
         productIdValue = (String) (!(value instanceof String) ? null : value);
      }
      // The only string field with a default. A missing entry or a non-String such as an Integer
      // 42 becomes "", so productId from this path is never null.
      String productId = productIdValue == null ? "" : productIdValue;

      Object rawProductType = map.get("productType");
      String productTypeCode;
      if (rawProductType != null && rawProductType instanceof Timestamp) {
         if (String.class.isAssignableFrom(LocalDate.class)) {
            productTypeCode = (String) (Object) AppUtils.toLocalDate2((Timestamp) rawProductType);
         } else if (String.class.isAssignableFrom(LocalTime.class)) {
            productTypeCode = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawProductType);
         } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
            productTypeCode = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawProductType);
         } else {
            Object value = map.get("productType");
            productTypeCode = (String) (!(value instanceof String) ? null : value);
         }
      } else {
         Object value = map.get("productType");
         productTypeCode = (String) (!(value instanceof String) ? null : value);
      }

      // Walks ProductType.ALL in order and stops at the first element whose code passes hf.z_2.g
      // against productTypeCode. If two elements share a code, the earlier one wins. Running off
      // the end sets the candidate to null, and the next check turns that into DEFAULT.
      Iterator productTypeIterator = ProductType.ALL.iterator();
      Object productTypeCandidate;
      do {
         if (!productTypeIterator.hasNext()) {
            productTypeCandidate = null;
            break;
         }
         productTypeCandidate = productTypeIterator.next();
      } while (!hf.z_2.g(((ProductType) productTypeCandidate).code, productTypeCode));
      ProductType productType = (ProductType) productTypeCandidate;
      if (productType == null) {
         productType = ProductType.DEFAULT;
      }

      Object rawPurchaseSource = map.get("purchaseSource");
      String purchaseSourceCode;
      if (rawPurchaseSource != null && rawPurchaseSource instanceof Timestamp) {
         if (String.class.isAssignableFrom(LocalDate.class)) {
            purchaseSourceCode = (String) (Object) AppUtils.toLocalDate2((Timestamp) rawPurchaseSource);
         } else if (String.class.isAssignableFrom(LocalTime.class)) {
            purchaseSourceCode = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawPurchaseSource);
         } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
            purchaseSourceCode = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawPurchaseSource);
         } else {
            Object value = map.get("purchaseSource");
            purchaseSourceCode = (String) (!(value instanceof String) ? null : value);
         }
      } else {
         Object value = map.get("purchaseSource");
         purchaseSourceCode = (String) (!(value instanceof String) ? null : value);
      }

      // Same search over PurchaseSource.ALL; no match, including a missing or non-String entry,
      // falls back to OTHER.
      Iterator purchaseSourceIterator = PurchaseSource.ALL.iterator();
      Object purchaseSourceCandidate;
      do {
         if (!purchaseSourceIterator.hasNext()) {
            purchaseSourceCandidate = null;
            break;
         }
         purchaseSourceCandidate = purchaseSourceIterator.next();
      } while (!hf.z_2.g(((PurchaseSource) purchaseSourceCandidate).code, purchaseSourceCode));
      PurchaseSource purchaseSource = (PurchaseSource) purchaseSourceCandidate;
      if (purchaseSource == null) {
         purchaseSource = PurchaseSource.OTHER;
      }

      // For Boolean targets all three isAssignableFrom checks are false too, so a Timestamp here
      // also ends as null.
      Object rawAcknowledged = map.get("isAcknowledged");
      Boolean acknowledged;
      if (rawAcknowledged != null && rawAcknowledged instanceof Timestamp) {
         if (Boolean.class.isAssignableFrom(LocalDate.class)) {
            acknowledged = (Boolean) (Object) AppUtils.toLocalDate2((Timestamp) rawAcknowledged);
         } else if (Boolean.class.isAssignableFrom(LocalTime.class)) {
            acknowledged = (Boolean) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawAcknowledged);
         } else if (Boolean.class.isAssignableFrom(LocalDateTime.class)) {
            acknowledged = (Boolean) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawAcknowledged);
         } else {
            Object value = map.get("isAcknowledged");
            acknowledged = (Boolean) (!(value instanceof Boolean) ? null : value);
         }
      } else {
         Object value = map.get("isAcknowledged");
         acknowledged = (Boolean) (!(value instanceof Boolean) ? null : value);
      }
      // acknowledged is null when the entry is missing or not a Boolean. Whatever AppUtils.orTrue
      // returns is stored in a primitive, so null cannot reach the field.
      boolean isAcknowledged = AppUtils.orTrue(acknowledged);

      Object rawLastVerifiedAt = map.get("lastVerifiedAt");
      LocalDateTime verifiedAt;
      if (rawLastVerifiedAt != null && rawLastVerifiedAt instanceof Timestamp) {
         // For LocalDateTime targets the third check is always true. A Timestamp value is converted
         // through toLocalDateTimeTruncated, and the first two branches and the final else are
         // never taken for it.
         if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
            verifiedAt = (LocalDateTime) (Object) AppUtils.toLocalDate2((Timestamp) rawLastVerifiedAt);
         } else if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
            verifiedAt = (LocalDateTime) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawLastVerifiedAt);
         } else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
            verifiedAt = AppUtils.toLocalDateTimeTruncated((Timestamp) rawLastVerifiedAt);
         } else {
            Object value = map.get("lastVerifiedAt");
            verifiedAt = (LocalDateTime) (!(value instanceof LocalDateTime) ? null : value);
         }
      } else {
         // Values that are not Timestamps are kept only if they are already LocalDateTime
         // instances; a java.util.Date or a date string becomes null.
         Object value = map.get("lastVerifiedAt");
         verifiedAt = (LocalDateTime) (!(value instanceof LocalDateTime) ? null : value);
      }
      // lastVerifiedAt and createdAt go through AppUtils.orNowDateTime. The other date fields get
      // no such fallback and may stay null.
      LocalDateTime lastVerifiedAt = AppUtils.orNowDateTime(verifiedAt);

      // startDate, expiryDate, autoResumeDate and cancellationDate are read the same way and left
      // null when missing or of another type.
      Object rawStartDate = map.get("startDate");
      LocalDateTime startDate;
      if (rawStartDate != null && rawStartDate instanceof Timestamp) {
         if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
            startDate = (LocalDateTime) (Object) AppUtils.toLocalDate2((Timestamp) rawStartDate);
         } else if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
            startDate = (LocalDateTime) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawStartDate);
         } else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
            startDate = AppUtils.toLocalDateTimeTruncated((Timestamp) rawStartDate);
         } else {
            Object value = map.get("startDate");
            startDate = (LocalDateTime) (!(value instanceof LocalDateTime) ? null : value);
         }
      } else {
         Object value = map.get("startDate");
         startDate = (LocalDateTime) (!(value instanceof LocalDateTime) ? null : value);
      }

      Object rawExpiryDate = map.get("expiryDate");
      LocalDateTime expiryDate;
      if (rawExpiryDate != null && rawExpiryDate instanceof Timestamp) {
         if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
            expiryDate = (LocalDateTime) (Object) AppUtils.toLocalDate2((Timestamp) rawExpiryDate);
         } else if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
            expiryDate = (LocalDateTime) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawExpiryDate);
         } else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
            expiryDate = AppUtils.toLocalDateTimeTruncated((Timestamp) rawExpiryDate);
         } else {
            Object value = map.get("expiryDate");
            expiryDate = (LocalDateTime) (!(value instanceof LocalDateTime) ? null : value);
         }
      } else {
         Object value = map.get("expiryDate");
         expiryDate = (LocalDateTime) (!(value instanceof LocalDateTime) ? null : value);
      }

      Object rawCreatedAt = map.get("createdAt");
      LocalDateTime created;
      if (rawCreatedAt != null && rawCreatedAt instanceof Timestamp) {
         if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
            created = (LocalDateTime) (Object) AppUtils.toLocalDate2((Timestamp) rawCreatedAt);
         } else if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
            created = (LocalDateTime) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawCreatedAt);
         } else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
            created = AppUtils.toLocalDateTimeTruncated((Timestamp) rawCreatedAt);
         } else {
            Object value = map.get("createdAt");
            created = (LocalDateTime) (!(value instanceof LocalDateTime) ? null : value);
         }
      } else {
         Object value = map.get("createdAt");
         created = (LocalDateTime) (!(value instanceof LocalDateTime) ? null : value);
      }
      // createdAt gets the same AppUtils.orNowDateTime treatment as lastVerifiedAt.
      LocalDateTime createdAt = AppUtils.orNowDateTime(created);

      Object rawPurchaseState = map.get("purchaseState");
      String purchaseStateCode;
      if (rawPurchaseState != null && rawPurchaseState instanceof Timestamp) {
         if (String.class.isAssignableFrom(LocalDate.class)) {
            purchaseStateCode = (String) (Object) AppUtils.toLocalDate2((Timestamp) rawPurchaseState);
         } else if (String.class.isAssignableFrom(LocalTime.class)) {
            purchaseStateCode = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawPurchaseState);
         } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
            purchaseStateCode = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawPurchaseState);
         } else {
            Object value = map.get("purchaseState");
            purchaseStateCode = (String) (!(value instanceof String) ? null : value);
         }
      } else {
         Object value = map.get("purchaseState");
         purchaseStateCode = (String) (!(value instanceof String) ? null : value);
      }

      PurchaseState purchaseState;
      // A null code skips the search entirely. For example, a Long stored under "purchaseState"
      // fails the String test, gives a null code, and so gives a null purchaseState.
      if (purchaseStateCode != null) {
         Iterator purchaseStateIterator = PurchaseState.ALL.iterator();
         // continue moves past non-matching entries. The loop breaks either with the first match
         // or, once the iterator is exhausted, with null, so an unknown code also ends as null.
         while (true) {
            Object candidate;
            if (purchaseStateIterator.hasNext()) {
               candidate = purchaseStateIterator.next();
               if (!hf.z_2.g(((PurchaseState) candidate).code, purchaseStateCode)) {
                  continue;
               }
            } else {
               candidate = null;
            }
            purchaseState = (PurchaseState) candidate;
            break;
         }
      } else {
         purchaseState = null;
      }

      // isConsumed and isAutoRenewing keep null for a missing or non-Boolean entry rather than
      // defaulting, which preserves "unknown" as distinct from false.
      Object rawConsumed = map.get("isConsumed");
      Boolean isConsumed;
      if (rawConsumed != null && rawConsumed instanceof Timestamp) {
         if (Boolean.class.isAssignableFrom(LocalDate.class)) {
            isConsumed = (Boolean) (Object) AppUtils.toLocalDate2((Timestamp) rawConsumed);
         } else if (Boolean.class.isAssignableFrom(LocalTime.class)) {
            isConsumed = (Boolean) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawConsumed);
         } else if (Boolean.class.isAssignableFrom(LocalDateTime.class)) {
            isConsumed = (Boolean) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawConsumed);
         } else {
            Object value = map.get("isConsumed");
            isConsumed = (Boolean) (!(value instanceof Boolean) ? null : value);
         }
      } else {
         Object value = map.get("isConsumed");
         isConsumed = (Boolean) (!(value instanceof Boolean) ? null : value);
      }

      Object rawAutoRenewing = map.get("isAutoRenewing");
      Boolean isAutoRenewing;
      if (rawAutoRenewing != null && rawAutoRenewing instanceof Timestamp) {
         if (Boolean.class.isAssignableFrom(LocalDate.class)) {
            isAutoRenewing = (Boolean) (Object) AppUtils.toLocalDate2((Timestamp) rawAutoRenewing);
         } else if (Boolean.class.isAssignableFrom(LocalTime.class)) {
            isAutoRenewing = (Boolean) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawAutoRenewing);
         } else if (Boolean.class.isAssignableFrom(LocalDateTime.class)) {
            isAutoRenewing = (Boolean) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawAutoRenewing);
         } else {
            Object value = map.get("isAutoRenewing");
            isAutoRenewing = (Boolean) (!(value instanceof Boolean) ? null : value);
         }
      } else {
         Object value = map.get("isAutoRenewing");
         isAutoRenewing = (Boolean) (!(value instanceof Boolean) ? null : value);
      }

      Object rawPaymentState = map.get("paymentState");
      String paymentStateCode;
      if (rawPaymentState != null && rawPaymentState instanceof Timestamp) {
         if (String.class.isAssignableFrom(LocalDate.class)) {
            paymentStateCode = (String) (Object) AppUtils.toLocalDate2((Timestamp) rawPaymentState);
         } else if (String.class.isAssignableFrom(LocalTime.class)) {
            paymentStateCode = (String) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawPaymentState);
         } else if (String.class.isAssignableFrom(LocalDateTime.class)) {
            paymentStateCode = (String) (Object) AppUtils.toLocalDateTimeTruncated((Timestamp) rawPaymentState);
         } else {
            Object value = map.get("paymentState");
            paymentStateCode = (String) (!(value instanceof String) ? null : value);
         }
      } else {
         Object value = map.get("paymentState");
         paymentStateCode = (String) (!(value instanceof String) ? null : value);
      }

      PaymentState paymentState;
      // Same lookup as purchaseState, over PaymentState.ALL: a null or unmatched code yields null
      // with no default.
      if (paymentStateCode != null) {
         Iterator paymentStateIterator = PaymentState.ALL.iterator();
         while (true) {
            Object candidate;
            if (paymentStateIterator.hasNext()) {
               candidate = paymentStateIterator.next();
               if (!hf.z_2.g(((PaymentState) candidate).code, paymentStateCode)) {
                  continue;
               }
            } else {
               candidate = null;
            }
            paymentState = (PaymentState) candidate;
            break;
         }
      } else {
         paymentState = null;
      }

      // Like the other optional dates, only a Timestamp or an existing LocalDateTime produces a
      // value here.
      Object rawAutoResumeDate = map.get("autoResumeDate");
      LocalDateTime autoResumeDate;
      if (rawAutoResumeDate != null && rawAutoResumeDate instanceof Timestamp) {
         if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
            autoResumeDate = (LocalDateTime) (Object) AppUtils.toLocalDate2((Timestamp) rawAutoResumeDate);
         } else if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
            autoResumeDate = (LocalDateTime) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawAutoResumeDate);
         } else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
            autoResumeDate = AppUtils.toLocalDateTimeTruncated((Timestamp) rawAutoResumeDate);
         } else {
            Object value = map.get("autoResumeDate");
            autoResumeDate = (LocalDateTime) (!(value instanceof LocalDateTime) ? null : value);
         }
      } else {
         Object value = map.get("autoResumeDate");
         autoResumeDate = (LocalDateTime) (!(value instanceof LocalDateTime) ? null : value);
      }

      Object rawCancellationDate = map.get("cancellationDate");
      LocalDateTime cancellationDate;
      if (rawCancellationDate != null && rawCancellationDate instanceof Timestamp) {
         if (LocalDateTime.class.isAssignableFrom(LocalDate.class)) {
            cancellationDate = (LocalDateTime) (Object) AppUtils.toLocalDate2((Timestamp) rawCancellationDate);
         } else if (LocalDateTime.class.isAssignableFrom(LocalTime.class)) {
            cancellationDate = (LocalDateTime) (Object) AppUtils.toLocalTimeTruncated((Timestamp) rawCancellationDate);
         } else if (LocalDateTime.class.isAssignableFrom(LocalDateTime.class)) {
            cancellationDate = AppUtils.toLocalDateTimeTruncated((Timestamp) rawCancellationDate);
         } else {
            Object value = map.get("cancellationDate");
            cancellationDate = (LocalDateTime) (!(value instanceof LocalDateTime) ? null : value);
         }
      } else {
         Object value = map.get("cancellationDate");
         cancellationDate = (LocalDateTime) (!(value instanceof LocalDateTime) ? null : value);
      }

      // All fields are assigned together after parsing. uuidHash is hashed from the resolved uuid,
      // so a non-null id argument decides the hash as well.
      this.uuid = uuid;
      this.orderId = orderId;
      this.productId = productId;
      this.productType = productType;
      this.purchaseSource = purchaseSource;
      this.isAcknowledged = isAcknowledged;
      this.lastVerifiedAt = lastVerifiedAt;
      this.createdAt = createdAt;
      this.startDate = startDate;
      this.expiryDate = expiryDate;
      this.purchaseState = purchaseState;
      this.isConsumed = isConsumed;
      this.isAutoRenewing = isAutoRenewing;
      this.paymentState = paymentState;
      this.autoResumeDate = autoResumeDate;
      this.cancellationDate = cancellationDate;
      this.uuidHash = SharedUtils.hashString(uuid);
   }

   // Copy of the purchase with another uuid.
   public static Purchase2 withUuid(Purchase2 purchase, String uuid) {
      String orderId = purchase.orderId;
      boolean isAcknowledged = purchase.isAcknowledged;
      LocalDateTime startDate = purchase.startDate;
      LocalDateTime expiryDate = purchase.expiryDate;
      PurchaseState purchaseState = purchase.purchaseState;
      Boolean isConsumed = purchase.isConsumed;
      Boolean isAutoRenewing = purchase.isAutoRenewing;
      PaymentState paymentState = purchase.paymentState;
      LocalDateTime autoResumeDate = purchase.autoResumeDate;
      LocalDateTime cancellationDate = purchase.cancellationDate;
      String productId = purchase.productId;
      hf.z_2.p(productId, "productId");
      ProductType productType = purchase.productType;
      hf.z_2.p(productType, "productType");
      PurchaseSource purchaseSource = purchase.purchaseSource;
      hf.z_2.p(purchaseSource, "purchaseSource");
      LocalDateTime lastVerifiedAt = purchase.lastVerifiedAt;
      hf.z_2.p(lastVerifiedAt, "lastVerifiedAt");
      LocalDateTime createdAt = purchase.createdAt;
      hf.z_2.p(createdAt, "createdAt");
      // Every field except uuid is copied unchanged. Going through the direct constructor
      // recomputes uuidHash from the new uuid instead of carrying the old hash over.
      return new Purchase2(uuid, orderId, productId, productType, purchaseSource, isAcknowledged, lastVerifiedAt, createdAt, startDate, expiryDate, purchaseState, isConsumed, isAutoRenewing, paymentState, autoResumeDate, cancellationDate);
   }

   @Override
   public int describeContents() {
      // Zero states that the parcel carries no special objects such as file descriptors.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      // Same reference short-circuits to true; a non-Purchase2 argument, null included, gives
      // false.
      if (this == other) {
         return true;
      } else if (!(other instanceof Purchase2)) {
         return false;
      } else {
         String otherUuid = ((Purchase2)other).uuid;
         if (!hf.z_2.g(this.uuid, otherUuid)) {
            return false;
         } else if (!hf.z_2.g(this.orderId, ((Purchase2)other).orderId)) {
            return false;
         } else if (!hf.z_2.g(this.productId, ((Purchase2)other).productId)) {
            return false;
         } else if (this.productType != ((Purchase2)other).productType) {
            return false;
         } else if (this.purchaseSource != ((Purchase2)other).purchaseSource) {
            return false;
         } else if (this.isAcknowledged != ((Purchase2)other).isAcknowledged) {
            return false;
         } else if (!hf.z_2.g(this.lastVerifiedAt, ((Purchase2)other).lastVerifiedAt)) {
            return false;
         } else if (!hf.z_2.g(this.createdAt, ((Purchase2)other).createdAt)) {
            return false;
         } else if (!hf.z_2.g(this.startDate, ((Purchase2)other).startDate)) {
            return false;
         } else if (!hf.z_2.g(this.expiryDate, ((Purchase2)other).expiryDate)) {
            return false;
         } else if (this.purchaseState != ((Purchase2)other).purchaseState) {
            return false;
         } else if (!hf.z_2.g(this.isConsumed, ((Purchase2)other).isConsumed)) {
            return false;
         } else if (!hf.z_2.g(this.isAutoRenewing, ((Purchase2)other).isAutoRenewing)) {
            return false;
         } else if (this.paymentState != ((Purchase2)other).paymentState) {
            return false;
         } else if (!hf.z_2.g(this.autoResumeDate, ((Purchase2)other).autoResumeDate)) {
            return false;
         } else {
            // uuidHash is not compared. Two objects from the mask constructor with identical data
            // but different supplied hashes are therefore equal.
            return hf.z_2.g(this.cancellationDate, ((Purchase2)other).cancellationDate);
         }
      }
   }

   @Override
   public int hashCode() {
      // Chains the same sixteen fields as equals, in the same order, multiplying by 31 between
      // steps and using 0 for null. This keeps equal objects at equal hash codes.
      int result = (this.uuid == null ? 0 : this.uuid.hashCode()) * 31;
      result = (result + (this.orderId == null ? 0 : this.orderId.hashCode())) * 31;
      result = com.google.android.material.datepicker.i_2.f(this.productId, result, 31);
      // productType, purchaseSource, lastVerifiedAt and createdAt are dereferenced without null
      // checks, so a null in any of them throws NullPointerException here.
      result = (this.productType.hashCode() + result) * 31;
      // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
      result = ((this.purchaseSource.hashCode() + result) * 31 + (this.isAcknowledged ? 1231 : 1237)) * 31;
      result = (this.lastVerifiedAt.hashCode() + result) * 31;
      result = (this.createdAt.hashCode() + result) * 31;
      result = (result + (this.startDate == null ? 0 : this.startDate.hashCode())) * 31;
      result = (result + (this.expiryDate == null ? 0 : this.expiryDate.hashCode())) * 31;
      result = (result + (this.purchaseState == null ? 0 : this.purchaseState.hashCode())) * 31;
      result = (result + (this.isConsumed == null ? 0 : this.isConsumed.hashCode())) * 31;
      result = (result + (this.isAutoRenewing == null ? 0 : this.isAutoRenewing.hashCode())) * 31;
      result = (result + (this.paymentState == null ? 0 : this.paymentState.hashCode())) * 31;
      result = (result + (this.autoResumeDate == null ? 0 : this.autoResumeDate.hashCode())) * 31;
      return result + (this.cancellationDate == null ? 0 : this.cancellationDate.hashCode());
   }

   @Override
   public String toString() {
      // String concatenation prints null fields as "null", and uuidHash is not part of the output.
      Object uuid = this.uuid;
      Object orderId = this.orderId;
      Object productId = this.productId;
      Object productType = this.productType;
      Object purchaseSource = this.purchaseSource;
      boolean isAcknowledged = this.isAcknowledged;
      Object lastVerifiedAt = this.lastVerifiedAt;
      Object createdAt = this.createdAt;
      Object startDate = this.startDate;
      Object expiryDate = this.expiryDate;
      Object purchaseState = this.purchaseState;
      Object isConsumed = this.isConsumed;
      Object isAutoRenewing = this.isAutoRenewing;
      Object paymentState = this.paymentState;
      Object autoResumeDate = this.autoResumeDate;
      Object cancellationDate = this.cancellationDate;
      return "Purchase(uuid=" + uuid + ", orderId=" + orderId + ", productId=" + productId + ", productType=" + productType + ", purchaseSource=" + purchaseSource + ", isAcknowledged=" + isAcknowledged + ", lastVerifiedAt=" + lastVerifiedAt + ", createdAt=" + createdAt + ", startDate=" + startDate + ", expiryDate=" + expiryDate + ", purchaseState=" + purchaseState + ", isConsumed=" + isConsumed + ", isAutoRenewing=" + isAutoRenewing + ", paymentState=" + paymentState + ", autoResumeDate=" + autoResumeDate + ", cancellationDate=" + cancellationDate + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flag) {
      // Writes the fields in declaration order, so the reading side must follow the same sequence;
      // inserting or reordering a write shifts every later value.
      hf.z_2.p(out, "out");
      out.writeString(this.uuid);
      out.writeString(this.orderId);
      out.writeString(this.productId);
      // Enums are stored by name(), so renaming a constant changes what is written. Both fields
      // must be non-null, or name() throws.
      out.writeString(this.productType.name());
      out.writeString(this.purchaseSource.name());
      // The primitive boolean is written as an int: 1 for true, 0 for false.
      out.writeInt(this.isAcknowledged ? 1 : 0);
      // Dates go through writeSerializable, which works because LocalDateTime implements
      // Serializable. These four are written without a presence marker.
      out.writeSerializable(this.lastVerifiedAt);
      out.writeSerializable(this.createdAt);
      out.writeSerializable(this.startDate);
      out.writeSerializable(this.expiryDate);
      PurchaseState purchaseState = this.purchaseState;
      // Each nullable enum or Boolean gets a presence int first: a lone 0 for null, or 1 followed
      // by the value. For example, isConsumed = false writes 1 then 0, while a null isConsumed
      // writes just 0.
      if (purchaseState == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeString(purchaseState.name());
      }

      Boolean flagValue = this.isConsumed;
      if (flagValue == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(flagValue.booleanValue() ? 1 : 0);
      }

      flagValue = this.isAutoRenewing;
      if (flagValue == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(flagValue.booleanValue() ? 1 : 0);
      }

      PaymentState paymentState = this.paymentState;
      if (paymentState == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeString(paymentState.name());
      }

      // The last two dates follow the flagged block. uuidHash is not written.
      out.writeSerializable(this.autoResumeDate);
      out.writeSerializable(this.cancellationDate);
   }
}
