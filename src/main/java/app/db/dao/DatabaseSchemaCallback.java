/*
 * Room schema callback serving two databases, chosen by variant: variant 0 handles the download
 * tables local_table and task_table on a DownloadDatabase_Impl, and any other variant handles
 * history_table on a HistoryDatabase_Impl. Through the connection it is given, it creates, drops
 * and validates those tables. On open it hands that same connection to the database object. The
 * CREATE statements, the identity hash and the expected column descriptions used for validation
 * all describe one schema and must be edited together.
 */
package app.db.dao;

import androidx.room.util.DBUtil;
import ui.P_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import t1.y_2;

import top.calmetra.talnotia.scene.download.dao.DownloadDatabase_Impl;
import top.calmetra.talnotia.scene.history.dao.HistoryDatabase_Impl;

import u1.a_2;
import u1.e_2;
import app.database.c_2;

public final class DatabaseSchemaCallback extends t0.a_2 {
    /**
     * 0 selects the download schema and every other value the history schema. It also decides
     * which concrete database class the database field is cast to, so a variant paired with the
     * wrong database throws ClassCastException in g, j and k.
     */
    public final int variant;
    public final y_2 database;

    public DatabaseSchemaCallback(y_2 database, int variant) {
        super(1, 2);
        this.variant = variant;
        this.database = database;
    }

    // Creates the tables and stores the schema identity hash.
    @Override
    public final void f(c_2 connection) {
        // IF NOT EXISTS keeps a repeated run from failing on tables that are already present.
        switch (this.variant) {
            case 0:
                connection.d("CREATE TABLE IF NOT EXISTS `local_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The key is the pair video_id, video_index, so one video can hold many tasks, one
                // per index. task_id is the only column that may be NULL.
                connection.d("CREATE TABLE IF NOT EXISTS `task_table` (`uuid` TEXT NOT NULL, `video_id` INTEGER NOT NULL, `video_index` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `parsed_url` TEXT NOT NULL, `need_parse` INTEGER NOT NULL, `task_id` INTEGER DEFAULT NULL, PRIMARY KEY(`video_id`, `video_index`))");
                connection.d("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row, so
                // writing the hash again overwrites that row instead of adding a second one.
                connection.d("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe192456eb7028a9e5cb8b45bd7b93ef')");
                break;
            default:
                // history_table is keyed by video_id alone, so each video has at most one history
                // row.
                connection.d("CREATE TABLE IF NOT EXISTS `history_table` (`video_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_uri` TEXT NOT NULL, `watch_time` INTEGER NOT NULL, `last_play_time` INTEGER NOT NULL, `total_time` INTEGER NOT NULL, `video_section_name` TEXT NOT NULL, PRIMARY KEY(`video_id`))");
                connection.d("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                connection.d("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c759e3c1b986c55465101169cf5164a')");
                break;
        }
    }

    // Drops all tables of the schema.
    @Override
    public final void g(c_2 connection) {
        switch (this.variant) {
            case 0:
                // Both download tables are dropped here, while the history branch drops only its
                // single table.
                connection.d("DROP TABLE IF EXISTS `local_table`");
                connection.d("DROP TABLE IF EXISTS `task_table`");
                List list = ((DownloadDatabase_Impl) this.database).g;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        it.next();
                        throw null;
                    }
                }
                break;
            default:
                connection.d("DROP TABLE IF EXISTS `history_table`");
                List list2 = ((HistoryDatabase_Impl) this.database).g;
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    if (it2.hasNext()) {
                        it2.next();
                        throw null;
                    }
                }
                break;
        }
    }

