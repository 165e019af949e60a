package u1;

import androidx.room.util.TableInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.database.c_2;

/**
 * Hands on to androidx.room.util.TableInfo under the shrunk name the code uses: a(database, name)
 * = read; equals and toString are the table info's.
 */
public final class e_2 {
    public final TableInfo a;

    private e_2(TableInfo info) {
        this.a = info;
    }

    @SuppressWarnings("unchecked")
    public e_2(String name, Map columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> real = new LinkedHashMap<>();
        for (Object entry : columns.entrySet()) {
            Map.Entry<String, a_2> column = (Map.Entry<String, a_2>) entry;
            real.put(column.getKey(), column.getValue().a);
        }
        this.a = new TableInfo(name, real, foreignKeys, indices);
    }

    public static e_2 a(c_2 database, String name) {
        return new e_2(TableInfo.read(database.a, name));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && a.equals(((e_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
