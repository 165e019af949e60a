/*
 * Holds a numeric typeId, a typeName and a nested NavExtend. NavInfoSerializer decodes these from
 * type_id, type_name and type_extend. It passes a seen mask that the constructor requires to have
 * all three low bits set. equals leaves the nested comparison to NavExtend.equals.
 */
package app.network.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NavInfo {
   public final NavExtend typeExtend;
   public final int typeId;
   public final String typeName;
   public static final NavInfoCompanion Companion = new NavInfoCompanion();

   /**
    * Example: seen = 3 means type_extend never appeared; 3 & 7 = 3, not 7, so the missing-field
    * exception is thrown.
    */
   public NavInfo(int seen, int typeId, String typeName, NavExtend typeExtend) {
      // all three elements are required
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, NavInfoSerializer.INSTANCE.getDescriptor());
      }

      this.typeId = typeId;
      this.typeName = typeName;
      this.typeExtend = typeExtend;
   }

   @Override
   public String toString() {
      return "NavInfo(typeId=" + this.typeId + ", typeName=" + this.typeName + ", typeExtend=" + this.typeExtend + ")";
   }

   @Override
   public int hashCode() {
      // Includes typeExtend.hashCode, so the hash depends on all four NavExtend strings.
      return (Integer.hashCode(this.typeId) * 31 + this.typeName.hashCode()) * 31 + this.typeExtend.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof NavInfo)) {
            return false;
         }

         NavInfo that = (NavInfo)other;
         if (this.typeId != that.typeId) {
            return false;
         }

         if (!Intrinsics.areEqual(this.typeName, that.typeName)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.typeExtend, that.typeExtend)) {
            return false;
         }
      }

      return true;
   }
}
