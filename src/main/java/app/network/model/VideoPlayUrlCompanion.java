/*
 * Gives access to the shared VideoPlayUrlSerializer instance through serializer().
 */
package app.network.model;

public final class VideoPlayUrlCompanion {
   public final T5.c_2 serializer() {
      return VideoPlayUrlSerializer.INSTANCE;
   }
}
