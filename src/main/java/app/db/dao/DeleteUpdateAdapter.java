/*
 * Supplies the SQL and the parameter binding for two statements chosen by variant: 0 deletes a
 * local_table row by id, and any other value rewrites every column of a history_table row. bind
 * must fill exactly the placeholders of the SQL that g returns for the same variant.
 */
package app.db.dao;

import download.LocalItem;
import app.model2.HistoryVideoItemData;
import t1.h_2;
import t1.y_2;
import w1.f_2;

public final class DeleteUpdateAdapter extends h_2 {
    public final int variant;
    public final Object owner;

    public DeleteUpdateAdapter(Object owner, y_2 database, int variant) {
        super(database, 0);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String g() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `local_table` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `history_table` SET `video_id` = ?,`name` = ?,`image_uri` = ?,`watch_time` = ?,`last_play_time` = ?,`total_time` = ?,`video_section_name` = ? WHERE `video_id` = ?";
        }
    }

    public final void bind(f_2 statement, Object entity) {
        switch (this.variant) {
            case 0:
                statement.i(1, ((LocalItem) entity).id);
                break;
            default:
                HistoryVideoItemData historyItem = (HistoryVideoItemData) entity;
                statement.i(1, historyItem.vodId);
                statement.e(2, historyItem.name);
                statement.e(3, historyItem.imageUri);
                statement.i(4, historyItem.watchTime);
                statement.i(5, historyItem.lastPlayTime);
                statement.i(6, historyItem.totalTime);
                statement.e(7, historyItem.videoSectionName);
                // vodId is bound twice: at 1 it rewrites video_id and at 8 it selects the row. A
                // row with vodId 7 is therefore updated in place and keeps key 7.
                statement.i(8, historyItem.vodId);
                break;
        }
    }
}
