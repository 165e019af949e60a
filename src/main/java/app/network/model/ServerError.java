/*
 * Response subtype carrying a numeric code and a message, with equals, hashCode and toString based
 * on those values.
 */
package app.network.model;

public final class ServerError extends MyOwnResponse {
   public final int code;
   public final String msg;

   public ServerError(int code, String msg) {
      this.code = code;
      this.msg = msg;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ServerError)) {
         return false;
      } else {
         ServerError that = (ServerError)other;
         // code is compared first, so differing codes return false before msg is looked at.
         if (this.code != that.code) {
            return false;
         } else {
            return o5.h_2.s(this.msg, that.msg);
         }
      }
   }

   @Override
   public final int hashCode() {
      // msg.hashCode() is called directly, so msg must be non-null; the result is code's hash
      // times 31 plus msg's hash, so code 1 contributes 31.
      return this.msg.hashCode() + Integer.hashCode(this.code) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ServerError(code=");
      builder.append(this.code);
      builder.append(", msg=");
      builder.append(this.msg);
      builder.append(')');
      return builder.toString();
   }
}
