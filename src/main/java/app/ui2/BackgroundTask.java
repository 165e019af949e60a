/*
 * Runs one deferred job chosen by kind, reading its inputs from the owner and from three extra
 * slots fixed at construction. Among the jobs are: closing an open submenu holder before acting on
 * a nested item, finishing a transition overlay, detaching a scene observer, and fanning session
 * or download events out to listeners. Others load the download table into two caches, wait for a
 * cache service connection, push a progress update to two listener sets, and deliver a resolved
 * address list. Each case casts the slots to the types its job needs, so the creator must pass
 * objects that match the chosen kind.
 */
package app.ui2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.p0_2;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import B4.CallbackAdapter;
import B4.DownloadDatabase2;
import B4.ISqlDownloadCacheAidl;
import B4.SqlCacheServiceConnection;
import F4.ProgressListener;
import G4.AppContext;
import I4.ErrorResult;
import J4.TaskCallback;
import K0.ViewHelper;
import K4.SettingsStore;
import M2.SceneObserver;
import M4.Constants;
import N4.TaskStore;
import O4.DownloadInfo;
import P4.DnsCacheEntry;
import V3.Extra;
import V3.Request;
import V3.Session;
import W3.ActionListener;
import app.download3.DownloadDispatcher;
import ui.TaggedHolder;
import download.pause.PauseCheckRegistry;
import app.media.MediaServiceHub;
import app.download5.AppHelper;
import app.transition.SharedAxisTransition;

