/*
 * Returns the single NavExtendSerializer instance used for NavExtend.
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class NavExtendCompanion {
   public final KSerializer serializer() {
      return NavExtendSerializer.INSTANCE;
   }
}
