/*
 * Immutable play link with a display name, a URL and a needParse flag. It is created through the
 * mask-checking constructor, which VideoPlayUrlSerializer calls after decoding.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class VideoPlayUrl {
   public static final VideoPlayUrlCompanion Companion = new VideoPlayUrlCompanion();
   public final boolean needParse;
   public final String name;
   public final String url;

   /**
    * Bit 0 of seen is name, bit 1 is url and bit 2 is needParse.
    */
   public VideoPlayUrl(int seen, String name, String url, boolean needParse) {
      // every field is required
      if (7 != (seen & 7)) {
         // Example: name and url without needParse give seen = 3, and 3 & 7 = 3, which is not 7,
         // so construction fails.
         t6.e_2.Q1(seen, 7, VideoPlayUrlSerializer.descriptor);
         throw null;
      } else {
         this.name = name;
         this.url = url;
         this.needParse = needParse;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VideoPlayUrl)) {
         return false;
      } else {
         VideoPlayUrl that = (VideoPlayUrl)other;
         if (!o5.h_2.s(this.name, that.name)) {
            return false;
         } else if (!o5.h_2.s(this.url, that.url)) {
            return false;
         } else {
            return this.needParse == that.needParse;
         }
      }
   }

   @Override
   public final int hashCode() {
      // name.hashCode() is called directly, so name must be non-null; url is folded in by a
      // helper, and needParse's hash is added last.
      return Boolean.hashCode(this.needParse) + n0.p_2.b(this.url, this.name.hashCode() * 31, 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("VideoPlayUrl(name=");
      builder.append(this.name);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", needParse=");
      builder.append(this.needParse);
      builder.append(')');
      return builder.toString();
   }
}
