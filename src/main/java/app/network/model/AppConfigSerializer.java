/*
 * Converts AppConfig to and from its two keys, module and contact, through a static descriptor.
 * Decoding loops over indices and hands each nested value to a child serializer, marking bits 1
 * and 2 for the AppConfig constructor to check. Encoding writes module and then contact with the
 * same child serializers.
 */
package app.network.model;

import java.util.List;

public final class AppConfigSerializer implements W5.F_2 {
   public static final AppConfigSerializer INSTANCE = new AppConfigSerializer();
   public static final W5.i0_2 descriptor;

   @Override
   public final T5.c_2[] e() {
      return new T5.c_2[]{AppConfig.childSerializers[0], ContactConfigSerializer.INSTANCE};
   }

   @Override
   public final Object c(V5.c_2 decoder) {
      W5.i0_2 desc = descriptor;
      V5.a_2 input = decoder.c(desc);
      T5.c_2[] serializers = AppConfig.childSerializers;
      input.Q();
      boolean reading = true;
      int seen = 0;
      List module = null;
      ContactConfig contact = null;

      while(reading) {
         // Index 0 reads module and 1 reads contact; -1 ends the loop, and any other index throws
         // UnknownFieldException.
         int index = input.H(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new kotlinx.serialization.UnknownFieldException(index);
               }

               // The value read so far (null the first time) is passed in with the serializer, and
               // the returned value replaces it.
               contact = (ContactConfig)input.M(desc, 1, ContactConfigSerializer.INSTANCE, contact);
               seen |= 2;
            } else {
               module = (List)input.M(desc, 0, serializers[0], module);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.b(desc);
      return new AppConfig(seen, module, contact);
   }

   @Override
   public final U5.g_2 a() {
      return descriptor;
   }

   @Override
   public final T5.c_2[] d() {
      return W5.g0_2.b;
   }

   @Override
   public final void b(V5.d_2 encoder, Object value) {
      AppConfig config = (AppConfig)value;
      W5.i0_2 desc = descriptor;
      V5.b_2 output = encoder.c(desc);
      T5.c_2[] serializers = AppConfig.childSerializers;
      // Module goes out at index 0 before contact at index 1, through the same serializers used
      // for decoding.
      output.L(desc, 0, serializers[0], config.module);
      output.L(desc, 1, ContactConfigSerializer.INSTANCE, config.contact);
      output.b(desc);
   }

   static {
      W5.i0_2 builder = new W5.i0_2("top.calmetra.network.model.AppConfig", INSTANCE, 2);
      builder.k("module", false);
      builder.k("contact", false);
      descriptor = builder;
   }
}
