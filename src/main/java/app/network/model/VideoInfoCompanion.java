/*
 * Gives access to the shared VideoInfoSerializer instance through serializer().
 */
package app.network.model;

public final class VideoInfoCompanion {
   public final T5.c_2 serializer() {
      return VideoInfoSerializer.INSTANCE;
   }
}
