/*
 * Builds the download and ad-handling runtime once per manager. The constructor stores the
 * application context globally and wires a connection monitor, a notification handler and a
 * main-thread task dispatcher into the shared AnalyticsHub. On the first construction only, it
 * also initialises AppContext, schedules resumption of pending downloads and registers system
 * broadcast receivers. It then adds a network listener, creates the shared executor pool if absent
 * and loads the app-link config. getInstance and getAdService are lazy, double-checked accessors,
 * and getByName looks up download info through AnalyticsHub using the global context.
 */
package app.download3;

import app.reflect.AppUtils;
import app.download.task.DownloadInfo;
import app.download4.AdGlobals;
import app.download2.RetryScheduler;
import app.download2.DownloadManager;
import app.media.MediaServiceHub;
import app.install.AnalyticsHub;
import app.install.SystemEventReceiver;
import app.download.notify.DownloadNotificationHandler;
import app.holder.ResultHolder;

import app.mime.AppInfo;
import app.core.AppContext;
import app.core.ConfigLoader;
import app.core.DownloadTaskRegistry;
import app.records.DownloadRecordStore;
import app.prefs.AppPreferences;
import app.network.ConnectionMonitor;
import app.network.NetworkStateListener;
import app.pool.ExecutorPool;
import app.pool.PoolSlot;
import app.service.AdService;
import app.settings.SettingsStore;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public final class AdManager {
    /**
     * Volatile so the unlocked null check in getInstance sees an instance published by another
     * thread.
     */
    public static volatile AdManager instance;
    public final DownloadDispatcher dispatcher = DownloadDispatcher.getInstance();
    public final MediaServiceHub eventLogger = new MediaServiceHub();
    /**
     * Filled lazily by getAdService with the shared LandingActions singleton.
     */
    public LandingActions adService;
    public final AppLinkCallback config;
    /**
     * Wall-clock time in milliseconds at which this manager was created.
     */
    public long startTime = System.currentTimeMillis();

    public AdManager(Context context) {
        JSONObject conf = AdGlobals.config;
        // Both the context and its application context must be non-null; only the application
        // context is kept, in AdGlobals.
        if (context == null || context.getApplicationContext() == null) {
            throw new IllegalArgumentException("Context is null");
        }
        AdGlobals.appContext = context.getApplicationContext();
        ConfigLoader.getInstance(AdGlobals.getContext());
        DownloadRecordStore.instance.init();

        AnalyticsHub hub = AnalyticsHub.getInstance();
        Context ctx = AdGlobals.getContext();
        ConnectionMonitor mon = new ConnectionMonitor();
        DownloadNotificationHandler notifier = new DownloadNotificationHandler(context, 1);
        TaskDispatcher taskDisp = new TaskDispatcher();
        // The task dispatcher posts its work to the main thread's looper.
        taskDisp.handler = new Handler(Looper.getMainLooper());
        hub.connectionMonitor = mon;
        hub.notifier = notifier;
        hub.taskDispatcher = taskDisp;

        // One-time block guarded by AnalyticsHub.initialized, which is set at its end even when
        // receiver registration failed, so every later manager skips all of it.
        if (ctx != null && !AnalyticsHub.initialized) {
            String oldMime = AppInfo.mimeType;
            // The literal is non-empty, so the APK MIME type is always assigned here.
            if (!TextUtils.isEmpty("application/vnd.android.package-archive")) {
                AppInfo.mimeType = "application/vnd.android.package-archive";
            }
            AppContext.init(ctx);
            AppPreferences prefs = new AppPreferences();
            synchronized (AppContext.class) {
                AppContext.preferences = prefs;

                // resume pending downloads after a short delay
                if (AppContext.downloader instanceof DownloadManager) {
                    DownloadManager dm = (DownloadManager) AppContext.downloader;
                    // Message 1 reaches the download manager's handler after 4000 ms when
                    // task_resume_delay is true, otherwise after 1000 ms; nothing is sent when the
                    // downloader is not a DownloadManager.
                    long delay = SettingsStore.instance.getBoolean("task_resume_delay", false) ? 4000L : 1000L;
                    Handler h = dm.handler;
                    h.sendMessageDelayed(h.obtainMessage(1), delay);
                }
            }

            if (!AnalyticsHub.receiverRegistered) {
                // An existing receiver is reused; only a newly created one gets a main-thread
                // handler.
                if (hub.receiver == null) {
                    SystemEventReceiver recv = new SystemEventReceiver();
                    recv.handler = new Handler(Looper.getMainLooper());
                    hub.receiver = recv;
                }
                // listen for connectivity, boot, download, package and media events
                try {
                    IntentFilter filter1 = new IntentFilter();
                    filter1.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    filter1.addAction("android.intent.action.BOOT_COMPLETED");
                    filter1.addAction("android.ss.intent.action.DOWNLOAD_COMPLETE");

                    IntentFilter filter2 = new IntentFilter();
                    filter2.addAction("android.intent.action.PACKAGE_ADDED");
                    filter2.addAction("android.intent.action.PACKAGE_REPLACED");
                    // Package broadcasts carry a package: URI, so without this data scheme the
                    // filter would not match them.
                    filter2.addDataScheme("package");

                    IntentFilter filter3 = new IntentFilter();
                    filter3.addAction("android.intent.action.MEDIA_MOUNTED");
                    // Media-mounted broadcasts carry a file: URI, so this filter needs the file
                    // scheme to match.
                    filter3.addDataScheme("file");

                    Context appCtx = AppContext.getContext();
                    SystemEventReceiver r = hub.receiver;
                    appCtx.registerReceiver(r, filter1);
                    AppContext.getContext().registerReceiver(hub.receiver, filter2);
                    AppContext.getContext().registerReceiver(hub.receiver, filter3);
                    // Set only after all three registrations succeed; an exception is printed and
                    // leaves the flag false.
                    AnalyticsHub.receiverRegistered = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            RetryScheduler.callback = new ResultHolder(22, hub);
            AnalyticsHub.initialized = true;
        }

        NetworkStateListener netListener = new NetworkStateListener();
        AnalyticsHub.getInstance().networkListener = netListener;
        ConfigLoader.getInstance(context);
        DownloadTaskRegistry.getInstance();
        ArrayList<Object> list = AppContext.activityListeners;
        // The shared listener list is changed under its own lock, and the listener is added only
        // if no equal one is present.
        synchronized (list) {
            if (!list.contains(netListener)) {
                list.add(netListener);
            }
        }
        AnalyticsHub.getInstance().getClass();
        ConfigLoader.getInstance(AppContext.getContext());
        AppContext.mediaServiceHub = new MediaServiceHub();
        AnalyticsHub hub2 = AnalyticsHub.getInstance();
        // Double-checked creation of the shared pool with two slots, built fully before it is
        // stored in ExecutorPool.instance.
        if (ExecutorPool.instance == null) {
            synchronized (ExecutorPool.class) {
                if (ExecutorPool.instance == null) {
                    ExecutorPool pool = new ExecutorPool();
                    ArrayList<PoolSlot> slots = new ArrayList<>();
                    pool.slots = slots;
                    slots.add(new PoolSlot(1));
                    slots.add(new PoolSlot(0));
                    ExecutorPool.instance = pool;
                }
            }
        }
        hub2.pool = ExecutorPool.instance;
        this.config = AppLinkCallback.create();
    }

    /**
     * Returns null for a null or empty name without touching AnalyticsHub; otherwise the lookup
     * uses the global application context.
     */
    public static DownloadInfo getByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        AnalyticsHub hub = AnalyticsHub.getInstance();
        Context context = AdGlobals.getContext();
        return AnalyticsHub.findInfo(context, name);
    }

    /**
     * Does not assign instance itself: when it is null, it posts a background task built from the
     * context and returns the current value, which can still be null right after the post.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    AppUtils.postToDefaultQueue(new BackgroundTask(1, context));
                }
            }
        }
        return AdManager.instance;
    }

    /**
     * Creates the LandingActions singleton once under its class lock and points its handler at the
     * manager returned by getInstance, which may be null at that moment. The result is then cached
     * in adService.
     */
    public final AdService getAdService() {
        if (this.adService == null) {
            if (LandingActions.instance == null) {
                synchronized (LandingActions.class) {
                    if (LandingActions.instance == null) {
                        LandingActions svc = new LandingActions();
                        svc.handler = AdManager.getInstance(AdGlobals.getContext());
                        LandingActions.instance = svc;
                    }
                }
            }
            this.adService = LandingActions.instance;
        }
        return this.adService;
    }
}
