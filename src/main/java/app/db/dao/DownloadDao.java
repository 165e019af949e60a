/*
 * Room DAO for local_table that runs all of its work through CoroutinesRoom. An insert goes
 * through a DaoCallable of kind 0 with the transaction flag set; a lookup goes through kind 1 with
 * a RoomSQLiteQuery and a CancellationSignal.
 */
package app.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import dao.LocalDao;
import download.LocalItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import t1.y_2;

import top.calmetra.talnotia.scene.download.dao.DownloadDatabase;

public final class DownloadDao implements LocalDao {
    public final y_2 database;
    public final InsertAdapter insertAdapter;

    public DownloadDao(DownloadDatabase downloadDatabase) {
        this.database = downloadDatabase;
        this.insertAdapter = new InsertAdapter(this, downloadDatabase, 0);
        new DeleteUpdateAdapter(this, downloadDatabase, 0);
    }

    // Stores the video's row, replacing an older one with the same id.
    @Override
    public final Object insertItem(LocalItem item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoCallable(0, this, item), continuation);
    }

    // The video's row, or null when none is stored.
    @Override
    public final Object hasTask(int id, Continuation<? super LocalItem> continuation) {
        // IS compares the bound id with the primary key, and the single argument slot matches the
        // one bindLong call. The DaoCallable releases the query after reading it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM local_table WHERE id IS (?)", 1);
        acquire.bindLong(1, id);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DaoCallable(1, this, acquire), continuation);
    }
}
