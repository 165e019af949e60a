/*
 * Response subtype carrying any payload object, possibly null, with equality and hash taken from
 * that payload.
 */
package app.network.model;

public final class Success extends MyOwnResponse {
   public final Object data;

   public Success(Object data) {
      this.data = data;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Success)) {
         return false;
      } else {
         // Only the data fields are compared.
         return o5.h_2.s(this.data, ((Success)other).data);
      }
   }

   @Override
   public final int hashCode() {
      Object value = this.data;
      int hash;
      // A null payload hashes to 0 instead of throwing; otherwise the payload's own hash is
      // returned unchanged.
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Success(data=");
      builder.append(this.data);
      builder.append(')');
      return builder.toString();
   }
}
