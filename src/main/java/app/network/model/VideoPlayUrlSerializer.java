/*
 * Converts VideoPlayUrl to and from the keys name, url and needParse by index 0 to 2. Decoding
 * gathers values into locals with a three-bit mask, which the VideoPlayUrl constructor checks.
 * Encoding writes the three fields in index order.
 */
package app.network.model;

public final class VideoPlayUrlSerializer implements W5.F_2 {
   public static final VideoPlayUrlSerializer INSTANCE = new VideoPlayUrlSerializer();
   public static final W5.i0_2 descriptor;

   @Override
   public final T5.c_2[] e() {
      W5.u0_2 stringSerializer = W5.u0_2.a;
      return new T5.c_2[]{stringSerializer, stringSerializer, W5.g_2.a};
   }

   @Override
   public final Object c(V5.c_2 decoder) {
      W5.i0_2 desc = descriptor;
      V5.a_2 input = decoder.c(desc);
      input.Q();
      String name = null;
      boolean reading = true;
      String url = null;
      int seen = 0;
      // needParse defaults to false, but if its key never arrives, bit 2 stays clear and the
      // constructor rejects the result rather than keeping false.
      boolean needParse = false;

      while(reading) {
         // 0 reads name, 1 url and 2 needParse; -1 ends the loop, and other values throw
         // UnknownFieldException.
         int index = input.H(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new kotlinx.serialization.UnknownFieldException(index);
                  }

                  needParse = input.f0(desc, 2);
                  seen |= 4;
               } else {
                  url = input.n(desc, 1);
                  seen |= 2;
               }
            } else {
               name = input.n(desc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.b(desc);
      return new VideoPlayUrl(seen, name, url, needParse);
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
      VideoPlayUrl playUrl = (VideoPlayUrl)value;
      W5.i0_2 desc = descriptor;
      V5.b_2 output = encoder.c(desc);
      // Fields go out by index 0 to 2, in the order the descriptor lists them.
      output.R(desc, 0, playUrl.name);
      output.R(desc, 1, playUrl.url);
      output.g(desc, 2, playUrl.needParse);
      output.b(desc);
   }

   static {
      W5.i0_2 builder = new W5.i0_2("top.calmetra.network.model.VideoPlayUrl", INSTANCE, 3);
      builder.k("name", false);
      builder.k("url", false);
      // This key is registered as needParse, not in the snake-case form used by multiword keys
      // such as start_time and vod_hits.
      builder.k("needParse", false);
      descriptor = builder;
   }
}
