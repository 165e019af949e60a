package dagger.hilt.android.internal.managers;

/**
 * Hands on to dagger.hilt.android.internal.managers.ApplicationComponentManager under the shrunk
 * name the code uses: a = generatedComponent.
 */
public final class g_2 {
    private final ApplicationComponentManager manager;

    public g_2(ComponentSupplier componentSupplier) {
        this.manager = new ApplicationComponentManager(componentSupplier);
    }

    public final Object a() {
        return manager.generatedComponent();
    }
}
