/*
 * Returns the single AppVersionSerializer instance used for AppVersion.
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class AppVersionCompanion {
   public final KSerializer serializer() {
      return AppVersionSerializer.INSTANCE;
   }
}