    // Called once the database has been created.
    @Override
    public final void j() {
        switch (this.variant) {
            case 0:
                List list = ((DownloadDatabase_Impl) this.database).g;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        it.next();
                        throw null;
                    }
                }
                break;
            default:
                List list2 = ((HistoryDatabase_Impl) this.database).g;
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    if (it2.hasNext()) {
                        it2.next();
                        throw null;
                    }
                }
                break;
        }
    }

    // Called when the database is opened; hands the connection to the database.
    @Override
    public final void k(c_2 connection) {
        // In both variants the connection is stored in the database's field a before j is called
        // with it.
        switch (this.variant) {
            case 0:
                ((DownloadDatabase_Impl) this.database).a = connection;
                ((DownloadDatabase_Impl) this.database).j(connection);
                List list = ((DownloadDatabase_Impl) this.database).g;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        it.next();
                        throw null;
                    }
                }
                break;
            default:
                ((HistoryDatabase_Impl) this.database).a = connection;
                ((HistoryDatabase_Impl) this.database).j(connection);
                List list2 = ((HistoryDatabase_Impl) this.database).g;
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    if (it2.hasNext()) {
                        it2.next();
                        throw null;
                    }
                }
                break;
        }
    }

    @Override
    public final void l() {
    }

    @Override
    public final void m(c_2 connection) {
        switch (this.variant) {
            case 0:
                // Both variants do the same thing: Room's DBUtil removes FTS synchronization
                // triggers from the connection's database.
                DBUtil.dropFtsSyncTriggers(connection.db);
                break;
            default:
                DBUtil.dropFtsSyncTriggers(connection.db);
                break;
        }
    }

    // Compares the expected tables with the ones found in the database.
    @Override
    public final P_2 n(c_2 connection) {
        P_2 result;
        switch (this.variant) {
            case 0:
                // Each entry must mirror a column of the CREATE statement in f: its name, its
                // type, and a flag that is true for NOT NULL columns. The leading number is 1 only
                // on id, the single key column.
                HashMap hashMap = new HashMap(3);
                a_2 columnInfo = new a_2(1, 1, "id", "INTEGER", null, true);
                hashMap.put("id", columnInfo);
                a_2 columnInfo2 = new a_2(0, 1, "title", "TEXT", null, true);
                hashMap.put("title", columnInfo2);
                a_2 columnInfo3 = new a_2(0, 1, "cover", "TEXT", null, true);
                hashMap.put("cover", columnInfo3);
                HashSet hashSet = new HashSet(0);
                e_2 tableInfo = new e_2("local_table", hashMap, hashSet, new HashSet(0));
                e_2 read = e_2.a(connection, "local_table");
                // local_table is checked first. When it differs, task_table is never read and the
                // message names only local_table.
                if (!tableInfo.equals(read)) {
                    // The failure text holds the expected description and then the found one, so
                    // the two can be compared line by line.
                    result = new P_2(false, "local_table(top.calmetra.talnotia.scene.download.model.LocalItem).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                } else {
                    HashMap hashMap2 = new HashMap(8);
                    a_2 columnInfo4 = new a_2(0, 1, "uuid", "TEXT", null, true);
                    hashMap2.put("uuid", columnInfo4);
                    // video_id and video_index carry 1 and 2, the order they take in the PRIMARY
                    // KEY clause of f, while every other column carries 0.
                    a_2 columnInfo5 = new a_2(1, 1, "video_id", "INTEGER", null, true);
                    hashMap2.put("video_id", columnInfo5);
                    a_2 columnInfo6 = new a_2(2, 1, "video_index", "INTEGER", null, true);
                    hashMap2.put("video_index", columnInfo6);
                    a_2 columnInfo7 = new a_2(0, 1, "name", "TEXT", null, true);
                    hashMap2.put("name", columnInfo7);
                    a_2 columnInfo8 = new a_2(0, 1, "url", "TEXT", null, true);
                    hashMap2.put("url", columnInfo8);
                    a_2 columnInfo9 = new a_2(0, 1, "parsed_url", "TEXT", null, true);
                    hashMap2.put("parsed_url", columnInfo9);
                    a_2 columnInfo10 = new a_2(0, 1, "need_parse", "INTEGER", null, true);
                    hashMap2.put("need_parse", columnInfo10);
                    // task_id is the only entry with a "NULL" default and a false flag, matching
                    // DEFAULT NULL without NOT NULL in f. Changing that column in f without
                    // changing this entry makes validation fail.
                    a_2 columnInfo11 = new a_2(0, 1, "task_id", "INTEGER", "NULL", false);
                    hashMap2.put("task_id", columnInfo11);
                    HashSet hashSet2 = new HashSet(0);
                    e_2 tableInfo2 = new e_2("task_table", hashMap2, hashSet2, new HashSet(0));
                    e_2 read2 = e_2.a(connection, "task_table");
                    if (tableInfo2.equals(read2)) {
                        // A true result with a null message comes only when both download tables
                        // match.
                        result = new P_2(true, null);
                    } else {
                        result = new P_2(false, "task_table(top.calmetra.talnotia.scene.download.model.TaskItem).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                    }
                }
                return result;
            default:
                // The map is sized for the seven columns created for history_table in f.
                HashMap hashMap3 = new HashMap(7);
                a_2 columnInfo12 = new a_2(1, 1, "video_id", "INTEGER", null, true);
                hashMap3.put("video_id", columnInfo12);
                a_2 columnInfo13 = new a_2(0, 1, "name", "TEXT", null, true);
                hashMap3.put("name", columnInfo13);
                a_2 columnInfo14 = new a_2(0, 1, "image_uri", "TEXT", null, true);
                hashMap3.put("image_uri", columnInfo14);
                a_2 columnInfo15 = new a_2(0, 1, "watch_time", "INTEGER", null, true);
                hashMap3.put("watch_time", columnInfo15);
                a_2 columnInfo16 = new a_2(0, 1, "last_play_time", "INTEGER", null, true);
                hashMap3.put("last_play_time", columnInfo16);
                a_2 columnInfo17 = new a_2(0, 1, "total_time", "INTEGER", null, true);
                hashMap3.put("total_time", columnInfo17);
                a_2 columnInfo18 = new a_2(0, 1, "video_section_name", "TEXT", null, true);
                hashMap3.put("video_section_name", columnInfo18);
                e_2 tableInfo3 = new e_2("history_table", hashMap3, new HashSet(0), new HashSet(0));
                // read3 is what the connection reports for history_table, compared below against
                // the expected description built above.
                e_2 read3 = e_2.a(connection, "history_table");
                // Only an equal description passes. Otherwise the result carries false and both
                // descriptions.
                if (tableInfo3.equals(read3)) {
                    result = new P_2(true, null);
                } else {
                    result = new P_2(false, "history_table(top.calmetra.talnotia.scene.history.model.HistoryItem).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                return result;
        }
    }
}
