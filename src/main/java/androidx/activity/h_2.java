/*
 * Each instance captures a mode, an integer argument and two untyped objects at construction, and
 * run() casts those objects to whatever types the chosen branch expects, so an argument that does
 * not fit its mode fails with a ClassCastException only when the task runs. The branches cover
 * activity-result and permission dispatch, listener and callback notification, view updates,
 * release and periodic purge of download cache entries, icon fetching and scaling, install-ready
 * notification, and a database row update. Some constructors fix the mode themselves, while the
 * generic ones take it as a parameter.
 */
package androidx.activity;

import install.InstallListener;
import ui.DownloadRegistry;
import app.holder.ResultHolder;
import app.dispatch.PermissionResultListener;
import listeners.StateListener;
import holders.ListenerHolder;
import dispatch.DispatchManager;
import app.download3.DownloadDispatcher;
import app.download4.CacheEntry;
import cache.CacheEntryImpl;
import app.download4.CacheRequestState;
import cache.Globals;
import core.ConfigLoader;
import core.Platform;
import app.download.task.DownloadInfo;
import tasks.PendingRequest;
import events.EventReporter;
import stats.StatsHolder;
import stats.StatsStore;
import callbacks.BatchCallback;
import app.net.BodyResponse;
import icons.IconLoader;
import streams.StreamUtils;
import app.download.notify.DownloadNotificationHandler;
import app.install.AnalyticsHub;
import packages.PackageUtils;
import db.DownloadDatabase;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.L_2;

