/*
 * Holds four strings, className, area, lang and year, which NavExtendSerializer decodes under the
 * keys class, area, lang and year; NavInfo carries one as a nested element. The constructor
 * requires all four bits of the seen mask. equals and hashCode combine all four strings.
 */
package app.network.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NavExtend {
   public final String area;
   public final String className;
   public final String lang;
   public final String year;
   public static final NavExtendCompanion Companion = new NavExtendCompanion();

   /**
    * Bits: 0 className, 1 area, 2 lang, 3 year. Example: seen = 11 (binary 1011) lacks lang; 11 &
    * 15 = 11, so this throws.
    */
   public NavExtend(int seen, String className, String area, String lang, String year) {
      // all four elements are required
      if (15 != (seen & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 15, NavExtendSerializer.INSTANCE.getDescriptor());
      }

      this.className = className;
      this.area = area;
      this.lang = lang;
      this.year = year;
   }

   @Override
   public String toString() {
      return "NavExtend(class=" + this.className + ", area=" + this.area + ", lang=" + this.lang + ", year=" + this.year + ")";
   }

   @Override
   public int hashCode() {
      // Uses the same 31-multiplier chain over the four strings as equals compares, so equal
      // objects give equal hashes.
      return ((this.className.hashCode() * 31 + this.area.hashCode()) * 31 + this.lang.hashCode()) * 31 + this.year.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof NavExtend)) {
            return false;
         }

         NavExtend that = (NavExtend)other;
         if (!Intrinsics.areEqual(this.className, that.className)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.area, that.area)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.lang, that.lang)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.year, that.year)) {
            return false;
         }
      }

      return true;
   }
}