public final class BackgroundTask implements Runnable {
    /**
     * Cases 0 to 8 each have their own branch; every other value falls to the address-callback
     * branch.
     */
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MenuItemHolder holder = (MenuItemHolder) this.first;
                // A null holder skips the close step, but the item check below still runs.
                if (holder != null) {
                    TaggedHolder taggedHolder = (TaggedHolder) this.owner;
                    ((DropdownPopup) taggedHolder.popup).suppressClose = true;
                    holder.menu.close(false);
                    ((DropdownPopup) taggedHolder.popup).suppressClose = false;
                }
                MenuItem item = (MenuItem) this.second;
                // The action runs only for an item that is enabled and has a submenu; any other
                // item leaves this job with no further effect.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuContainer) this.third).performItemAction(item, null, 4);
                }
                return;
            }
            case 1: {
                p0_2.g((Rect) this.third, (View) this.second);
                return;
            }
            case 2: {
                View view = (View) this.first;
                // Both views are reset before the first one leaves the scene root overlay. The
                // completion runnable runs last, after that cleanup.
                ViewHelper.resetViewState(view);
                ViewHelper.resetViewState((View) this.second);
                ((SharedAxisTransition) this.owner).sceneRoot.getOverlay().remove(view);
                ((Runnable) this.third).run();
                return;
            }
            case 3: {
                com.bytedance.scene.navigation.g_2 operation = (com.bytedance.scene.navigation.g_2) this.owner;
                PauseCheckRegistry registry = operation.c.g;
                SceneObserver observer = (SceneObserver) this.first;
                // The observer is removed from the registry before the completion runnable runs.
                registry.observers.remove(observer);
                com.bytedance.scene.h_2 scene = ((com.bytedance.scene.navigation.m_2) this.second).a;
                // Only scenes of type j_2 are passed, together with their runtime class, to the
                // navigation scene's w.c call; other scene types skip this step.
                if (scene instanceof com.bytedance.scene.group.j_2) {
                    com.bytedance.scene.navigation.e_2 navigationScene = operation.c.a;
                    com.bytedance.scene.group.j_2 groupScene = (com.bytedance.scene.group.j_2) scene;
                    navigationScene.w.c(groupScene.getClass(), groupScene);
                }
                ((Runnable) this.third).run();
                return;
            }
            case 4: {
                // An entry may be an ActionListener held directly or wrapped in a SoftReference.
                // Any other entry, or a reference whose referent is cleared or of another type, is
                // skipped.
                for (Object listener : ((DownloadDispatcher) this.owner).listeners) {
                    boolean direct = listener instanceof ActionListener;
                    Object extra = this.third;
                    Object request = this.second;
                    Object session = this.first;
                    if (!direct) {
                        if (!(listener instanceof SoftReference)) {
                            continue;
                        }
                        SoftReference reference = (SoftReference) listener;
                        if (!(reference.get() instanceof ActionListener)) {
                            continue;
                        }
                        listener = reference.get();
                    }
                    ((ActionListener) listener).onSessionEvent((Session) session, (Request) request, (Extra) extra);
                }
                return;
            }
            case 5: {
                // Same listener walk as kind 4, but it delivers a download event carrying the
                // info, error result and message.
                for (Object listener : ((DownloadDispatcher) this.owner).listeners) {
                    boolean direct = listener instanceof ActionListener;
                    Object message = this.third;
                    Object errorResult = this.second;
                    Object info = this.first;
                    if (!direct) {
                        if (!(listener instanceof SoftReference)) {
                            continue;
                        }
                        SoftReference reference = (SoftReference) listener;
                        if (!(reference.get() instanceof ActionListener)) {
                            continue;
                        }
                        listener = reference.get();
                    }
                    ((ActionListener) listener).onDownloadEvent((DownloadInfo) info, (ErrorResult) errorResult, (String) message);
                }
                return;
            }
            case 6: {
                DownloadDatabase2 downloadDatabase2 = (DownloadDatabase2) this.owner;
                SQLiteDatabase current = DownloadDatabase2.database;
                // If ensureInit still leaves the static database null, the whole load is skipped:
                // no cache is filled, no tasks resume and onInitFinished is not called.
                downloadDatabase2.ensureInit();
                if (DownloadDatabase2.database != null) {
                    MediaServiceHub hub = AppContext.getMediaServiceHub();
                    // pending collects rows whose status or id changes, keyed by the id the row
                    // was read with, and is handed to syncCaches.
                    SparseArray pending = new SparseArray<>();
                    // The two invalid lists are filled in step and used in the finally block, even
                    // after a read failure.
                    ArrayList invalidIds = new ArrayList<>();
                    ArrayList invalidInfos = new ArrayList<>();
                    Cursor cursor = null;
                    try {
                        cursor = DownloadDatabase2.database.rawQuery("SELECT * FROM downloader", null);
                        while (cursor.moveToNext()) {
                            DownloadInfo info = new DownloadInfo(cursor);
                            info.initialStatus = info.readStatus();
                            int status = info.getStatus();
                            // Rows in status 4, 3, -1, 5 or 8, and rows in 1 or 2 that already
                            // have bytes, are moved to -5. For example, status 2 with 1024 bytes
                            // becomes -5, while status 1 with 0 bytes keeps its status.
                            if (status == 4 || status == 3 || status == -1 || status == 5 || status == 8
                                    || (status == 1 || status == 2) && info.getCurBytes() > 0L) {
                                info.setStatus(-5);
                                // The setting defaults to true when absent, so rows changed to -5
                                // are queued unless it is explicitly false.
                                if (SettingsStore.global.getBoolean("status_not_update_to_db", true)) {
                                    pending.put(info.getId(), info);
                                }
                            }
                            // leaving this block marks the entry as invalid
                            check: {
                                // A row with an empty save path or name falls out of the block
                                // into the invalid lists.
                                if (!TextUtils.isEmpty(info.savePath) && !TextUtils.isEmpty(info.name)) {
                                    boolean waiting;
                                    // Status 1 with no bytes counts as waiting. Such a row is not
                                    // reset and never reaches the first cache, so it ends in the
                                    // invalid lists.
                                    if (info.getStatus() == 1 && info.getCurBytes() <= 0L) {
                                        waiting = true;
                                    } else {
                                        // Other rows are reset unless their status is -3 or 11, or
                                        // keepsStatus() is true.
                                        if (info.getStatus() != -3 && info.getStatus() != 11 && !info.keepsStatus()) {
                                            info.resetStatus();
                                        }
                                        waiting = false;
                                    }
                                    // Status 11 is rewritten to -5 only after the reset check, so
                                    // those rows skip the reset.
                                    if (info.getStatus() == 11) {
                                        info.setStatus(-5);
                                    }
                                    int currentStatus = info.getStatus();
                                    String savePath = info.savePath;
                                    String name = info.name;
                                    // For status -3, the file on disk is checked. If it is
                                    // missing, the row becomes invalid when flag 33554432 is
                                    // enabled; otherwise clearSuccess() is called and the row is
                                    // kept.
                                    if (currentStatus == -3) {
                                        if (!Constants.fileExists(savePath, name)) {
                                            if (AppHelper.isEnabled(33554432)) {
                                                break check;
                                            }
                                            info.clearSuccess();
                                        }
                                    } else {
                                        String tag = Constants.TAG;
                                    }
                                    if (!waiting) {
                                        int id = info.getId();
                                        int newId;
                                        // The id is recomputed from the url and save path, and
                                        // becomes 0 when there is no media hub. If it differs from
                                        // the stored id, the row takes the new id and is queued in
                                        // pending under the old one.
                                        if (hub != null) {
                                            newId = MediaServiceHub.computeId(info.url, info.savePath);
                                        } else {
                                            newId = 0;
                                        }
                                        if (newId != id) {
                                            info.id = newId;
                                            pending.put(id, info);
                                        }
                                        ((SparseArray) this.first).put(info.getId(), info);
                                        continue;
                                    }
                                }
                            }
                            invalidIds.add(Integer.valueOf(info.getId()));
                            invalidInfos.add(info);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    } finally {
                        Constants.closeQuietly(cursor);
                        DownloadDatabase2.removeInvalid(downloadDatabase2, invalidInfos);
                        DownloadDatabase2.syncCaches(downloadDatabase2, invalidInfos, invalidIds, pending,
                                (SparseArray) this.first, (SparseArray) this.second);
                        try {
                            ArrayList removedIds = new ArrayList<>();
                            if ((SparseArray) this.first != null) {
                                // Key 0 is skipped. Any other entry that is not retained is
                                // dropped from both caches. With flag 8192 enabled, entries in
                                // status -3 stay, so a non-retained -3 entry is removed only when
                                // the flag is off.
                                for (int i = 0; i < ((SparseArray) this.first).size(); i++) {
                                    int keyAt = ((SparseArray) this.first).keyAt(i);
                                    if (keyAt != 0) {
                                        DownloadInfo cached = (DownloadInfo) ((SparseArray) this.first).get(keyAt);
                                        if (AppHelper.isEnabled(8192)) {
                                            if (cached != null && !cached.isRetained() && cached.getStatus() != -3) {
                                                removedIds.add(Integer.valueOf(cached.getId()));
                                                ((SparseArray) this.second).remove(cached.getId());
                                            }
                                        } else if (cached != null && !cached.isRetained()) {
                                            removedIds.add(Integer.valueOf(cached.getId()));
                                            ((SparseArray) this.second).remove(cached.getId());
                                        }
                                    }
                                }
                                // Removal from the first cache waits for this second loop because
                                // removing entries during the keyAt walk would shift the indices
                                // and skip entries.
                                for (Integer removedId : (ArrayList<Integer>) removedIds) {
                                    ((SparseArray) this.first).remove(removedId);
                                }
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        } finally {
                            // Resuming tasks and onInitFinished run even if the pruning throws.
                            // resumed is set only when a task store was supplied.
                            TaskStore store = (TaskStore) this.third;
                            if (store != null) {
                                store.resumeTasks();
                                downloadDatabase2.resumed = true;
                            }
                            downloadDatabase2.onInitFinished((SparseArray) this.first, (SparseArray) this.second);
                        }
                    }
                }
                return;
            }
            case 7: {
                SqlCacheServiceConnection sqlCacheServiceConnection = (SqlCacheServiceConnection) this.owner;
                sqlCacheServiceConnection.registerCallback(new CallbackAdapter(this));
                // timedOut stays false if await throws, so an interrupted wait is handled like a
                // connection that arrived in time.
                boolean timedOut = false;
                try {
                    timedOut = !sqlCacheServiceConnection.connectLatch.await(5000L, TimeUnit.MILLISECONDS);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // After a timeout, the pending connect future is cancelled with interruption.
                // initialize() is still tried on whatever service is set.
                if (timedOut) {
                    Future future = sqlCacheServiceConnection.connectFuture;
                    if (future != null) {
                        future.cancel(true);
                    }
                }
                try {
                    ISqlDownloadCacheAidl aidl = sqlCacheServiceConnection.service;
                    if (aidl != null) {
                        aidl.initialize();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Tasks are resumed here only after a timeout.
                if (timedOut) {
                    TaskStore store = (TaskStore) this.third;
                    if (store != null) {
                        store.resumeTasks();
                    }
                }
                return;
            }
            case 8: {
                SparseArray listeners = (SparseArray) this.first;
                if (listeners != null) {
                    // Each listener set is walked while holding that set's own monitor. The first
                    // set is notified even when the info is null.
                    synchronized (listeners) {
                        for (int i = 0; i < ((SparseArray) this.first).size(); i++) {
                            int keyAt = ((SparseArray) this.first).keyAt(i);
                            ProgressListener listener = (ProgressListener) ((SparseArray) this.first).get(keyAt);
                            if (listener != null) {
                                listener.onUpdate((DownloadInfo) this.second);
                            }
                        }
                    }
                }
                DownloadInfo info = (DownloadInfo) this.second;
                // The second set is notified only for a non-null info whose canNotify() is true.
                if (info != null && info.canNotify()) {
                    SparseArray otherListeners = (SparseArray) this.third;
                    if (otherListeners != null) {
                        synchronized (otherListeners) {
                            for (int i = 0; i < ((SparseArray) this.third).size(); i++) {
                                int keyAt = ((SparseArray) this.third).keyAt(i);
                                ProgressListener listener = (ProgressListener) ((SparseArray) this.third).get(keyAt);
                                if (listener != null) {
                                    listener.onUpdate((DownloadInfo) this.second);
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                TaskCallback callback = (TaskCallback) this.first;
                if (callback != null) {
                    String host = (String) this.second;
                    DnsCacheEntry entry = (DnsCacheEntry) this.third;
                    // A missing cache entry still triggers the callback, with a null address list.
                    callback.onResolved(host, entry != null ? entry.addresses : null);
                }
                return;
            }
        }
    }
}
