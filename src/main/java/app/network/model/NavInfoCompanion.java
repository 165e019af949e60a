package app.network.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single NavInfoSerializer instance used for NavInfo.
 */
public final class NavInfoCompanion {
   public final KSerializer serializer() {
      return NavInfoSerializer.INSTANCE;
   }
}
