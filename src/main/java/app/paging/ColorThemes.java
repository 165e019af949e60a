/*
 * Builds the app's single ColorTheme from hex strings when the class first loads and exposes it
 * through defaultTheme, current and getDefaultTheme, which all give the same object.
 */
package app.paging;

import android.graphics.Color;

public abstract class ColorThemes {

    /**
     * Arguments follow the constructor's positional order, and six-digit strings parse as fully
     * opaque. A malformed string would make Color.parseColor throw during class initialization,
     * which would fail every later use of ColorThemes.
     */
    public static final ColorTheme defaultTheme = new ColorTheme(
            Color.parseColor("#FFFC6A6A"),
            Color.parseColor("#4CF5F5F5"),
            Color.parseColor("#FFFFF0F0"),
            Color.parseColor("#88E3E5E7"),
            Color.parseColor("#7a7673"),
            Color.parseColor("#FF211815"),
            Color.parseColor("#ffff4444"),
            Color.parseColor("#FF40444B"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFEAEA"),
            Color.parseColor("#99FFEAEA"),
            Color.parseColor("#88595959"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFAFAFE"),
            Color.parseColor("#f0f0f0"),
            Color.parseColor("#FF434045"),
            Color.parseColor("#FFE4C9AC"),
            Color.parseColor("#FFE4C9AC"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#f5f5f5"),
            Color.parseColor("#f0f0f0"),
            Color.parseColor("#4ff0f0f0"),
            Color.parseColor("#88E3E5E7"),
            Color.parseColor("#99b4bbc2"),
            Color.parseColor("#EE141414"),
            Color.parseColor("#FA5555")
    );

    /** The theme in use; the app has the default theme only. */
    public static final ColorTheme current = defaultTheme;

    /**
     * Returns the same instance as current, so identity comparisons between the two hold.
     */
    public static ColorTheme getDefaultTheme() {
        return defaultTheme;
    }
}
