package app.options;

/** Enabled and visible flags (TaggedHolder kind 18). */
public final class ToggleOptions {
    public boolean enabled;
    public boolean visible;
}
