package app.db.dao;

import android.database.Cursor;

import t1.A_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import download.LocalTaskEntity;

/**
 * kind 0 returns a Boolean existence check. kinds 1 and 2 go through queryTasks(). Any other kind
 * builds the same task list inline.
 */
public final class QueryCallable implements Callable {
    public final A_2 query;
    public final int kind;
    public final TaskDao dao;

    public QueryCallable(TaskDao dao, A_2 query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Object ret;
        switch (this.kind) {
            case 1:
                ret = queryTasks();
                break;
            case 2:
                ret = queryTasks();
                break;
            // Java matches case labels regardless of their order, so kind 0 still reaches case 0
            // below this default.
            default:

                Cursor rawQuery = D5.y_2.J0(this.dao.database, this.query);
                ArrayList arrayList = null;
                try {
                    int columnIndexOrThrow = K0.a_2.n(rawQuery, "uuid");
                    int columnIndexOrThrow2 = K0.a_2.n(rawQuery, "video_id");
                    int columnIndexOrThrow3 = K0.a_2.n(rawQuery, "video_index");
                    int columnIndexOrThrow4 = K0.a_2.n(rawQuery, "name");
                    int columnIndexOrThrow5 = K0.a_2.n(rawQuery, "url");
                    int columnIndexOrThrow6 = K0.a_2.n(rawQuery, "parsed_url");
                    int columnIndexOrThrow7 = K0.a_2.n(rawQuery, "need_parse");
                    int columnIndexOrThrow8 = K0.a_2.n(rawQuery, "task_id");
                    // The list is presized to the cursor's row count.
                    ArrayList arrayList2 = new ArrayList(rawQuery.getCount());
                    while (rawQuery.moveToNext()) {
                        // need_parse turns non-zero into true, and a NULL task_id becomes a null
                        // Long. This mirrors how InsertAdapter binds both fields.
                        arrayList2.add(new LocalTaskEntity(rawQuery.getString(columnIndexOrThrow), rawQuery.getInt(columnIndexOrThrow2), rawQuery.getInt(columnIndexOrThrow3), rawQuery.getString(columnIndexOrThrow4), rawQuery.getString(columnIndexOrThrow5), rawQuery.getString(columnIndexOrThrow6), rawQuery.getInt(columnIndexOrThrow7) != 0, rawQuery.isNull(columnIndexOrThrow8) ? null : Long.valueOf(rawQuery.getLong(columnIndexOrThrow8))));
                    }
                    ret = arrayList = arrayList2;
                } finally {
                    // The cursor is closed and o() is called even if reading throws.
                    rawQuery.close();
                    this.query.o();
                }
                break;
            case 0:

                Cursor rawQuery2 = D5.y_2.J0(this.dao.database, this.query);
                try {
                    // No row gives false.
                    ret = Boolean.valueOf(rawQuery2.moveToFirst() && rawQuery2.getInt(0) != 0);
                } finally {
                    rawQuery2.close();
                    this.query.o();
                }
                break;
        }
        return ret;
    }

    /**
     * Maps every row to a LocalTaskEntity. An empty result gives an empty list, not null.
     */
    private ArrayList queryTasks() {
        Cursor rawQuery = D5.y_2.J0(dao.database, query);
        // null is never returned, because any exception in the try propagates instead.
        ArrayList arrayList = null;
        try {
            int columnIndexOrThrow = K0.a_2.n(rawQuery, "uuid");
            int columnIndexOrThrow2 = K0.a_2.n(rawQuery, "video_id");
            int columnIndexOrThrow3 = K0.a_2.n(rawQuery, "video_index");
            int columnIndexOrThrow4 = K0.a_2.n(rawQuery, "name");
            int columnIndexOrThrow5 = K0.a_2.n(rawQuery, "url");
            int columnIndexOrThrow6 = K0.a_2.n(rawQuery, "parsed_url");
            int columnIndexOrThrow7 = K0.a_2.n(rawQuery, "need_parse");
            int columnIndexOrThrow8 = K0.a_2.n(rawQuery, "task_id");
            ArrayList arrayList2 = new ArrayList(rawQuery.getCount());
            while (rawQuery.moveToNext()) {
                arrayList2.add(new LocalTaskEntity(rawQuery.getString(columnIndexOrThrow), rawQuery.getInt(columnIndexOrThrow2), rawQuery.getInt(columnIndexOrThrow3), rawQuery.getString(columnIndexOrThrow4), rawQuery.getString(columnIndexOrThrow5), rawQuery.getString(columnIndexOrThrow6), rawQuery.getInt(columnIndexOrThrow7) != 0, rawQuery.isNull(columnIndexOrThrow8) ? null : Long.valueOf(rawQuery.getLong(columnIndexOrThrow8))));
            }
            arrayList = arrayList2;
        } finally {
            rawQuery.close();
            query.o();
        }
        return arrayList;
    }
}
