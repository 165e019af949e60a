/*
 * Declares the download database as a Room database with two DAO accessors and builds it under the
 * file name download_database with an e_2 open-helper factory.
 */
package top.calmetra.talnotia.scene.download.dao;

import app.db.dao.DownloadDao;
import app.db.dao.PlayerEngine;

import android.content.Context;

import androidx.room.Room;

import app.ads.flipped.e_2;
import t1.y_2;

public abstract class DownloadDatabase extends y_2 {
    public abstract DownloadDao localDao();

    public abstract PlayerEngine taskDao();

    // Opens the app's download database (DownloadDatabase_Impl).
    public static DownloadDatabase build(Context context) {
        // Each call builds a new instance.
        return Room.databaseBuilder(context, DownloadDatabase.class, "download_database").openHelperFactory(new e_2()).build();
    }
}
