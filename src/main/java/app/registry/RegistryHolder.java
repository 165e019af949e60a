package app.registry;

/**
 * Singleton holder for the shared ClassMapRegistry.
 */
public abstract class RegistryHolder {

    // Eagerly initialized shared registry
    public static final ClassMapRegistry sharedRegistry = new ClassMapRegistry();
}
