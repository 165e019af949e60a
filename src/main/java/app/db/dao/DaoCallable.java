/*
 * Runs one of three Room jobs chosen by kind, for use with CoroutinesRoom. Kind 0 writes a
 * LocalItem through the download DAO's insert adapter, kind 1 maps the first row of a query to a
 * LocalItem or null, and any other kind turns the first column of the first row into a Boolean.
 * The owner and argument are cast inside each branch, so their types must fit the kind or the call
 * throws ClassCastException. The query branches close their cursor and release the RoomSQLiteQuery
 * in a finally block, so an instance can run its query only once.
 */
package app.db.dao;

import android.database.Cursor;

import download.LocalItem;
import app.history.repo.HistoryRepository;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import t1.y_2;
import w1.f_2;

public final class DaoCallable implements Callable {
    public final Object argument;
    /**
     * Picks the branch in call: 0 and 1 expect a DownloadDao owner, any other value a
     * HistoryRepository owner.
     */
    public final int kind;
    public final Object owner;

    public DaoCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    y_2 roomDatabase = ((DownloadDao) owner).database;
                    roomDatabase.a();
                    roomDatabase.a();
                    w1.a_2 openHelper = roomDatabase.f().l();
                    roomDatabase.e.d(openHelper);
                    // Both branches end before the try whose finally calls i, so i still runs when
                    // binding or executing the insert throws.
                    if (openHelper.r()) {
                        openHelper.k();
                    } else {
                        openHelper.a();
                    }
                    // The j call after the inner try is reached only when the insert finished
                    // without throwing.
                    try {
                        InsertAdapter insertAdapter = ((DownloadDao) owner).insertAdapter;
                        LocalItem localItem = (LocalItem) argument;
                        f_2 acquire = insertAdapter.d();
                        try {
                            insertAdapter.bind(acquire, localItem);
                            acquire.t();
                        } finally {
                            // The statement goes back to the adapter even when bind or t throws.
                            insertAdapter.k(acquire);
                        }
                        ((DownloadDao) owner).database.f().l().j();
                    } finally {
                        roomDatabase.i();
                    }
                    // Unit is returned because the Kotlin caller awaits a Unit result.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                    Cursor rawQuery = DBUtil.query(((DownloadDao) owner).database, query, false, null);
                    LocalItem localItem;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(rawQuery, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(rawQuery, "title");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(rawQuery, "cover");
                        // Only the first row is read. The query from DownloadDao compares against
                        // the primary key, so at most one row can match, and an empty result gives
                        // null.
                        if (rawQuery.moveToFirst()) {
                            localItem = new LocalItem(rawQuery.getInt(columnIndexOrThrow), rawQuery.getString(columnIndexOrThrow2), rawQuery.getString(columnIndexOrThrow3));
                        } else {
                            localItem = null;
                        }
                    } finally {
                        // The cursor is closed and the query released even when a column lookup throws.
                        rawQuery.close();
                        query.release();
                    }
                    return localItem;
                }
            default:
                {
                    RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                    Cursor rawQuery2 = DBUtil.query(((HistoryRepository) owner).database, query, false, null);
                    try {
                        // No row gives false. Otherwise any nonzero first column counts as true,
                        // so an EXISTS result of 1 yields TRUE and 0 yields FALSE.
                        return Boolean.valueOf(rawQuery2.moveToFirst() && rawQuery2.getInt(0) != 0);
                    } finally {
                        rawQuery2.close();
                        query.release();
                    }
                }
        }
    }
}
