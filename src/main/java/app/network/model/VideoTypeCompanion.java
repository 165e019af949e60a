package app.network.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single VideoTypeSerializer instance used for VideoType.
 */
public final class VideoTypeCompanion {
   public final KSerializer serializer() {
      return VideoTypeSerializer.INSTANCE;
   }
}
