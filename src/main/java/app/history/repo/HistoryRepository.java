/*
 * Wraps a Room database and builds two adapters from it at construction: an InsertAdapter given 2
 * and a DeleteUpdateAdapter given 1, each also receiving this repository.
 */
package app.history.repo;

import app.db.dao.InsertAdapter;
import app.db.dao.DeleteUpdateAdapter;

import androidx.room.RoomDatabase;

import top.calmetra.talnotia.scene.history.dao.HistoryDatabase;

public final class HistoryRepository {

    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final DeleteUpdateAdapter updateAdapter;

    public HistoryRepository(HistoryDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, database, 2);
        this.updateAdapter = new DeleteUpdateAdapter(this, database, 1);
    }
}
