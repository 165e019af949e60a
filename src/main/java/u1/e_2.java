/*
 * Holds a Room TableInfo, built from expected columns or read from a table with TableInfo.read, so
 * an expected table shape and the one found can be compared as values.
 */
package u1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.database.c_2;

/**
 * Stands for androidx.room.util.TableInfo under its shrunk name: a reads a table's shape from the
 * database (TableInfo.read); equality and text are TableInfo's.
 */
public final class e_2 {
    public final TableInfo info;

    public e_2(TableInfo info) {
        this.info = info;
    }

    public e_2(String name, Map<String, a_2> columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> map = new HashMap<>();
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            // Each a_2 is unwrapped to the TableInfo.Column it holds, and the column name stays
            // the key.
            map.put(entry.getKey(), entry.getValue().column);
        }
        this.info = new TableInfo(name, map, foreignKeys, indices);
    }

    public static e_2 a(c_2 connection, String tableName) {
        return new e_2(TableInfo.read(connection.db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal whenever their TableInfo values are equal, whichever constructor
        // made them; hashCode follows the same value.
        return other instanceof e_2 && info.equals(((e_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
