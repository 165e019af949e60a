package app.di;

/**
 * The entry point through which the history screen takes its view-model factory from the
 * application's component (Hilt's generated entry-point interface; ConverterFactory implements
 * it and the getter casts it to ConverterFactory).
 */
public interface AppEntryPoint {
}
