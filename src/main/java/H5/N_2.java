package H5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Hands on to kotlinx.coroutines.Dispatchers under the shrunk name the code uses: c = IO. */
public final class N_2 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private N_2() {
    }
}
