package K5;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Static functions that the shrinker merged under one name: c hands on to
 * kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow.
 */
public final class y0_2 {
    private y0_2() {
    }

    public static <T> MutableStateFlow<T> c(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
