/*
 * Wraps a Throwable in a MyOwnResponse subtype and stores it unchanged.
 */
package app.network.model;

public final class ErrorResult extends MyOwnResponse {
   public final Throwable exception;

   public ErrorResult(Throwable exception) {
      this.exception = exception;
   }
}
