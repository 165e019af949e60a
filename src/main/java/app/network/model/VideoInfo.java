/*
 * Immutable video listing with a numeric id, six strings and a hit count. VideoInfoSerializer
 * decodes the values and passes them with a field mask to the only constructor, which rejects any
 * incomplete set. The equals, hashCode and toString methods walk the fields in declaration order.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class VideoInfo {
   public static final VideoInfoCompanion Companion = new VideoInfoCompanion();
   public final String blurb;
   public final String name;
   public final String pic;
   public final String remarks;
   public final String subTitle;
   public final long vodHits;
   public final int videoId;
   public final String year;

   /**
    * Bit i of seen marks field i as read, from videoId at bit 0 through vodHits at bit 7.
    */
   public VideoInfo(int seen, int videoId, String name, String subTitle, String pic, String remarks, String blurb, String year, long vodHits) {
      // every field is required
      if (255 != (seen & 255)) {
         // Example: if year was absent, bit 6 (64) is clear, so seen is 255 - 64 = 191; 191 & 255
         // is not 255, and no object is returned. Bits above 7 are ignored.
         t6.e_2.Q1(seen, 255, VideoInfoSerializer.descriptor);
         throw null;
      } else {
         this.videoId = videoId;
         this.name = name;
         this.subTitle = subTitle;
         this.pic = pic;
         this.remarks = remarks;
         this.blurb = blurb;
         this.year = year;
         this.vodHits = vodHits;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VideoInfo)) {
         return false;
      } else {
         VideoInfo that = (VideoInfo)other;
         // The first field that differs returns false, starting with videoId and ending with
         // vodHits.
         if (this.videoId != that.videoId) {
            return false;
         } else if (!o5.h_2.s(this.name, that.name)) {
            return false;
         } else if (!o5.h_2.s(this.subTitle, that.subTitle)) {
            return false;
         } else if (!o5.h_2.s(this.pic, that.pic)) {
            return false;
         } else if (!o5.h_2.s(this.remarks, that.remarks)) {
            return false;
         } else if (!o5.h_2.s(this.blurb, that.blurb)) {
            return false;
         } else if (!o5.h_2.s(this.year, that.year)) {
            return false;
         } else {
            return this.vodHits == that.vodHits;
         }
      }
   }

   @Override
   public final int hashCode() {
      // videoId's hash times 31 is the seed, each string from name to year is folded in by a
      // helper given the running value and 31, and vodHits' hash is added last.
      return Long.hashCode(this.vodHits) + n0.p_2.b(this.year, n0.p_2.b(this.blurb, n0.p_2.b(this.remarks, n0.p_2.b(this.pic, n0.p_2.b(this.subTitle, n0.p_2.b(this.name, Integer.hashCode(this.videoId) * 31, 31), 31), 31), 31), 31), 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("VideoInfo(videoId=");
      builder.append(this.videoId);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", subTitle=");
      builder.append(this.subTitle);
      builder.append(", pic=");
      builder.append(this.pic);
      builder.append(", remarks=");
      builder.append(this.remarks);
      builder.append(", blurb=");
      builder.append(this.blurb);
      builder.append(", year=");
      builder.append(this.year);
      builder.append(", vodHits=");
      // The vodHits value and the closing text are handed to A0.w_2.r with the builder, and its
      // result is returned.
      return A0.w_2.r(builder, this.vodHits, ")");
   }
}
