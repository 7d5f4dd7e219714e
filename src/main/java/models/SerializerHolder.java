package models;

import app.torlatix.models.PurchaseSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Purchase2's companion: the serializer that the cache and kotlinx.serialization look up through
 * the Companion field.
 */
public final class SerializerHolder {

   /** Returns the one shared PurchaseSerializer instance. */
   public final KSerializer serializer() {
      return PurchaseSerializer.INSTANCE;
   }
}
