/*
 * Gives access to the shared ModuleInfoSerializer instance through serializer().
 */
package app.network.model;

public final class ModuleInfoCompanion {
   public final T5.c_2 serializer() {
      return ModuleInfoSerializer.INSTANCE;
   }
}
