package D5;

import android.database.Cursor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * A class the shrinker merged from several: as a type it is the curve base that the curve
 * package extends (u0 = the value at x, v0/w0 = the values at x, x0 = the slopes at x, y0 = the
 * time points); its static functions hand on to
 * Y0 = kotlin.ResultKt.throwOnFailure, s0 = androidx.lifecycle.ViewModelKt.getViewModelScope,
 * a1 = kotlin.collections.CollectionsKt.toList, J0 = androidx.room.util.DBUtil.query (no copy, no
 * cancellation signal), l0 = androidx.room.util.DBUtil.dropFtsSyncTriggers.
 */
public abstract class y_2 {

    public abstract double u0(double x);

    public abstract void v0(double x, double[] values);

    public abstract void w0(double x, float[] values);

    public abstract void x0(double x, double[] slopes);

    public abstract double[] y0();

    public static void Y0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static CoroutineScope s0(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static <T> List<T> a1(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static Cursor J0(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }

    public static void l0(app.database.c_2 database) {
        DBUtil.dropFtsSyncTriggers(database.a);
    }
}
