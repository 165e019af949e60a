package app.adapter;

import app.filter.SortState;

/**
 * Table indexed by SortState ordinal.
 */
public abstract class OrdinalMapping {
    public static final int[] $SwitchMap$app$filter$SortState;

    static {
        // Sized from SortState.values(). Entry i holds i + 1 for the first three ordinals, so
        // ordinal 2 maps to 3. Later entries stay 0, and each NoSuchFieldError is ignored per
        // entry.
        int[] map = new int[SortState.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SortState sortState = SortState.NONE;
            map[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            SortState sortState = SortState.NONE;
            map[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$filter$SortState = map;
    }
}
