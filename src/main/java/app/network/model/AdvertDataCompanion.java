/*
 * Gives access to the shared AdvertDataSerializer instance through serializer().
 */
package app.network.model;

public final class AdvertDataCompanion {
   public final T5.c_2 serializer() {
      return AdvertDataSerializer.INSTANCE;
   }
}
