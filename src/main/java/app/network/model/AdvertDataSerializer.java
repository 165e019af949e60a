/*
 * Converts AdvertData to and from nine required keys through one static descriptor. Decoding
 * gathers values into locals and records each index in a bit mask, and the AdvertData constructor
 * rejects an incomplete mask. Encoding passes all nine fields by index in the same order.
 */
package app.network.model;

public final class AdvertDataSerializer implements W5.F_2 {
   public static final AdvertDataSerializer INSTANCE = new AdvertDataSerializer();
   /**
    * Built once in the static block. Indices 0 to 8 map to the keys id, name, start_time,
    * end_time, content, req_type, req_content, time and skip_time, and e(), c() and b() all rely
    * on that numbering.
    */
   public static final W5.i0_2 descriptor;

   @Override
   public final T5.c_2[] e() {
      W5.M_2 intSerializer = W5.M_2.a;
      W5.T_2 longSerializer = W5.T_2.a;
      // Order must follow the descriptor indices: 0 int, 1 string, 2 and 3 long, 4 string, 5 int,
      // 6 string, 7 long, 8 int.
      return new T5.c_2[]{intSerializer, W5.u0_2.a, longSerializer, longSerializer, W5.u0_2.a, intSerializer, W5.u0_2.a, longSerializer, intSerializer};
   }

   @Override
   public final Object c(V5.c_2 decoder) {
      W5.i0_2 desc = descriptor;
      V5.a_2 input = decoder.c(desc);
      input.Q();
      boolean reading = true;
      int id = 0;
      int reqType = 0;
      // Locals start at zero or null. A key that never arrives keeps that default with its bit
      // clear, so the constructor rejects the result.
      int seen = 0;
      int skipTime = 0;
      String name = null;
      String content = null;
      String reqContent = null;
      long startTime = 0L;
      long endTime = 0L;
      long time = 0L;

      while(reading) {
         int index = input.H(desc);
         // Each case sets only bit 1 << index, and a repeated index overwrites the earlier value
         // without changing the mask. Example: id, name and time give seen = 1 | 2 | 128 = 131.
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            id = input.v(desc, 0);
            seen |= 1;
            break;
         case 1:
            name = input.n(desc, 1);
            seen |= 2;
            break;
         case 2:
            startTime = input.J(desc, 2);
            seen |= 4;
            break;
         case 3:
            endTime = input.J(desc, 3);
            seen |= 8;
            break;
         case 4:
            content = input.n(desc, 4);
            seen |= 16;
            break;
         case 5:
            reqType = input.v(desc, 5);
            seen |= 32;
            break;
         case 6:
            reqContent = input.n(desc, 6);
            seen |= 64;
            break;
         case 7:
            time = input.J(desc, 7);
            seen |= 128;
            break;
         case 8:
            skipTime = input.v(desc, 8);
            seen |= 256;
            break;
         default:
            // Any index outside -1 to 8 stops decoding with UnknownFieldException.
            throw new kotlinx.serialization.UnknownFieldException(index);
         }
      }

      input.b(desc);
      return new AdvertData(seen, id, name, startTime, endTime, content, reqType, reqContent, time, skipTime);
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
      AdvertData data = (AdvertData)value;
      W5.i0_2 desc = descriptor;
      V5.b_2 output = encoder.c(desc);
      // Each field is passed with its descriptor index in order 0 to 8, and none is skipped.
      output.j(0, data.id, desc);
      output.R(desc, 1, data.name);
      output.l(2, data.startTime, desc);
      output.l(3, data.endTime, desc);
      output.R(desc, 4, data.content);
      output.j(5, data.reqType, desc);
      output.R(desc, 6, data.reqContent);
      output.l(7, data.time, desc);
      output.j(8, data.skipTime, desc);
      output.b(desc);
   }

   static {
      W5.i0_2 builder = new W5.i0_2("top.calmetra.network.model.AdvertData", INSTANCE, 9);
      builder.k("id", false);
      builder.k("name", false);
      builder.k("start_time", false);
      builder.k("end_time", false);
      builder.k("content", false);
      builder.k("req_type", false);
      builder.k("req_content", false);
      builder.k("time", false);
      builder.k("skip_time", false);
      descriptor = builder;
   }
}
