/*
 * Room DAO over task_table in the download database; each method hands a callable to
 * CoroutinesRoom. Reads build a RoomSQLiteQuery and run a QueryCallable with a CancellationSignal
 * outside a transaction. Writes run a TaskBatchWriteCallable with the transaction flag set. The
 * QueryCallable kind must fit the SQL: 0 for the EXISTS check, 1 and 2 for lists of rows.
 */
package app.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import download.LocalTaskEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import t1.y_2;

import top.calmetra.talnotia.scene.download.dao.DownloadDatabase;

public final class TaskDao implements PlayerEngine {
    public final y_2 database;
    public final InsertAdapter insertAdapter;

    public TaskDao(DownloadDatabase downloadDatabase) {
        this.database = downloadDatabase;
        this.insertAdapter = new InsertAdapter(this, downloadDatabase, 1);
    }

    public final Object hasTask(int i, int i2, Continuation<? super Boolean> continuation) {
        // SELECT EXISTS yields one row holding 1 or 0, which QueryCallable kind 0 turns into a
        // Boolean. The argument count 2 matches the two bindLong calls.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT * FROM task_table WHERE video_id IS ? AND video_index IS ?)", 2);
        acquire.bindLong(1, i);
        acquire.bindLong(2, i2);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QueryCallable(this, acquire, 0), continuation);
    }

    @Override
    public final Object getPoolState(int videoId, int index, Continuation<? super Boolean> continuation) {
        // Delegates to hasTask, so the result tells whether a task row exists for that video and
        // index.
        return hasTask(videoId, index, continuation);
    }

    // Every stored task, in table order.
    @Override
    public final Object queryTasks(Continuation<? super List<LocalTaskEntity>> continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM task_table", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QueryCallable(this, acquire, 1), continuation);
    }

    @Override
    public final Object tasksByVideoId(int videoId, Continuation<? super List<LocalTaskEntity>> continuation) {
        // Returns every task of one video; the composite key allows at most one row per index.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM task_table WHERE video_id IS ? ", 1);
        acquire.bindLong(1, videoId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QueryCallable(this, acquire, 2), continuation);
    }

    // Inserts or replaces the given rows in one transaction.
    @Override
    public final Object batchWrite(List<LocalTaskEntity> tasks, Continuation<? super Unit> continuation) {
        // The tasks are copied into a new ArrayList, so changes the caller makes afterwards do not
        // reach the callable.
        return CoroutinesRoom.execute(this.database, true, new TaskBatchWriteCallable(this, new ArrayList(tasks), 0), continuation);
    }

    // Deletes the rows with the given uuids.
    @Override
    public final Object deleteKeys(List<String> uuids, Continuation<? super Unit> continuation) {
        // The uuids are copied the same way as in batchWrite. Kind 1 makes the callable build one
        // placeholder per uuid.
        return CoroutinesRoom.execute(this.database, true, new TaskBatchWriteCallable(this, new ArrayList(uuids), 1), continuation);
    }
}
