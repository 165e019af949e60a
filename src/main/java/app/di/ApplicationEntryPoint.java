package app.di;

/**
 * The application's entry point into the singleton component. MainApplication has no injected
 * fields, so there is nothing to inject through it.
 */
public interface ApplicationEntryPoint {
}
