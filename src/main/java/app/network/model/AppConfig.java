/*
 * Pairs a module list, whose serializer is built around ModuleInfoSerializer, with a
 * ContactConfig. Both are required by the mask check in the constructor, which AppConfigSerializer
 * calls after decoding.
 */
package app.network.model;

import java.util.List;

@kotlinx.serialization.Serializable
public final class AppConfig {
   public static final AppConfigCompanion Companion = new AppConfigCompanion();
   /**
    * Slot 0 serves the module field in AppConfigSerializer's e(), c() and b(). Slot 1 is null
    * because contact uses ContactConfigSerializer.INSTANCE directly.
    */
   public static final T5.c_2[] childSerializers = new T5.c_2[]{new W5.d_2(ModuleInfoSerializer.INSTANCE, 0), null};
   public final ContactConfig contact;
   public final List module;

   /**
    * Bit 0 of seen stands for module and bit 1 for contact; a mask of 1, as when contact was
    * missing, fails the check and no object is returned.
    */
   public AppConfig(int seen, List module, ContactConfig contact) {
      // every field is required
      if (3 != (seen & 3)) {
         t6.e_2.Q1(seen, 3, AppConfigSerializer.descriptor);
         throw null;
      } else {
         this.module = module;
         this.contact = contact;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppConfig)) {
         return false;
      } else {
         AppConfig that = (AppConfig)other;
         if (!o5.h_2.s(this.module, that.module)) {
            return false;
         } else {
            return o5.h_2.s(this.contact, that.contact);
         }
      }
   }

   @Override
   public final int hashCode() {
      // hashCode is called on both fields directly, so module and contact must be non-null; the
      // result is module's hash times 31 plus contact's.
      return this.contact.hashCode() + this.module.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AppConfig(module=");
      builder.append(this.module);
      builder.append(", contact=");
      builder.append(this.contact);
      builder.append(')');
      return builder.toString();
   }
}
