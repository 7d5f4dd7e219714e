package models;

import app.torlatix.models.PurchaseSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Purchase2's companion: the serializer that the cache and kotlinx.serialization look up through
 * the Companion field.
 */
public final class SerializerHolder {

   /** Returns the one shared PurchaseSerializer instance. */
   @SuppressWarnings("unchecked")
   public final KSerializer<Purchase2> serializer() {
      return (KSerializer<Purchase2>) (KSerializer) PurchaseSerializer.INSTANCE;
   }
}
