/*
 * Concrete download database behind DownloadDatabase. c names its two tables, local_table and
 * task_table. d turns a configuration into the open helper and wires in the schema callback. e and
 * g return empty collections, and h maps each DAO type to an empty list. Each DAO is built on its
 * first request under double-checked locking, and that same instance is returned afterwards.
 */
package top.calmetra.talnotia.scene.download.dao;

import app.db.dao.DatabaseSchemaCallback;
import app.db.dao.DownloadDao;
import app.db.dao.PlayerEngine;
import app.db.dao.TaskDao;

import android.content.Context;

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

public final class DownloadDatabase_Impl extends DownloadDatabase {
    public volatile DownloadDao localDao;
    public volatile TaskDao taskDao;

    @Override
    public final o_2 c() {
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        return new o_2(this, map, map2, "local_table", "task_table");
    }

    @Override
    public final c_2 d(f_2 configuration) {
        // The schema callback is built with argument 0 here, against 1 in the history database.
        z_2 openHelper = new z_2(configuration, new DatabaseSchemaCallback(this, 0), "fe192456eb7028a9e5cb8b45bd7b93ef", "02adc4fa5059dbeecc7b0713211ef39f");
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
        map.put(DownloadDao.class, Collections.emptyList());
        map.put(PlayerEngine.class, Collections.emptyList());
        return map;
    }

    // Created lazily on first use, guarded by this instance
    @Override
    public final DownloadDao localDao() {
        // Lock-free fast path: this class only ever sets the volatile field once, from null, so a
        // non-null read is the finished DAO.
        if (this.localDao != null) {
            return this.localDao;
        }
        DownloadDao localDao;
        synchronized (this) {
            // Checked again under the lock so that threads which both saw null create one DAO, not
            // two.
            if (this.localDao == null) {
                this.localDao = new DownloadDao(this);
            }
            localDao = this.localDao;
        }
        return localDao;

    }

    @Override
    public final PlayerEngine taskDao() {
        if (this.taskDao != null) {
            return this.taskDao;
        }
        TaskDao taskDao;
        synchronized (this) {
            // Same double-checked pattern; the stored TaskDao is returned as a PlayerEngine.
            if (this.taskDao == null) {
                this.taskDao = new TaskDao(this);
            }
            taskDao = this.taskDao;
        }
        return taskDao;
    }
}
