/*
 * Gives access to the shared AppConfigSerializer instance through serializer().
 */
package app.network.model;

public final class AppConfigCompanion {
   public final T5.c_2 serializer() {
      return AppConfigSerializer.INSTANCE;
   }
}
