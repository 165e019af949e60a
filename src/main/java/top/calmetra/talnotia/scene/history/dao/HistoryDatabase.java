package top.calmetra.talnotia.scene.history.dao;

import app.history.repo.HistoryRepository;

import t1.y_2;

/**
 * Subclasses supply the DAO; HistoryDatabase_Impl creates it lazily.
 */
public abstract class HistoryDatabase extends y_2 {
    public abstract HistoryRepository historyDao();
}
