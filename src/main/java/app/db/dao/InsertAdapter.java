/*
 * Provides insert SQL and the matching parameter binding for three tables chosen by variant.
 * Variant 0 targets local_table and 1 targets task_table, and both replace a row that has the same
 * key; any other value targets history_table, which aborts on a key conflict. DaoCallable and
 * TaskBatchWriteCallable bind each entity into a statement taken from this adapter and then
 * execute it.
 */
package app.db.dao;

import download.LocalItem;
import download.LocalTaskEntity;
import app.model2.HistoryVideoItemData;
import t1.h_2;
import t1.y_2;
import w1.f_2;

public final class InsertAdapter extends h_2 {
    public final int variant;
    public final Object owner;

    public InsertAdapter(Object owner, y_2 database, int variant) {
        super(database, 1);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String g() {
        switch (this.variant) {
            case 0:
                return "INSERT OR REPLACE INTO `local_table` (`id`,`title`,`cover`) VALUES (?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `task_table` (`uuid`,`video_id`,`video_index`,`name`,`url`,`parsed_url`,`need_parse`,`task_id`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `history_table` (`video_id`,`name`,`image_uri`,`watch_time`,`last_play_time`,`total_time`,`video_section_name`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    public final void bind(f_2 statement, Object entity) {
        switch (this.variant) {
            case 0:
                LocalItem localItem = (LocalItem) entity;
                // Placeholders are 1-based and follow the column list in g for the same variant.
                statement.i(1, localItem.id);
                statement.e(2, localItem.title);
                statement.e(3, localItem.cover);
                break;
            case 1:
                LocalTaskEntity localTaskEntity = (LocalTaskEntity) entity;
                statement.e(1, localTaskEntity.uuid);
                statement.i(2, localTaskEntity.videoId);
                statement.i(3, localTaskEntity.videoIndex);
                statement.e(4, localTaskEntity.name);
                statement.e(5, localTaskEntity.url);
                statement.e(6, localTaskEntity.parsedUrl);
                // needParse is stored as 1 or 0, and QueryCallable reads any nonzero value back as
                // true.
                statement.i(7, localTaskEntity.needParse ? 1 : 0);
                Long l = localTaskEntity.taskId;
                // A null taskId is routed to p, so i only ever receives a task id that is present.
                if (l == null) {
                    statement.p(8);
                    break;
                } else {
                    statement.i(8, l);
                    break;
                }
            default:
                HistoryVideoItemData historyItem = (HistoryVideoItemData) entity;
                // Unlike the update in DeleteUpdateAdapter, this binds seven values with no
                // trailing key, because the INSERT has no WHERE clause.
                statement.i(1, historyItem.vodId);
                statement.e(2, historyItem.name);
                statement.e(3, historyItem.imageUri);
                statement.i(4, historyItem.watchTime);
                statement.i(5, historyItem.lastPlayTime);
                statement.i(6, historyItem.totalTime);
                statement.e(7, historyItem.videoSectionName);
                break;
        }
    }
}
