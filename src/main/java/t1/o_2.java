package t1;

import androidx.room.InvalidationTracker;

import java.util.Map;

/**
 * Stands for androidx.room.InvalidationTracker under its shrunk name; d hands on to syncTriggers.
 */
public final class o_2 extends InvalidationTracker {
    public o_2(y_2 database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }

    public final void d(w1.a_2 database) {
        syncTriggers$room_runtime_release(database.db);
    }
}
