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
        DBUtil.dropFtsSyncTriggers(database.db);
    }

    // Media3 and ad-SDK statics merged under this name as MediaServiceHub calls them: T and m0
    // hand on to androidx.media3.common.util.TraceUtil.beginSection / endSection, r copies a
    // stream; k0, U, p and A stand in for the ad SDK's (ttdownloader, not served) event helpers.

    public static void T(String sectionName) {
        androidx.media3.common.util.TraceUtil.beginSection(sectionName);
    }

    public static void m0() {
        androidx.media3.common.util.TraceUtil.endSection();
    }

    public static void r(java.io.InputStream in, java.io.OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /** Whether the ad SDK may work in this context: the stand-in needs only a context. */
    public static boolean k0(android.content.Context context) {
        return context != null;
    }

    /** Adds a download record's id and status to an event's JSON. */
    public static void U(O4.b_2 info, org.json.JSONObject json) {
        b4.c_2.f(info, json);
    }

    /** Adds an advert download's fail counts to an event's JSON. */
    public static void p(h4.NativeModel model, org.json.JSONObject json) {
        q4.d_2.g(json, "download_failed_times", model.u);
        q4.d_2.g(json, "click_pause_times", model.v);
    }

    /** Adds the download id to an event's JSON. */
    public static void A(org.json.JSONObject json, int id) {
        q4.d_2.g(json, "download_id", id);
    }
}
