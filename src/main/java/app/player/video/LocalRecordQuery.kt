/*
 * Loads one row from local_table by id on the calling coroutine. It copies the row's cover and
 * title into the view model's playUrlState and titleState, which the UI observes through the
 * non-null playUrl and title flows; until then those flows emit nothing.
 */
package app.player.video

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.dao.DaoCallable
import download.LocalItem as LocalVideoEntity

/**
 * 本地记录查询的协程任务
 */
class LocalRecordQuery(
    private val viewModel: PlayerViewModel2,
    private val videoId: Int
) {
    suspend operator fun invoke() {
        // 从本地数据库查询视频记录
        val dao = viewModel.localDao
        val sql = "SELECT * FROM local_table WHERE id IS (?)"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindLong(1, videoId.toLong())
        val cancellationSignal = CancellationSignal()
        val callable = DaoCallable(1, dao, statement)
        val result: LocalVideoEntity = CoroutinesRoom.execute(dao.database, false, cancellationSignal, callable) as LocalVideoEntity

        // 更新 ViewModel 中的播放地址和标题
        viewModel.playUrlState.value = result.cover
        viewModel.titleState.value = result.title
    }
}
