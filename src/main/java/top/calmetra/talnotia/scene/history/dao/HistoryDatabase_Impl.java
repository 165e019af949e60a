/*
 * Concrete history database behind HistoryDatabase, with the same structure as the download one
 * but a single table, history_table, and a single DAO. c names the table, d builds the open helper
 * with the schema callback, and h registers the DAO type with an empty list. The DAO is created
 * once, on first request, and then reused.
 */
package top.calmetra.talnotia.scene.history.dao;

import app.history.repo.HistoryRepository;

import android.content.Context;

import app.db.dao.DatabaseSchemaCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import app.ads.flipped.e_2;

import t1.f_2;
import t1.o_2;
import t1.z_2;

import w1.c_2;

import app.database.g_2;

public final class HistoryDatabase_Impl extends HistoryDatabase {
    public volatile HistoryRepository historyDao;

    @Override
    public final o_2 c() {
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        return new o_2(this, map, map2, "history_table");
    }

    @Override
    public final c_2 d(f_2 configuration) {
        // The callback gets argument 1 here versus 0 in the download database; the cast below
        // throws on a null or non-e_2 configuration.c.
        z_2 openHelper = new z_2(configuration, new DatabaseSchemaCallback(this, 1), "0c759e3c1b986c55465101169cf5164a", "277cfd0c12e0e3244ec475c7023079b1");
        Context context = configuration.a;
        Intrinsics.checkNotNullParameter(context, "context");
        String databaseName = configuration.b;
        ((e_2) configuration.c).getClass();
        return new g_2(context, databaseName, openHelper, false, false);
    }

    @Override
    public final List e(LinkedHashMap map) {
        return new ArrayList();
    }

    @Override
    public final Set g() {
        return new HashSet();
    }

    @Override
    public final Map h() {
        HashMap map = new HashMap();
        map.put(HistoryRepository.class, Collections.emptyList());
        return map;
    }

    // Created lazily on first use, guarded by this instance
    @Override
    public final HistoryRepository historyDao() {
        // Unlocked fast path: a non-null volatile read is the finished DAO.
        if (this.historyDao != null) {
            return this.historyDao;
        }
        HistoryRepository historyDao;
        synchronized (this) {
            // Rechecked inside the lock so that racing first calls build only one DAO.
            if (this.historyDao == null) {
                this.historyDao = new HistoryRepository(this);
            }
            historyDao = this.historyDao;
        }
        return historyDao;
    }
}
