/*
 * Holds a numeric type id and its name, which VideoTypeSerializer reads from tid and typename. The
 * constructor demands both bits of the seen mask, and equals and hashCode use both fields.
 */
package app.network.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class VideoType {
   public final int tid;
   public final String typeName;
   public static final VideoTypeCompanion Companion = new VideoTypeCompanion();

   /**
    * Bit 0 is tid and bit 1 is typeName. Example: with only typename present, seen = 2; 2 & 3 = 2,
    * not 3, so this throws.
    */
   public VideoType(int seen, int tid, String typeName) {
      // both elements are required
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, VideoTypeSerializer.INSTANCE.getDescriptor());
      }

      this.tid = tid;
      this.typeName = typeName;
   }

   @Override
   public String toString() {
      // The label typename matches the serial key, not the field name.
      return "VideoType(tid=" + this.tid + ", typename=" + this.typeName + ")";
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.tid) * 31 + this.typeName.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof VideoType)) {
            return false;
         }

         VideoType that = (VideoType)other;
         if (this.tid != that.tid) {
            return false;
         }

         if (!Intrinsics.areEqual(this.typeName, that.typeName)) {
            return false;
         }
      }

      return true;
   }
}
