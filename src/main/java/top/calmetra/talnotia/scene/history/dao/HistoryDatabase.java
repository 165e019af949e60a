/*
 * Declares the history database as a Room database with one DAO accessor and builds it under the
 * file name history_database using an e_2 open-helper factory.
 */
package top.calmetra.talnotia.scene.history.dao;

import app.history.repo.HistoryRepository;

import android.content.Context;

import androidx.room.Room;

import app.ads.flipped.e_2;
import t1.y_2;

public abstract class HistoryDatabase extends y_2 {
    public abstract HistoryRepository historyDao();

    // Opens the app's watch-history database (HistoryDatabase_Impl).
    public static HistoryDatabase build(Context context) {
        return Room.databaseBuilder(context, HistoryDatabase.class, "history_database").openHelperFactory(new e_2()).build();
    }
}
