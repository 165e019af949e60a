package app.lifecycle;

import app.di.ConverterFactory;
import app.repository.Cancelable;

/**
 * The entry point through which screens take their view-model factories from the application's
 * component (Hilt's generated entry-point interface; {@link ConverterFactory} implements it). The
 * factory getters cast the component to ConverterFactory and build their factory from its stores.
 */
public interface ChildCommentComponent {
    /** The user repository (log in, register, profile, password) the account sheets build on. */
    default Cancelable requestRunner() {
        return ((ConverterFactory) this).userRepository();
    }
}
