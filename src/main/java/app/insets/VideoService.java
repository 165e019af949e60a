package app.insets;

import androidx.core.view.WindowInsetsCompat;

/** Shrunk role of WindowInsetsCompat's implementation part: whether the insets are consumed, and consuming them. */
public final class VideoService {
    private final WindowInsetsCompat insets;

    public VideoService(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    public WindowInsetsData consumeInsets() {
        return new WindowInsetsData(insets.consumeSystemWindowInsets());
    }
}
