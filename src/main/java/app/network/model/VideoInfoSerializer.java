/*
 * Converts VideoInfo to and from eight required keys through a static descriptor. The decoder
 * pulls values by index into locals and tracks an eight-bit mask that the VideoInfo constructor
 * checks. The encoder writes all eight fields in index order. Some serial keys differ from the
 * Java names: vod_id for videoId, sub for subTitle and vod_hits for vodHits.
 */
package app.network.model;

public final class VideoInfoSerializer implements W5.F_2 {
   public static final VideoInfoSerializer INSTANCE = new VideoInfoSerializer();
   public static final W5.i0_2 descriptor;

   @Override
   public final T5.c_2[] e() {
      W5.u0_2 stringSerializer = W5.u0_2.a;
      // Index order: 0 is an int for videoId, 1 to 6 are strings, and 7 is a long for vodHits.
      return new T5.c_2[]{W5.M_2.a, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, W5.T_2.a};
   }

   @Override
   public final Object c(V5.c_2 decoder) {
      W5.i0_2 desc = descriptor;
      V5.a_2 input = decoder.c(desc);
      input.Q();
      boolean reading = true;
      // Every local starts at zero or null. A missing key leaves that default with its bit clear,
      // and the constructor then rejects the result.
      long vodHits = 0L;
      int seen = 0;
      int videoId = 0;
      String name = null;
      String subTitle = null;
      String pic = null;
      String remarks = null;
      String blurb = null;
      String year = null;

      while(reading) {
         int index = input.H(desc);
         // Each case sets 1 << index, and a repeated key overwrites the value without changing the
         // mask. Example: vod_id, name and vod_hits give seen = 1 + 2 + 128 = 131.
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            videoId = input.v(desc, 0);
            seen |= 1;
            break;
         case 1:
            name = input.n(desc, 1);
            seen |= 2;
            break;
         case 2:
            subTitle = input.n(desc, 2);
            seen |= 4;
            break;
         case 3:
            pic = input.n(desc, 3);
            seen |= 8;
            break;
         case 4:
            remarks = input.n(desc, 4);
            seen |= 16;
            break;
         case 5:
            blurb = input.n(desc, 5);
            seen |= 32;
            break;
         case 6:
            year = input.n(desc, 6);
            seen |= 64;
            break;
         case 7:
            vodHits = input.J(desc, 7);
            seen |= 128;
            break;
         default:
            // Indices outside -1 to 7 stop decoding with UnknownFieldException.
            throw new kotlinx.serialization.UnknownFieldException(index);
         }
      }

      input.b(desc);
      return new VideoInfo(seen, videoId, name, subTitle, pic, remarks, blurb, year, vodHits);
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
      VideoInfo info = (VideoInfo)value;
      W5.i0_2 desc = descriptor;
      V5.b_2 output = encoder.c(desc);
      // Each field goes out with its descriptor index, 0 to 7, and none is skipped; this order
      // must stay in step with the static block.
      output.j(0, info.videoId, desc);
      output.R(desc, 1, info.name);
      output.R(desc, 2, info.subTitle);
      output.R(desc, 3, info.pic);
      output.R(desc, 4, info.remarks);
      output.R(desc, 5, info.blurb);
      output.R(desc, 6, info.year);
      output.l(7, info.vodHits, desc);
      output.b(desc);
   }

   static {
      // Keys are registered in index order, so adding or moving a key changes the numbers used in
      // c() and b().
      W5.i0_2 builder = new W5.i0_2("top.calmetra.network.model.VideoInfo", INSTANCE, 8);
      builder.k("vod_id", false);
      builder.k("name", false);
      builder.k("sub", false);
      builder.k("pic", false);
      builder.k("remarks", false);
      builder.k("blurb", false);
      builder.k("year", false);
      builder.k("vod_hits", false);
      descriptor = builder;
   }
}
