/*
 * Wraps one image url, read from the img_url key by AvatarSerializer. The constructor throws
 * unless bit 0 of the seen mask is set, and equals and hashCode depend on imgUrl alone.
 */
package app.network.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Avatar {
   public final String imgUrl;
   public static final AvatarCompanion Companion = new AvatarCompanion();

   /**
    * Example: a structure with no img_url leaves seen = 0; 0 & 1 is 0, so the missing-field
    * exception is thrown.
    */
   public Avatar(int seen, String imgUrl) {
      // the single element is required
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, AvatarSerializer.INSTANCE.getDescriptor());
      }

      this.imgUrl = imgUrl;
   }

   @Override
   public String toString() {
      return "Avatar(imgUrl=" + this.imgUrl + ")";
   }

   @Override
   public int hashCode() {
      return this.imgUrl.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof Avatar)) {
            return false;
         }

         Avatar that = (Avatar)other;
         if (!Intrinsics.areEqual(this.imgUrl, that.imgUrl)) {
            return false;
         }
      }

      return true;
   }
}
