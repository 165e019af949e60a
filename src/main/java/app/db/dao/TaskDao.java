package app.db.dao;

import android.os.CancellationSignal;

import t1.A_2;
import t1.y_2;

import top.calmetra.talnotia.scene.download.dao.DownloadDatabase;

public final class TaskDao implements PlayerEngine {
    public final y_2 database;
    public final InsertAdapter insertAdapter;

    public TaskDao(DownloadDatabase downloadDatabase) {
        this.database = downloadDatabase;
        this.insertAdapter = new InsertAdapter(this, downloadDatabase, 1);
    }

    public final Object hasTask(int i, int i2, kotlin.coroutines.Continuation continuation) {
        // The 2 matches the two ? placeholders, which i(1, ...) and i(2, ...) fill in order.
        A_2 acquire = A_2.b(2, "SELECT EXISTS (SELECT * FROM task_table WHERE video_id IS ? AND video_index IS ?)");
        acquire.i(1, i);
        acquire.i(2, i2);
        // kind 0 selects the EXISTS branch of QueryCallable, so the result is a Boolean. Each call
        // gets a fresh CancellationSignal.
        return t1.e_2.b(this.database, new CancellationSignal(), new QueryCallable(this, acquire, 0), continuation);
    }
}
