package u1;

import androidx.room.util.TableInfo;

/**
 * Hands on to androidx.room.util.TableInfo.Column under the shrunk name the code uses; the shrunk
 * constructor takes the primary key position and origin first.
 */
public final class a_2 {
    public final TableInfo.Column a;

    public a_2(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.a = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
