package app.fragment.collectors;

/**
 * The state of a load held in a state flow: Uninitialized, LoadingResult, Success with its value,
 * or FailResult with its error.
 */
public abstract class UiState {
}
