/*
 * Each wrapper holds one WindowInsetsCompat and never reassigns it; replacing insets yields a new
 * wrapper, and equality and hashing look only at the wrapped insets.
 */
package app.insets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Shrunk role of {@link WindowInsetsCompat}: top/left/right/bottom are the system window insets,
 * replaceInsets replaces them, impl gives the consumed state and consuming.
 */
public final class WindowInsetsData {
    public final WindowInsetsCompat insets;
    public final VideoService impl;

    public WindowInsetsData(WindowInsetsCompat insets) {
        this.insets = insets;
        // impl wraps this same insets object, so its consumed state matches this wrapper's.
        this.impl = new VideoService(insets);
    }

    public int left() {
        return insets.getSystemWindowInsetLeft();
    }

    public int top() {
        return insets.getSystemWindowInsetTop();
    }

    public int right() {
        return insets.getSystemWindowInsetRight();
    }

    public int bottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsetsData replaceInsets(int left, int top, int right, int bottom) {
        // For example, replaceInsets(0, 24, 0, 48) returns a wrapper whose top() is 24 and
        // bottom() is 48, while this one keeps its old values.
        return new WindowInsetsData(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsData && insets.equals(((WindowInsetsData) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
