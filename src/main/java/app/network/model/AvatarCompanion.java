/*
 * Returns the single AvatarSerializer instance used for Avatar.
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class AvatarCompanion {
   public final KSerializer serializer() {
      return AvatarSerializer.INSTANCE;
   }
}
