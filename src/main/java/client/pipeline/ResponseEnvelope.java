/*
 * Pairs an HTTP response with a decoded body and extra attributes, and prints as the response
 * alone.
 */
package client.pipeline;

import io.ktor.client.statement.HttpResponse;

public final class ResponseEnvelope {
   public final Object attributes;
   public final Object body;
   public final HttpResponse response;

   public ResponseEnvelope(HttpResponse response, Object body, Object attributes) {
      this.response = response;
      this.body = body;
      this.attributes = attributes;
   }

   @Override
   public final String toString() {
      // Only the response's text is returned, so the body and attributes never appear in this
      // string.
      return this.response.toString();
   }
}
