/*
 * Mutable module entry holding an id, a title and an enabled flag. ModuleInfoSerializer creates it
 * with the no-argument constructor and then fills it field by field. The class has no mask check
 * of its own; the serializer checks the mask before it creates the object.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class ModuleInfo {
   public static final ModuleInfoCompanion Companion = new ModuleInfoCompanion();
   public boolean enabled;
   public String id;
   public String title;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ModuleInfo)) {
         return false;
      } else {
         ModuleInfo that = (ModuleInfo)other;
         if (!o5.h_2.s(this.id, that.id)) {
            return false;
         } else if (!o5.h_2.s(this.title, that.title)) {
            return false;
         } else {
            return this.enabled == that.enabled;
         }
      }
   }

   @Override
   public final int hashCode() {
      // id.hashCode() is called directly, so id must be set first; on a fresh instance id is null
      // and this throws NullPointerException.
      return Boolean.hashCode(this.enabled) + n0.p_2.b(this.title, this.id.hashCode() * 31, 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ModuleInfo(id=");
      builder.append(this.id);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", enabled=");
      builder.append(this.enabled);
      builder.append(')');
      return builder.toString();
   }
}
