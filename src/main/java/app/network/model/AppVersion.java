/*
 * Holds one app version record: a numeric code, a name, a title, a description, a download url and
 * a force flag. AppVersionSerializer reads and writes it, building a seen bitmask while it reads.
 * The constructor rejects the record unless all six bits of that mask are set. equals and hashCode
 * use all six fields, so two records match only when every value matches.
 */
package app.network.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AppVersion {
   public final int code;
   public final String description;
   public final boolean force;
   public final String name;
   public final String title;
   public final String url;
   /**
    * Gives access to AppVersionSerializer.INSTANCE through serializer().
    */
   public static final AppVersionCompanion Companion = new AppVersionCompanion();

   /**
    * seen is the bitmask built by AppVersionSerializer.deserialize, where bit i means element i
    * was read; code is bit 0 and force is bit 5.
    */
   public AppVersion(int seen, int code, String name, String title, String description, String url, boolean force) {
      // all six elements are required
      if (63 != (seen & 63)) {
         // Example: a record without force gives seen = 31, and 31 & 63 = 31, so this throws and
         // names the missing element from the serializer's descriptor.
         PluginExceptionsKt.throwMissingFieldException(seen, 63, AppVersionSerializer.INSTANCE.getDescriptor());
      }

      this.code = code;
      this.name = name;
      this.title = title;
      this.description = description;
      this.url = url;
      this.force = force;
   }

   @Override
   public String toString() {
      return "AppVersion(code=" + this.code + ", name=" + this.name + ", title=" + this.title + ", desc=" + this.description + ", url=" + this.url + ", force=" + this.force + ")";
   }

   @Override
   public int hashCode() {
      return ((((Integer.hashCode(this.code) * 31 + this.name.hashCode()) * 31 + this.title.hashCode()) * 31 + this.description.hashCode()) * 31 + this.url.hashCode()) * 31 + Boolean.hashCode(this.force);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof AppVersion)) {
            return false;
         }

         AppVersion that = (AppVersion)other;
         if (this.code != that.code) {
            return false;
         }

         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         }

         if (this.force != that.force) {
            return false;
         }
      }

      return true;
   }
}
