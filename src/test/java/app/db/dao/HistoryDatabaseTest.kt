/*
 * Checks the watch history table: a row for video 5 is inserted through the DAO's insert adapter
 * and then replaced through its update adapter, and SQL reads confirm the stored values.
 */
package app.db.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.model2.HistoryVideoItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import top.calmetra.talnotia.scene.history.dao.HistoryDatabase

@RunWith(RobolectricTestRunner::class)
class HistoryDatabaseTest {
    /**
     * Runs SELECT EXISTS for one video id through Room's coroutine executor. SQLite placeholders
     * start at 1, so the id binds at index 1.
     */
    private suspend fun exists(dao: app.history.repo.HistoryRepository, videoId: Int): Boolean {
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT * FROM history_table WHERE video_id IS (?))", 1)
        query.bindLong(1, videoId.toLong())
        return CoroutinesRoom.execute(dao.database, false, CancellationSignal(), DaoCallable(2, dao, query)) as Boolean
    }

    @Test
    fun watchProgressIsInsertedThenUpdated() = runBlocking {
        val dao = HistoryDatabase.build(RuntimeEnvironment.getApplication()).historyDao()
        assertEquals(false, exists(dao, 5))
        withContext(Dispatchers.IO) {
            dao.insertAdapter.insert(HistoryVideoItemData(5, "测试", "cover", 1000L, 1L, 9000L, "第1集"))
        }
        assertEquals(true, exists(dao, 5))
        val changed = withContext(Dispatchers.IO) {
            dao.updateAdapter.handle(HistoryVideoItemData(5, "测试", "cover", 4000L, 2L, 9000L, "第2集"))
        }
        // handle returns the number of rows the update changed, so 1 means one stored row matched.
        assertEquals(1, changed)
        val cursor = dao.database.query("SELECT watch_time, video_section_name FROM history_table WHERE video_id = ?", arrayOf<Any>(5))
        // A cursor starts before the first row, so it must be moved first. Its columns follow the
        // SELECT's order: watch_time, then video_section_name.
        cursor.moveToFirst()
        assertEquals(4000L, cursor.getLong(0))
        assertEquals("第2集", cursor.getString(1))
        cursor.close()
    }
}
