package app.db.dao;

import t1.y_2;

import top.calmetra.talnotia.scene.download.dao.DownloadDatabase;

/**
 * Writes go through insertAdapter, built with variant 0, which uses the local_table INSERT OR
 * REPLACE.
 */
public final class DownloadDao {
    public final y_2 database;
    public final InsertAdapter insertAdapter;

    public DownloadDao(DownloadDatabase downloadDatabase) {
        this.database = downloadDatabase;
        this.insertAdapter = new InsertAdapter(this, downloadDatabase, 0);
        new DeleteUpdateAdapter(this, downloadDatabase, 0);
    }
}
