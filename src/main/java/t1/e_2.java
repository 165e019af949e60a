package t1;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Static functions that the shrinker merged under one name: b hands on to
 * androidx.room.CoroutinesRoom.execute outside a transaction.
 */
public final class e_2 {
    private e_2() {
    }

    public static <R> Object b(RoomDatabase database, CancellationSignal signal, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }
}
