package u1;

import androidx.room.util.TableInfo;

/**
 * Stands for androidx.room.util.TableInfo.Column under its shrunk name, with the arguments in the
 * shrunk order (primary key position, created from, name, type, default value, not null).
 */
public final class a_2 {
    public final TableInfo.Column column;

    public a_2(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
