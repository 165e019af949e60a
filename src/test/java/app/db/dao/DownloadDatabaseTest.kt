/*
 * Checks the download Room database round trip: a local item and one task are written on the IO
 * dispatcher, read back through both DAOs, and the task is then deleted by its key.
 */
package app.db.dao

import download.LocalItem
import download.LocalTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import top.calmetra.talnotia.scene.download.dao.DownloadDatabase

@RunWith(RobolectricTestRunner::class)
class DownloadDatabaseTest {
    @Test
    fun queuedTaskIsStoredAndReadBack() = runBlocking {
        val database = DownloadDatabase.build(RuntimeEnvironment.getApplication())
        val localDao: dao.LocalDao = database.localDao()
        val taskDao = database.taskDao()
        val task = LocalTaskEntity("k1", 7, 2, "第2集", "src://7/2", "", true, null)
        withContext(Dispatchers.IO) {
            localDao.insertItem(LocalItem(7, "测试视频", "cover.png"))
            taskDao.batchWrite(listOf(task))
        }
        // queryTasks must return a list equal to exactly this one task.
        assertEquals(listOf(task), taskDao.queryTasks())
        assertEquals(LocalItem(7, "测试视频", "cover.png"), localDao.hasTask(7))
        // getPoolState is keyed by video and episode: (7, 2) matches the stored task, while (7, 3)
        // has no row and gives false.
        assertTrue(taskDao.getPoolState(7, 2))
        assertFalse(taskDao.getPoolState(7, 3))

        withContext(Dispatchers.IO) { taskDao.deleteKeys(listOf("k1")) }
        // Once key k1 is deleted, video 7 has no tasks, so the result is an empty list.
        assertEquals(emptyList<LocalTaskEntity>(), taskDao.tasksByVideoId(7))
        database.close()
    }
}
