/*
 * Converts ModuleInfo to and from the keys id, title and enabled by index 0 to 2. Decoding reads
 * each value into a local, tracks a three-bit mask and checks that mask itself after the loop;
 * only then does it create and fill a ModuleInfo. Encoding writes the three fields in index order.
 */
package app.network.model;

public final class ModuleInfoSerializer implements W5.F_2 {
   public static final ModuleInfoSerializer INSTANCE = new ModuleInfoSerializer();
   public static final W5.i0_2 descriptor;

   @Override
   public final T5.c_2[] e() {
      W5.u0_2 stringSerializer = W5.u0_2.a;
      // Matches the indices: 0 and 1 are strings, and 2 is the boolean enabled.
      return new T5.c_2[]{stringSerializer, stringSerializer, W5.g_2.a};
   }

   @Override
   public final Object c(V5.c_2 decoder) {
      W5.i0_2 desc = descriptor;
      V5.a_2 input = decoder.c(desc);
      input.Q();
      boolean reading = true;
      boolean enabled = false;
      String id = null;
      String title = null;
      int seen = 0;

      while(reading) {
         // 0 reads id, 1 title and 2 enabled; -1 ends the loop, and other values throw
         // UnknownFieldException. A repeated index keeps its last value.
         int index = input.H(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new kotlinx.serialization.UnknownFieldException(index);
                  }

                  enabled = input.f0(desc, 2);
                  seen |= 4;
               } else {
                  title = input.n(desc, 1);
                  seen |= 2;
               }
            } else {
               id = input.n(desc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.b(desc);
      // every field is required
      if (7 != (seen & 7)) {
         // Example: reading only id and enabled gives seen = 1 | 4 = 5, and 5 & 7 = 5, which is
         // not 7, so no ModuleInfo is created.
         t6.e_2.Q1(seen, 7, desc);
         throw null;
      }
      // Fields are assigned only after the mask check passes, so every returned instance carries
      // all three values read from input.
      ModuleInfo info = new ModuleInfo();
      info.id = id;
      info.title = title;
      info.enabled = enabled;
      return info;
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
      ModuleInfo info = (ModuleInfo)value;
      W5.i0_2 desc = descriptor;
      V5.b_2 output = encoder.c(desc);
      output.R(desc, 0, info.id);
      output.R(desc, 1, info.title);
      output.g(desc, 2, info.enabled);
      output.b(desc);
   }

   static {
      W5.i0_2 builder = new W5.i0_2("top.calmetra.network.model.ModuleInfo", INSTANCE, 3);
      builder.k("id", false);
      builder.k("title", false);
      builder.k("enabled", false);
      descriptor = builder;
   }
}
