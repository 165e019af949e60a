/*
 * Builds, once at class load, a table sized to SeriesStatus.values() that maps ordinals 0, 1 and 2
 * to 1, 2 and 3. Each store sits in its own try block that ignores NoSuchFieldError.
 */
package app.adapter;

import app.model.SeriesStatus;

public abstract class OrdinalMapping {
    public static final int[] $SwitchMap$app$filter$SortState;

    static {
        int[] map = new int[SeriesStatus.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SeriesStatus sortState = SeriesStatus.NONE;
            map[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            SeriesStatus sortState = SeriesStatus.NONE;
            map[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$filter$SortState = map;
    }
}
