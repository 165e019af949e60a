package app.di;

/**
 * The entry point through which {@code ViewModelLazyFactory} takes a screen's view-model factory
 * from the application's component (Hilt's generated entry-point interface; ConverterFactory
 * implements it and the getters cast it to ConverterFactory).
 */
public interface FactoryEntryPoint {
}
