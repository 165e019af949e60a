package t1;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

/**
 * Hands on to androidx.room.InvalidationTracker under the shrunk name the code uses:
 * d = syncTriggers.
 */
public final class o_2 extends InvalidationTracker {

    public o_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }

    public final void d(w1.a_2 database) {
        syncTriggers$room_runtime_release(database.a);
    }
}