import com.bytedance.pangle.ZeusPluginStateListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred actions, selected by {@link #a}.
 */
public final class h_2 implements Runnable
{

    /**
     * Branch selector for run(). It is public and not final, so code holding the instance can
     * change which branch runs before it executes.
     */
    public int a;
    /**
     * Payload whose type depends on the mode: for example a String key in mode 8, the request
     * string in mode 10, a Context in mode 11 and ContentValues in the fallback branch.
     */
    public final Object d;
    /**
     * Object the branch acts on, such as the Activity in mode 2, the dispatch manager in mode 8 or
     * the DownloadInfo in mode 11.
     */
    public final Object c;
    /**
     * Integer argument whose meaning depends on the mode: a request code, a state, a View
     * visibility value, a request id where 0 means all, an icon key or a database row id.
     */
    public final int b;


    /**
     * Delegates to the list constructor, so the task runs mode 4 with no error, and a null list
     * throws NullPointerException.
     */
    public h_2(int value, ArrayList list)
    {
        this(list, value, null);
    }

    @Override
    public final void run()
    {
        // Modes 0 to 11 select their own branch, and every other value falls through to the
        // default database update.
        switch (a)
        {
            case 0:
            {
                // Deliver a synchronous activity result to its registered callback, or keep it pending
                androidx.activity.result.h_2 registry = (i_2) c;
                Object result = ((ResultHolder) d).value;
                String key = (String) registry.a.get(b);
                // When no key is found for b, the result is dropped without being stored.
                if (key != null)
                {
                    androidx.activity.result.f_2 record = (androidx.activity.result.f_2) registry.e.get(key);
                    if (record != null)
                    {
                        androidx.activity.result.c_2 callback = record.a;
                        if (callback != null)
                        {
                            // Delivery happens only if removing the key from that collection
                            // succeeds, so a second run for the same key does not deliver again
                            // unless the key is added back. Either way the method returns without
                            // storing the result.
                            if (registry.d.remove(key))
                            {
                                ((L_2) callback).b(result);
                            }
                            return;
                        }
                    }
                    // This is reached when no record or no callback exists for the key. The result
                    // is then stored under the key after the key is removed from another
                    // collection.
                    registry.g.remove(key);
                    registry.f.put(key, result);
                }
                return;
            }
            case 1:
            {
                androidx.activity.result.h_2 registry = (i_2) c;
                // The SendIntentException from d travels as an extra on an intent with the
                // INTENT_SENDER_REQUEST action. That intent is then handed on together with b and
                // 0.
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                (IntentSender.SendIntentException) d);
                registry.a(b, 0, intent);
                return;
            }
            case 2:
            {
                // Report the current grant state of each requested permission
                String[] permissions = (String[]) d;
                int[] results = new int[permissions.length];
                Activity activity = (Activity) c;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = permissions.length;
                for (int i = 0; i < length; i++)
                {
                    // Each entry is PERMISSION_GRANTED or PERMISSION_DENIED as checked at this
                    // moment for this package, so no prompt is shown. The results line up index by
                    // index with the permissions array.
                    results[i] = packageManager.checkPermission(permissions[i], packageName);
                }
                ((PermissionResultListener) activity).onRequestPermissionsResult(b, permissions, results);
                return;
            }
            case 3:
            {
                StateListener listener = (StateListener) ((ListenerHolder) d).listener;
                // A holder with no listener makes this a no-op. Otherwise the listener receives b
                // as the new state.
                if (listener != null)
                {
                    listener.onStateChanged(b);
                }
                return;
            }
            case 4:
            {
                // This is the private copy made by the list constructor.
                List callbacks = (List) d;
                int size = callbacks.size();
                // Callbacks fire only when b is 1, and any other value leaves them untouched.
                if (b == 1)
                {
                    for (int i = 0; i < size; i++)
                    {
                        ((androidx.emoji2.text.j_2) callbacks.get(i)).a();
                    }
                }
                return;
            }
            case 5:
            {
                // The listener list is read from a shared singleton when the task runs, not when
                // it is built, so listeners registered in between are notified too.
                List listeners = (List) com.bytedance.pangle.o_2.a().b;
                if (listeners != null && listeners.size() > 0)
                {
                    for (ZeusPluginStateListener listener : (List<ZeusPluginStateListener>) listeners)
                    {
                        String pluginName = (String) d;
                        // A null or empty plugin name is reported as "UNKNOWN". The arguments in c
                        // are forwarded unchanged to every listener.
                        if (TextUtils.isEmpty(pluginName))
                        {
                            pluginName = "UNKNOWN";
                        }
                        listener.onPluginStateChange(pluginName, b, (Object[]) c);
                    }
                }
                return;
            }
            case 6:
            {
                // The entry is removed from a static collection before the view's visibility is
                // set to b, for example 8 for View.GONE.
                com.bytedance.scene.group.i_2.f.remove(((com.bytedance.scene.group.f_2) c).a);
                ((View) d).setVisibility(b);
                return;
            }
            case 7:
                ((BottomSheetBehavior) c).J((View) d, b, false);
                return;
            case 8:
            {
                // Drop a request from a cache entry, release the entry once it has no requests left
                // and purge entries that have been released for more than five minutes
                DownloadDispatcher dispatcher = ((DispatchManager) c).dispatcher;
                String key = (String) d;
                // A null or empty key, or a key with no active entry, ends the task without
                // touching anything, and the periodic purge below is skipped as well.
                if (!TextUtils.isEmpty(key))
                {
                    ConcurrentHashMap activeEntries = dispatcher.activeEntries;
                    CacheEntry entry = (CacheEntry) activeEntries.get(key);
                    if (entry != null)
                    {
                        CacheEntryImpl impl = (CacheEntryImpl) entry;
                        ConcurrentHashMap requests = impl.requests;
                        int requestId = b;
                        // Request id 0 drops every request on the entry, while any other id
                        // removes just that one.
                        if (requestId == 0)
                        {
                            requests.clear();
                        }
                        else
                        {
                            requests.remove(Integer.valueOf(requestId));
                        }
                        boolean empty = requests.isEmpty();
                        CopyOnWriteArrayList releasedEntries = dispatcher.releasedEntries;
                        CacheRequestState state = impl.state;
                        // Releasing the last request does several things: it deactivates the
                        // entry, stamps releaseTime for the purge, cancels any unfinished
                        // AsyncTask with interruption, reports a pending request with code 2, and
                        // clears queued handler messages and references.
                        if (empty)
                        {
                            impl.active = false;
                            impl.releaseTime = System.currentTimeMillis();
                            if (impl.downloadInfo != null)
                            {
                                ConfigLoader.getInstance(Globals.getContext());
                                DownloadRegistry.release(impl.downloadInfo.getId());
                            }
                            AsyncTask task = impl.task;
                            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED)
                            {
                                impl.task.cancel(true);
                            }
                            DownloadInfo info = impl.downloadInfo;
                            state.running = false;
                            PendingRequest pending = state.pending;
                            if (pending != null)
                            {
                                EventReporter.report(((CacheRequestState) pending.state).tag, 2, info);
                                state.pending = null;
                            }
                            JSONObject config = Globals.config;
                            impl.handler.removeCallbacksAndMessages(null);
                            impl.callback = null;
                            impl.downloadInfo = null;
                            // The entry is added to the released list before it leaves the active
                            // map, so it sits in at least one of the two at every step of this
                            // sequence.
                            releasedEntries.add(entry);
                            activeEntries.remove(key);
                        }
                        else if (requests.size() == 1 && requests.containsKey(Integer.MIN_VALUE))
                        {
                            // When the only request left has the Integer.MIN_VALUE id, the entry
                            // stays active, but its pending request is still reported with code 2
                            // and cleared, just as on release.
                            DownloadInfo info = impl.downloadInfo;
                            PendingRequest pending = state.pending;
                            if (pending != null)
                            {
                                EventReporter.report(((CacheRequestState) pending.state).tag, 2, info);
                                state.pending = null;
                            }
                        }
                        long now = System.currentTimeMillis();
                        // The purge runs at most once every 300000 ms (five minutes) per
                        // dispatcher, and only when a request removal reaches this point.
                        if (now - dispatcher.lastCleanupTime >= 300000L)
                        {
                            dispatcher.lastCleanupTime = now;
                            if (!releasedEntries.isEmpty())
                            {
                                long cleanupTime = System.currentTimeMillis();
                                ArrayList expired = new ArrayList<>();
                                for (CacheEntry released : (CopyOnWriteArrayList<CacheEntry>) releasedEntries)
                                {
                                    CacheEntryImpl releasedImpl = (CacheEntryImpl) released;
                                    // An entry is purged only if it is inactive and was released
                                    // strictly more than 300000 ms ago. Released at t=0, it
                                    // survives a check at t=300000 and goes at t=300001. Its stats
                                    // keyed by entryId are removed with it.
                                    if (releasedImpl.active || cleanupTime - releasedImpl.releaseTime <= 300000L)
                                    {
                                        continue;
                                    }
                                    StatsStore stats = StatsHolder.instance;
                                    long entryId = releasedImpl.entryId;
                                    stats.timings.remove(Long.valueOf(entryId));
                                    stats.counters.remove(Long.valueOf(entryId));
                                    stats.records.remove(Long.valueOf(entryId));
                                    expired.add(released);
                                }
                                // Expired entries are collected first and removed in one removeAll
                                // call. The copy-on-write iterator works on a snapshot, so the
                                // loop never sees these removals.
                                if (!expired.isEmpty())
                                {
                                    releasedEntries.removeAll(expired);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 9:
                // Exceptions thrown by the callback are caught and printed, so they do not escape
                // run() to the executing thread.
                try
                {
                    ((BatchCallback) c).onResult(b, (List) d);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return;
            case 10:
            {
                // Download an icon and decode it scaled down to about 44dp
                InputStream input = null;
                ByteArrayOutputStream buffer = null;
                ByteArrayInputStream boundsInput = null;
                ByteArrayInputStream bitmapInput = null;
                try
                {
                    // A null response ends the task with no icon stored. The finally block still
                    // runs, with every stream null.
                    BodyResponse response = Platform.request(true, 0, (String) d, null, null, 0, false, null);
                    if (response == null)
                    {
                        return;
                    }
                    input = response.getBody();
                    buffer = new ByteArrayOutputStream();
                    byte[] bytes = new byte[1024];
                    // The whole body is buffered in memory in 1024-byte chunks, because decoding
                    // needs two passes over the same data.
                    while (true)
                    {
                        int read = input.read(bytes);
                        if (read <= -1)
                        {
                            break;
                        }
                        buffer.write(bytes, 0, read);
                    }
                    buffer.flush();
                    // Two separate streams over the same bytes are needed, because the bounds-only
                    // pass consumes the first one.
                    boundsInput = new ByteArrayInputStream(buffer.toByteArray());
                    bitmapInput = new ByteArrayInputStream(buffer.toByteArray());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(boundsInput, null, options);
                    // The target edge is 44dp converted to pixels and rounded. At density 3.0 this
                    // gives (int)(132 + 0.5) = 132.
                    int targetSize = (int) (44.0F * Platform.getContext().getResources().getDisplayMetrics().density
                            + 0.5F);
                    int outWidth = options.outWidth;
                    int sampleSize;
                    // An image within the target on both sides decodes at full size. Otherwise the
                    // smaller of the two rounded ratios is used: 512x400 against 132 gives min(4,
                    // 3) = 3, which BitmapFactory lowers to the power of two 2. A very flat image
                    // can yield 0, which the decoder treats as 1.
                    if (outWidth <= targetSize && options.outHeight <= targetSize)
                    {
                        sampleSize = 1;
                    }
                    else
                    {
                        float size = targetSize;
                        sampleSize = Math.min(Math.round(outWidth / size), Math.round(options.outHeight / size));
                    }
                    options.inSampleSize = sampleSize;
                    options.inJustDecodeBounds = false;
                    // The decode result is stored under key b. If decoding fails, that result is
                    // null.
                    Bitmap bitmap = BitmapFactory.decodeStream(bitmapInput, null, options);
                    ((IconLoader) c).icons.put(b, bitmap);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    // Every stream opened so far is closed, however the try block ended, including
                    // the early return.
                    StreamUtils.closeQuietly(input, buffer, boundsInput, bitmapInput);
                }
                return;
            }
            case 11:
            {
                // Notify listeners that a downloaded package is ready to install
                DownloadNotificationHandler handler = AnalyticsHub.getInstance().notificationHandler;
                ConfigLoader.getInstance((Context) d);
                DownloadInfo info = (DownloadInfo) c;
                InstallListener listener = DownloadRegistry.getInstallListener(info.getId());
                // With neither a notification handler nor an install listener there is nobody to
                // notify, so the file is not even checked.
                if (handler != null || listener != null)
                {
                    // A missing file or a null package info ends the task quietly, and exceptions
                    // raised while reading the file are caught and printed.
                    File file = new File(info.savePath, info.name);
                    if (file.exists())
                    {
                        try
                        {
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(info, file);
                            if (packageInfo != null)
                            {
                                // A b of 1 forces the package name parsed from the file. Any other
                                // b prefers a non-empty targetPackageName, so b=0 with target
                                // "a.b" reports "a.b" even if the file declares something else.
                                String packageName = b != 1 && !TextUtils.isEmpty(info.targetPackageName)
                                        ? info.targetPackageName
                                        : packageInfo.packageName;
                                // The handler and the listener are notified independently, and
                                // either one may be absent.
                                if (handler != null)
                                {
                                    int id = info.getId();
                                    long timestamp = info.timestamp;
                                    handler.handleNotificationAction(id, 1);
                                }
                                if (listener != null)
                                {
                                    listener.onInstallEvent(1, info, packageName, "");
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            default:
            {
                // Update a download row, waiting briefly while this thread holds the database lock
                int id = b;
                ContentValues values = (ContentValues) d;
                SQLiteDatabase database = DownloadDatabase.database;
                try
                {
                    int retries = 10;
                    // The lock check comes first and short-circuits, so an unlocked database costs
                    // no sleep. While the lock is held, retries counts 9 down to 0, giving at most
                    // ten 5 ms sleeps (about 50 ms) before the update is attempted anyway.
                    while (DownloadDatabase.database.isDbLockedByCurrentThread() && --retries >= 0)
                    {
                        try
                        {
                            Thread.sleep(5L);
                        }
                        catch (Throwable e)
                        {
                            e.printStackTrace();
                        }
                    }
                    try
                    {
                        // Failures here and in the waiting loop are printed and swallowed, so a
                        // failed update leaves no trace beyond the log.
                        DownloadDatabase.database.update("downloader", values, "_id = ? ", new String[]{String.valueOf(id)});
                    }
                    catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Fixes mode 11. The Context goes into d and the target, which run() casts to DownloadInfo,
     * goes into c.
     */
    public h_2(Context context, Object target, int value)
    {
        a = 11;
        d = context;
        c = target;
        b = value;
    }

    /**
     * Wraps a single callback in a one-element list for mode 4. A null callback throws
     * NullPointerException before the list constructor runs.
     */
    public h_2(androidx.emoji2.text.j_2 callback, int value)
    {
        this(Arrays.asList(new androidx.emoji2.text.j_2[]{
                Objects.requireNonNull(callback, "initCallback cannot be null")}), value, null);
    }

    /**
     * Generic constructor that takes the mode explicitly. Nothing checks that the mode matches the
     * object types; run() only finds out when it casts them.
     */
    public h_2(Object target, int value, Object payload, int mode)
    {
        a = mode;
        c = target;
        b = value;
        d = payload;
    }

    /**
     * Sets the same fields as the previous constructor, with the payload placed before the value,
     * so callers must follow the order of the overload they pick.
     */
    public h_2(Object target, Object payload, int value, int mode)
    {
        a = mode;
        c = target;
        d = payload;
        b = value;
    }

    /**
     * Fixes mode 5. The plugin name goes in d, the state value in b and the listener arguments in
     * c.
     */
    public h_2(String pluginName, int value, Object[] args)
    {
        a = 5;
        d = pluginName;
        b = value;
        c = args;
    }

    /**
     * Fixes mode 4 and copies the list into a new ArrayList, so later changes to the caller's list
     * do not affect which callbacks run.
     */
    public h_2(List list, int value, Throwable error)
    {
        a = 4;
        if (list == null)
        {
            throw new NullPointerException("initCallbacks cannot be null");
        }
        d = new ArrayList<>(list);
        b = value;
        c = error;
    }
}
