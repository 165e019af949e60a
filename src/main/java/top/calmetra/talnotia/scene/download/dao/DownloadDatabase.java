package top.calmetra.talnotia.scene.download.dao;

import app.db.dao.DownloadDao;
import app.db.dao.PlayerEngine;

import t1.y_2;

/**
 * Subclasses supply each DAO; DownloadDatabase_Impl creates them lazily.
 */
public abstract class DownloadDatabase extends y_2 {
    public abstract DownloadDao localDao();

    public abstract PlayerEngine taskDao();
}
