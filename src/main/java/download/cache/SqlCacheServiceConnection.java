/*
 * Binds to a download cache service and forwards cache reads and writes to it. onServiceConnected
 * turns the binder into an ISqlDownloadCacheAidl, either the same-process interface or a
 * SqlDownloadCacheProxy around the remote binder, stores it in service and submits a follow-up
 * TaskRunnable; onServiceDisconnected clears it again. Most other methods read service once,
 * return null or false or skip the write when it is null, and print and swallow any
 * RemoteException. registerCallback registers at once when bound and otherwise parks the callback
 * in pendingCallback.
 */
package download.cache;

import downloader.CacheCallbacks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import downloader.AppContext;
import app.download.task.ChildTask;
import app.download.task.DownloadInfo;
import app.download2.TaskStore;
import app.ui2.BackgroundTask;
import app.task.TaskRunnable;
import app.download4.CompatDelegate;

public final class SqlCacheServiceConnection implements ServiceConnection, CacheCallbacks {

    /**
     * Static, so every instance shares one flag, set in onServiceConnected and cleared in
     * onServiceDisconnected.
     */
    public static boolean connected = false;

    public CountDownLatch connectLatch;
    /**
     * Future of the TaskRunnable submitted on each connection; a later connection replaces it.
     */
    public Future connectFuture;
    public Handler handler;
    public CompatDelegate sharedConfig;
    /**
     * Removed from handler when a connection arrives, so a queued run of it does not fire once the
     * service is bound.
     */
    public ProfileFragment reconnectTask;
    /**
     * Null before the first connection, after a disconnect, or when the binder was null; each
     * forwarding method copies it into a local so the value it checks for null is the same one it
     * calls, even if a disconnect clears the field in between.
     */
    public ISqlDownloadCacheAidl service;
    /**
     * Holds only the latest callback registered while service was null; a second early
     * registration overwrites the first.
     */
    public ViewModelModule pendingCallback;
    public static int retryDelay = 0;
    public static long lastBindTime = 0;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        connected = true;
        // Cancels any reconnect attempt still queued on handler before the new binder is used.
        handler.removeCallbacks(reconnectTask);
        try {
            // 先读取 CollectStore 的静态字段（结果未使用）
            int stubState = CollectStore.state;
            // The IBinder parameter is also named service and shadows the field, hence
            // this.service for the assignment and the raw binder passed to TaskRunnable below.
            ISqlDownloadCacheAidl sqlCache;
            // A null binder leaves the field null, so every forwarding method falls back to its
            // default.
            if (service == null) {
                sqlCache = null;
            } else {
                // 同进程时直接使用本地接口，否则包装为远程代理
                IInterface localInterface = service.queryLocalInterface("com.ss.android.socialbase.downloader.db.ISqlDownloadCacheAidl");
                if (localInterface != null && localInterface instanceof ISqlDownloadCacheAidl) {
                    sqlCache = (ISqlDownloadCacheAidl) localInterface;
                } else {
                    // A binder from another process gets a fresh SqlDownloadCacheProxy that keeps
                    // the binder in its remote field.
                    SqlDownloadCacheProxy proxy = new SqlDownloadCacheProxy();
                    sqlCache = proxy;
                    proxy.remote = service;
                }
            }
            this.service = sqlCache;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Submitted after every connection on AppContext's executor, with this connection and the
        // raw binder rather than the resolved interface.
        connectFuture = AppContext.getExecutor().submit(new TaskRunnable(19, this, service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // From here on, queries return null or false and writes are dropped until the next
        // connection.
        this.service = null;
        connected = false;
    }

    public void registerCallback(ViewModelModule callback) {
        // Checking service and parking the callback happen under this object's monitor, so
        // concurrent registrations do not interleave; the forwarding methods below take no lock.
        synchronized (this) {
            ISqlDownloadCacheAidl sqlCache = service;
            if (sqlCache != null) {
                try {
                    sqlCache.C(callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                // No connection yet, so the callback is kept instead of being registered now.
                pendingCallback = callback;
            }
        }
    }

    @Override
    public boolean isAvailable() {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.e() : false;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Like every DownloadInfo lookup in this class, yields null when unbound or when the remote
     * call fails, which the caller cannot tell apart from a missing record.
     */
    @Override
    public DownloadInfo findInfo(int taskId, int startIndex) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.k(taskId, startIndex) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public DownloadInfo queryInfo(int taskId, long modifiedTime, String md5, String filePath) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.a(taskId, modifiedTime, md5, filePath) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public DownloadInfo queryOld(int taskId, long segmentId) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.p(taskId, segmentId) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public DownloadInfo queryRange(int taskId, long segmentId) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.t(taskId, segmentId) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public DownloadInfo queryWithLimit(int taskId, long limit) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.x(taskId, limit) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public DownloadInfo getInfo(int taskId) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.f(taskId) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List getSegmentList(int taskId) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.j(taskId) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always null, whether or not the service is bound; this connection never fetches segments as
     * a map.
     */
    @Override
    public Map getSegments(int taskId) {
        return null;
    }

    /**
     * Always null, regardless of connection state.
     */
    @Override
    public List getTaskList(int taskId) {
        return null;
    }

    /**
     * Writes are not queued: with no service the segments are discarded, unlike registerCallback,
     * which parks its argument.
     */
    @Override
    public void insertSegments(int taskId, List segments) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            if (sqlCache != null) {
                sqlCache.i(taskId, segments);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing; the batch data is ignored even when connected.
     */
    @Override
    public void onBatchUpdate(int taskId, Map data) {
    }

    @Override
    public void saveInfo(DownloadInfo info) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            if (sqlCache != null) {
                sqlCache.b(info);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeInfo(int taskId) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            if (sqlCache != null) {
                sqlCache.l(taskId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing; this call forwards no delete to the service.
     */
    @Override
    public void deleteCache(int taskId) {
    }

    @Override
    public void updateSegmentList(int taskId, List segments) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            if (sqlCache != null) {
                sqlCache.h(taskId, segments);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean containsInfo(DownloadInfo info) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.a(info) : false;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Dropped when unbound, and a RemoteException is only printed, so the caller is not told that
     * the insert failed.
     */
    @Override
    public void insertInfo(ChildTask task) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ISqlDownloadCacheAidl sqlCache = service;
            if (sqlCache != null) {
                sqlCache.m(task);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each byte count goes straight to the service with no batching or retry; a failed call loses
     * that update.
     */
    @Override
    public void updateBytes(int taskId, int segmentId, long bytes) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            if (sqlCache != null) {
                sqlCache.a(taskId, segmentId, bytes);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as insertInfo: dropped when unbound, and a failure is only printed.
     */
    @Override
    public void replaceInfo(ChildTask task) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ISqlDownloadCacheAidl sqlCache = service;
            if (sqlCache != null) {
                sqlCache.s(task);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateProgress(int taskId, int segmentId, int progress, long boundaryHash) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            if (sqlCache != null) {
                sqlCache.g(taskId, segmentId, progress, boundaryHash);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateStatus(int taskId, int segmentId, int status, int wasPending) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            if (sqlCache != null) {
                sqlCache.r(taskId, segmentId, status, wasPending);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public DownloadInfo getInfoById(int taskId) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.c(taskId) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public DownloadInfo getLatestInfo(int taskId) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.q(taskId) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * False when unbound, which reads the same as the record being absent.
     */
    @Override
    public boolean hasInfo(int taskId) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.o(taskId) : false;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public DownloadInfo getInfoByGroup(int group) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.e(group) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null, not an empty list, when unbound or when the remote call fails.
     */
    @Override
    public List getAllInfos() {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.d() : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List getListByName(String pkg) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.a(pkg) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List getAll() {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.c_4() : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does not touch service here; it hands this connection, both maps, the store and the code 7
     * to a BackgroundTask on AppContext's executor and returns without waiting for it to run.
     */
    @Override
    public void loadTaskCache(SparseArray groupMap, SparseArray segmentMap, TaskStore taskStoreObj) {
        AppContext.getExecutor().submit(new BackgroundTask(this, groupMap, segmentMap, taskStoreObj, 7));
    }

    /**
     * Null when unbound or on failure, like the other lookups.
     */
    @Override
    public DownloadInfo queryByDate(int taskId, long dateVal) {
        try {
            ISqlDownloadCacheAidl sqlCache = service;
            return sqlCache != null ? sqlCache.n(taskId, dateVal) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
}
