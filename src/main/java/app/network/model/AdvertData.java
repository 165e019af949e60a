/*
 * Immutable record of nine advert values, built through its only constructor, which rejects any
 * incomplete set of fields; AdvertDataSerializer calls it after decoding. The equals, hashCode and
 * toString methods walk the fields in declaration order, id first and skipTime last.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class AdvertData {
   public static final AdvertDataCompanion Companion = new AdvertDataCompanion();
   public final String content;
   public final long endTime;
   public final int id;
   public final String name;
   public final String reqContent;
   public final int reqType;
   public final int skipTime;
   public final long startTime;
   public final long time;

   /**
    * seen is a bit mask with bit i set when field i was read, from id at bit 0 through skipTime at
    * bit 8; the other arguments are stored unchanged.
    */
   public AdvertData(int seen, int id, String name, long startTime, long endTime, String content, int reqType, String reqContent, long time, int skipTime) {
      // every field is required
      if (511 != (seen & 511)) {
         // Example: if skip_time was absent, seen is 255, and 255 & 511 = 255, which is not 511,
         // so the constructor never returns an object; bits above bit 8 are masked off.
         t6.e_2.Q1(seen, 511, AdvertDataSerializer.descriptor);
         throw null;
      } else {
         this.id = id;
         this.name = name;
         this.startTime = startTime;
         this.endTime = endTime;
         this.content = content;
         this.reqType = reqType;
         this.reqContent = reqContent;
         this.time = time;
         this.skipTime = skipTime;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdvertData)) {
         return false;
      } else {
         AdvertData that = (AdvertData)other;
         // Fields are compared one by one in declaration order, and the first difference returns
         // false.
         if (this.id != that.id) {
            return false;
         } else if (!o5.h_2.s(this.name, that.name)) {
            return false;
         } else if (this.startTime != that.startTime) {
            return false;
         } else if (this.endTime != that.endTime) {
            return false;
         } else if (!o5.h_2.s(this.content, that.content)) {
            return false;
         } else if (this.reqType != that.reqType) {
            return false;
         } else if (!o5.h_2.s(this.reqContent, that.reqContent)) {
            return false;
         } else if (this.time != that.time) {
            return false;
         } else {
            return this.skipTime == that.skipTime;
         }
      }
   }

   @Override
   public final int hashCode() {
      // id's hash times 31 is the seed, each field from name through time is folded in by a helper
      // given the running value and 31, and skipTime's hash is added last.
      return Integer.hashCode(this.skipTime) + A0.w_2.a(this.time, n0.p_2.b(this.reqContent, n0.p_2.a(this.reqType, n0.p_2.b(this.content, A0.w_2.a(this.endTime, A0.w_2.a(this.startTime, n0.p_2.b(this.name, Integer.hashCode(this.id) * 31, 31), 31), 31), 31), 31), 31), 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AdvertData(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", startTime=");
      builder.append(this.startTime);
      builder.append(", endTime=");
      builder.append(this.endTime);
      builder.append(", content=");
      builder.append(this.content);
      builder.append(", reqType=");
      builder.append(this.reqType);
      builder.append(", reqContent=");
      builder.append(this.reqContent);
      builder.append(", time=");
      builder.append(this.time);
      builder.append(", skipTime=");
      // The last value and the closing text are handed to A0.w_2.q together with the builder, and
      // its result is returned.
      return A0.w_2.q(builder, this.skipTime, ")");
   }
}
