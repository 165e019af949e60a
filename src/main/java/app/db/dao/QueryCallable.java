/*
 * Reads task_table for TaskDao inside CoroutinesRoom. Kind 0 turns the first column of the first
 * row into a Boolean for the EXISTS query, kinds 1 and 2 map every row to a LocalTaskEntity
 * through queryTasks, and any other kind does the same row mapping inline. Each path queries
 * through Room's DBUtil without copying, then closes the cursor and releases the RoomSQLiteQuery
 * in a finally block, so an instance must be called at most once.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import download.LocalTaskEntity;

public final class QueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final int kind;
    public final TaskDao dao;

    public QueryCallable(TaskDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Object ret;
        // The default branch is written before case 0, but Java does not care about case order, so
        // kind 0 still reaches the Boolean branch.
        switch (this.kind) {
            case 1:
                ret = queryTasks();
                break;
            case 2:
                ret = queryTasks();
                break;
            default:

                Cursor rawQuery = DBUtil.query(this.dao.database, this.query, false, null);
                ArrayList arrayList = null;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(rawQuery, "uuid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(rawQuery, "video_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(rawQuery, "video_index");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(rawQuery, "name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(rawQuery, "url");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(rawQuery, "parsed_url");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(rawQuery, "need_parse");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(rawQuery, "task_id");
                    ArrayList arrayList2 = new ArrayList(rawQuery.getCount());
                    while (rawQuery.moveToNext()) {
                        arrayList2.add(new LocalTaskEntity(rawQuery.getString(columnIndexOrThrow), rawQuery.getInt(columnIndexOrThrow2), rawQuery.getInt(columnIndexOrThrow3), rawQuery.getString(columnIndexOrThrow4), rawQuery.getString(columnIndexOrThrow5), rawQuery.getString(columnIndexOrThrow6), rawQuery.getInt(columnIndexOrThrow7) != 0, rawQuery.isNull(columnIndexOrThrow8) ? null : Long.valueOf(rawQuery.getLong(columnIndexOrThrow8))));
                    }
                    ret = arrayList = arrayList2;
                } finally {
                    // The cursor is closed and the query released even if reading throws.
                    rawQuery.close();
                    this.query.release();
                }
                break;
            case 0:

                Cursor rawQuery2 = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // An empty result gives false. A first column of 1, which SELECT EXISTS
                    // returns for a match, gives true.
                    ret = Boolean.valueOf(rawQuery2.moveToFirst() && rawQuery2.getInt(0) != 0);
                } finally {
                    rawQuery2.close();
                    this.query.release();
                }
                break;
        }
        return ret;
    }

    /**
     * Column indices are looked up once by name, so the column order of SELECT * does not matter,
     * and a missing column throws before any row is read.
     */
    private ArrayList queryTasks() {
        Cursor rawQuery = DBUtil.query(dao.database, query, false, null);
        ArrayList arrayList = null;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(rawQuery, "uuid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(rawQuery, "video_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(rawQuery, "video_index");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(rawQuery, "name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(rawQuery, "url");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(rawQuery, "parsed_url");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(rawQuery, "need_parse");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(rawQuery, "task_id");
            // getCount sizes the list up front. A query with no rows gives an empty list, not
            // null.
            ArrayList arrayList2 = new ArrayList(rawQuery.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends after the last row.
            while (rawQuery.moveToNext()) {
                // A need_parse of 1 becomes true and 0 becomes false. A NULL task_id stays null
                // instead of turning into 0, matching how InsertAdapter writes it.
                arrayList2.add(new LocalTaskEntity(rawQuery.getString(columnIndexOrThrow), rawQuery.getInt(columnIndexOrThrow2), rawQuery.getInt(columnIndexOrThrow3), rawQuery.getString(columnIndexOrThrow4), rawQuery.getString(columnIndexOrThrow5), rawQuery.getString(columnIndexOrThrow6), rawQuery.getInt(columnIndexOrThrow7) != 0, rawQuery.isNull(columnIndexOrThrow8) ? null : Long.valueOf(rawQuery.getLong(columnIndexOrThrow8))));
            }
            arrayList = arrayList2;
        } finally {
            rawQuery.close();
            query.release();
        }
        // arrayList is null only if reading threw, and in that case the exception leaves before
        // this return.
        return arrayList;
    }
}
