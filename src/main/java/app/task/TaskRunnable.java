/*
 * Runs one of many small deferred jobs, picked by an integer opcode, from one Runnable that can be
 * posted to handlers and executors. The constructor fixes the opcode and two operands, target and
 * payload, and run() casts them to the types its branch expects, so the poster must supply
 * matching types. The jobs cover popup menus, reflective activity stopping, list swaps, plugin
 * install from an APK, saved download records, binder and cache setup, cached queries and batched
 * task dispatch. Some branches post this same object again, and the batching branch swaps payload
 * in place. Any throwable, checked or not, leaves run() unchanged through rethrow.
 */
package app.task;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.ZeusPluginStateListener;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.pangle.util.MethodUtils;

import app.download4.AdGlobals;
import common.CacheConfig;
import app.download2.RequestRunner;
import downloadcache.CacheDeathRecipient;
import download.cache.DownloadDatabase2;
import download.cache.SqlCacheServiceConnection;
import app.download3.AppLinkCallback;
import app.download3.BackgroundTask;
import app.download3.DownloadDispatcher;
import app.download.task.ChildTask;
import app.download.task.DownloadInfo;
import app.scene.compat.ViewUtils;
import handler.HandlerTask;
import app.holder.ComponentHolder;
import recreate.AppComponent;
import recreate.RecreateCallbacks;
import app.reflect.AppUtils;
import ui.DownloadRegistry;
import ui.RetryHolder;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * One instance does one job; reposting it repeats the same branch with the same operands, apart
 * from payload in the batching branch.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run(); 0 through 24 are handled by name, and any other value takes the
     * default branch, which treats target as an Exception and payload as a Resumable.
     */
    public final int opcode;
    public final Object target;
    /**
     * Not final, because the batching branch (opcode 23) stores the next task here before it runs
     * it or posts this object again.
     */
    public Object payload;

    /**
     * Builds a job from opcode, target and payload in that order.
     */
    public TaskRunnable(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets the same three fields as the other constructor but takes them in reverse order, so
     * callers must keep payload first and opcode last here.
     */
    public TaskRunnable(Object payload, Object target, int opcode) {
        this.opcode = opcode;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Target is an OverflowPresenter and payload an OverflowMenuPopup. The menu callback is told
     * first. The popup is only shown or recorded while the presenter's menu view is attached to a
     * window. pendingOpenRunnable is cleared on every path, including when nothing was shown.
     */
    private void updateViewState() {
        OverflowPresenter holder = (OverflowPresenter) target;
        menu.MenuModel info = holder.currentMenu;
        // No current menu, or a menu with no callback, skips the notice and goes on to the popup
        // step.
        if (info != null) {
            menu.MenuCallback listener = info.callback;
            if (listener != null) {
                listener.onModeChange(info);
            }
        }
        View view = (View) holder.menuView;
        // A null window token means the view is detached, so the popup is neither shown nor stored
        // in overflowPopup.
        if (view != null && view.getWindowToken() != null) {
            menu.PopupHelper state = (OverflowMenuPopup) payload;
            // A popup that is already showing is only recorded. A hidden one is shown and recorded
            // only when it has an anchor view; with no anchor it is left unrecorded.
            if (!state.isShowing()) {
                if (state.anchorView != null) {
                    state.showPopup(0, 0, false, false);
                    holder.overflowPopup = (OverflowMenuPopup) payload;
                }
            } else {
                holder.overflowPopup = (OverflowMenuPopup) payload;
            }
        }
        holder.pendingOpenRunnable = null;
    }

    /**
     * Target is handed to the reflective stop method as its activity argument, and payload is the
     * object the method is invoked on. The method that takes a reason string is preferred, with
     * the two-argument form as a fallback. Non-runtime throwables are logged and swallowed.
     */
    private void stopActivityForRecreate() {
        try {
            Throwable runtime;
            l1: {
                Method stopMethod;
                Throwable error;
                try {
                    // Reading the static method handle sits in its own try so that a failure there
                    // takes the same paths as a failed invocation.
                    stopMethod = AppComponent.performStopWithReason;
                } catch (RuntimeException ex) {
                    runtime = ex;
                    break l1;
                } catch (Throwable ex) {
                    error = ex;
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", error);
                    return;
                }
                Object activity = target;
                try {
                    // When the reason-taking method is null, performStop is used; if that one is
                    // also null, the resulting NullPointerException is a RuntimeException
                    // subclass, so the check below drops it silently.
                    if (stopMethod != null) {
                        stopMethod.invoke(payload, activity, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    AppComponent.performStop.invoke(payload, activity, Boolean.FALSE);
                    return;
                } catch (RuntimeException ex) {
                    runtime = ex;
                    break l1;
                } catch (Throwable ex) {
                    error = ex;
                }
                Log.e("ActivityRecreator", "Exception while invoking performStopActivity", error);
                return;
            }
            // Only an exact RuntimeException whose message begins with "Unable to stop" is
            // rethrown. A subclass such as IllegalStateException, or a different message, fails
            // this check and the method returns quietly.
            if (runtime.getClass() == RuntimeException.class && runtime.getMessage() != null
                    && runtime.getMessage().startsWith("Unable to stop")) {
                throw runtime;
            }
        } catch (Throwable undeclared) {
            // Passes any throwable on unchanged; rethrow never returns.
            throw rethrow(undeclared);
        }
    }

    /**
     * Target is an f_2 and payload a v_2. Nothing changes unless field g of the holder in target's
     * field f equals target's field b; otherwise the call is a no-op.
     */
    private void dispatchDiffUpdates() {
        androidx.recyclerview.widget.f_2 diffResult = (androidx.recyclerview.widget.f_2) target;
        Object holder;
        Object holderObj = holder = diffResult.f;
        if (((androidx.recyclerview.widget.h_2) holder).g == diffResult.b) {
            androidx.recyclerview.widget.h_2 result = (androidx.recyclerview.widget.h_2) holderObj;
            List newList = (List) diffResult.d;
            androidx.recyclerview.widget.v_2 callback = (androidx.recyclerview.widget.v_2) payload;
            Runnable commit = (Runnable) diffResult.e;
            List oldList = result.f;
            // e gets the new list itself, and f gets an unmodifiable view of that same list, so
            // later changes to newList show through f while f cannot be changed directly.
            result.e = newList;
            result.f = Collections.unmodifiableList(newList);
            // The callback gets holder field a, and after that the Runnable taken from target's
            // field e is passed to holder.a.
            callback.b(result.a);
            result.a(commit);
        }
    }

    /**
     * Payload is the APK File and target the plugin package name as a String. Package name and
     * versionCode come from the APK's binary AndroidManifest.xml. If the zip cannot be opened or
     * the parse throws, the package manager's archive info is used instead. The plugin is then
     * looked up by that name and installed, and a state change is posted. Returns true only when
     * Plugin.install returns true.
     */
    public final boolean installPlugin() {
        File apkFile = (File) payload;
        axml.PackageVersion packageInfo;
        l1: {
            l2: {
                ZipFile zip;
                l3: {
                    axml.ManifestParser parser;
                    l4: {
                        l5: {
                            l6: {
                                Throwable error;
                                l7: {
                                    l8: {
                                        try {
                                            // A missing file skips both the parse and the package
                                            // manager fallback and goes straight to the failure
                                            // report.
                                            if (!apkFile.exists()) {
                                                ZeusLogger.w("Zeus/install", apkFile.getAbsolutePath() + " not exists!");
                                                break l2;
                                            }
                                            // An exception from opening the zip, reading the entry
                                            // or creating the parser leads to the package manager
                                            // fallback with no parser to close.
                                            zip = new ZipFile(apkFile);
                                        } catch (Throwable e1) {
                                            error = e1;
                                            zip = null;
                                            break l8;
                                        }
                                        ZipEntry entry;
                                        try {
                                            entry = zip.getEntry("AndroidManifest.xml");
                                            // A zip with no manifest entry is reported and treated
                                            // as failed without trying the fallback.
                                            if (entry == null) {
                                                ZeusLogger.errReport("Zeus/install",
                                                        "没有找到AndroidManifest.xml entry");
                                                break l3;
                                            }
                                            parser = new axml.ManifestParser();
                                        } catch (Throwable e1) {
                                            error = e1;
                                            break l8;
                                        }
                                        l9: {
                                            String versionStr;
                                            String pkgName;
                                            int versionCode;
                                            try {
                                                InputStream inputStream = zip.getInputStream(entry);
                                                // The parser is reset before it is given the new
                                                // stream; a null stream leaves its previous reader
                                                // in place.
                                                parser.close();
                                                if (inputStream != null) {
                                                    parser.reader = new stream.StreamReader(inputStream);
                                                }
                                                // Advance to the first start tag (2); end of document is 1.
                                                int eventType;
                                                // Reaching end of document before any start tag is
                                                // treated as failed without the fallback.
                                                do {
                                                    eventType = parser.next();
                                                    if (eventType == 1) {
                                                        ZeusLogger.errReport("Zeus/install",
                                                                "已达到END_DOCUMENT");
                                                        break l4;
                                                    }
                                                } while (eventType != 2);
                                                // Each attribute takes five ints in the attributes
                                                // array, so for example a length of 15 gives 3
                                                // attributes.
                                                int attrCount = parser.currentEvent != 2 ? -1 : parser.attributes.length / 5;
                                                versionStr = null;
                                                pkgName = null;
                                                // Only the attributes of the first start tag are
                                                // scanned; when a name repeats, the last match wins.
                                                for (int i = 0; i != attrCount; i++) {
                                                    int attrIdx = parser.attributeOffset(i);
                                                    int nameRef = parser.attributes[attrIdx + 1];
                                                    String attrName = "";
                                                    String name;
                                                    // A name index of -1 means the attribute has no name
                                                    // string, so it is compared as an empty name.
                                                    if (nameRef == -1) {
                                                        name = "";
                                                    } else {
                                                        name = parser.strings.getString(nameRef);
                                                    }
                                                    if ("versionCode".equals(name)) {
                                                        versionStr = manifest.ManifestUtils.getAttributeValue(parser, i);
                                                    } else {
                                                        // The same attribute name is read again for the
                                                        // package comparison, using the same lookup as
                                                        // above.
                                                        int attrIdx2 = parser.attributeOffset(i);
                                                        int nameRef2 = parser.attributes[attrIdx2 + 1];
                                                        if (nameRef2 != -1) {
                                                            attrName = parser.strings.getString(nameRef2);
                                                        }
                                                        if ("package".equals(attrName)) {
                                                            pkgName = manifest.ManifestUtils.getAttributeValue(parser, i);
                                                        }
                                                    }
                                                }
                                                // -1 marks a missing version: it stays when
                                                // versionStr is null or not numeric, because
                                                // parseInt throws and the empty catch keeps the
                                                // marker.
                                                versionCode = -1;
                                            } catch (Throwable e1) {
                                                error = e1;
                                                break l9;
                                            }
                                            try {
                                                versionCode = Integer.parseInt(versionStr);
                                            } catch (Throwable e1) {}
                                            // A manifest whose versionCode is absent, unparseable
                                            // or literally "-1" is reported and treated as failed;
                                            // the package manager fallback is not tried on this
                                            // path.
                                            if (versionCode == -1) {
                                                try {
                                                    ZeusLogger.errReport("Zeus/install",
                                                            "versionCode获取失败:"
                                                            .concat(String.valueOf(versionStr)));
                                                    break l4;
                                                } catch (Throwable e1) {
                                                    error = e1;
                                                }
                                            } else {
                                                try {
                                                    // A successful parse skips the fallback; the parser
                                                    // and the zip are both closed before the method
                                                    // moves on.
                                                    packageInfo = new axml.PackageVersion(pkgName, versionCode);
                                                    break l6;
                                                } catch (Throwable e1) {
                                                    error = e1;
                                                }
                                            }
                                        }
                                        break l7;
                                    }
                                    // Reached when opening the zip or making the parser failed, so
                                    // there is no parser; setting it to null keeps the later close
                                    // steps away from it.
                                    parser = null;
                                }
                                // Fall back to the package manager when the manifest could not be parsed.
                                l10: {
                                    try {
                                        // Flags 0 request only the basic package fields; the error
                                        // saved from the failed parse goes along with a null
                                        // result into the report.
                                        PackageInfo packageArchiveInfo = Zeus.getAppApplication().getPackageManager()
                                                .getPackageArchiveInfo(apkFile.getPath(), 0);
                                        if (packageArchiveInfo == null) {
                                            ZeusLogger.errReport("Zeus/install", "packageArchiveInfo == null", error);
                                            break l10;
                                        }
                                        packageInfo = new axml.PackageVersion(packageArchiveInfo.packageName, packageArchiveInfo.versionCode);
                                    } catch (Throwable e1) {
                                        // When this fallback throws, the parser and zip are closed
                                        // before the throwable leaves installPlugin.
                                        if (parser != null) {
                                            try {
                                                parser.close();
                                            } catch (Throwable e2) {}
                                        }
                                        manifest.ManifestUtils.closeQuietly(zip);
                                        throw e1;
                                    }
                                    // After a fallback success, an existing parser is closed
                                    // before the zip; with no parser only the zip is closed.
                                    if (parser != null) {
                                        break l6;
                                    }
                                    break l5;
                                }
                                // A null archive info makes the result null after the same
                                // cleanup.
                                if (parser != null) {
                                    break l4;
                                }
                                break l3;
                            }
                            try {
                                parser.close();
                            } catch (Throwable e) {}
                        }
                        manifest.ManifestUtils.closeQuietly(zip);
                        break l1;
                    }
                    try {
                        parser.close();
                    } catch (Throwable e) {}
                }
                manifest.ManifestUtils.closeQuietly(zip);
            }
            // Every failure path ends here with no package info after its own cleanup.
            packageInfo = null;
        }
        Object pkg = target;
        StringBuilder builder;
        // With nothing parsed, the failure report names the target string, and its message records
        // whether the APK exists at report time.
        if (packageInfo == null) {
            Object[] os = new Object[1];
            String pluginPkg = (String) pkg;
            os[0] = strings.StringConcat.concatBuilder(" read local file package info failed !!! pluginPkg = ", pluginPkg, " mApkFile.exists = ")
                    .append(((File) payload).exists()).toString();
            // postStateChange is given the package, code 7 and an array holding the message.
            ZeusPluginStateListener.postStateChange(pluginPkg, 7, os);
            builder = new StringBuilder("PluginInstallRunnable read local file package info failed !!! pluginPkg = ");
            builder.append(pluginPkg);
        } else {
            PluginManager instance = PluginManager.getInstance();
            String pluginName = packageInfo.packageName;
            // The plugin is looked up by the name read from the APK, not by target, so a mismatch
            // between the two is reported as a missing plugin.
            Plugin plugin = instance.getPlugin(pluginName);
            if (plugin != null) {
                boolean install = plugin.install((File) payload, packageInfo);
                // Code 6 is posted when install returns true and code 7 with "Internal error."
                // when it returns false.
                if (install) {
                    ZeusPluginStateListener.postStateChange(pluginName, 6);
                } else {
                    ZeusPluginStateListener.postStateChange(pluginName, 7, "Internal error.");
                }
                return install;
            }
            Object[] os = new Object[1];
            String pluginPkg = (String) pkg;
            // Here the state change names target while the warning below names the parsed package.
            os[0] = strings.StringConcat.concat(" plugin == null !!! pluginPkg = ", pluginPkg);
            ZeusPluginStateListener.postStateChange(pluginPkg, 7, os);
            builder = new StringBuilder("PluginInstallRunnable cannot query valid plugin !!! packageName = ");
            builder.append(pluginName);
        }
        ZeusLogger.w("Zeus/install", builder.toString());
        return false;
    }

    /**
     * Each branch casts target and payload to its own types, so a wrong pairing fails with a
     * ClassCastException that the catch at the end passes on unchanged.
     */
    @Override
    public final void run() {
        try {
            int opcode = this.opcode;
            // The shared counter serves both as the id index in opcode 17 and as the batch count
            // in opcode 23.
            int index = 0;
            switch (opcode) {
                case 0:
                    updateViewState();
                    return;
                case 1:
                    ((View) payload).setNestedScrollingEnabled(true);
                    return;
                case 2:
                    ((RecreateCallbacks) payload).currentActivity = target;
                    return;
                case 3:
                    ((Application) payload).unregisterActivityLifecycleCallbacks((RecreateCallbacks) target);
                    return;
                case 4:
                    stopActivityForRecreate();
                    return;
                case 5:
                    dispatchDiffUpdates();
                    return;
                case 6:
                    {
                        // Reschedules itself only when this app's package owns the top activity.
                        // An empty package name, no task list or another app on top ends the
                        // cycle, and this branch has no way to restart it.
                        Context appApplication = Zeus.getAppApplication();
                        String packageName = appApplication.getPackageName();
                        if (!TextUtils.isEmpty(packageName)) {
                            // getRunningTasks(1) asks for just the top task; "activity" is the
                            // service name for ActivityManager.
                            List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) appApplication.getSystemService("activity"))
                                    .getRunningTasks(1);
                            if (runningTasks != null && !runningTasks.isEmpty()) {
                                ComponentName topActivity = runningTasks.get(0).topActivity;
                                // Check again in 30 minutes while the app is still in the foreground.
                                if (topActivity != null && packageName.equals(topActivity.getPackageName())) {
                                    ((Handler) ((ComponentHolder) target).fourth).postDelayed(this, 1800000L);
                                }
                            }
                        }
                        return;
                    }
                case 7:
                    {
                        // The boolean result is dropped; the outcome is only reported through the
                        // state changes posted inside installPlugin.
                        installPlugin();
                        return;
                    }
                case 8:
                    // Loads com.volcengine.PluginClassHolder through the plugin's own class loader
                    // and passes the HashSet from its static getPluginClasses to
                    // setAllPluginClasses. Any failure, including a missing class or a result of
                    // another type, is swallowed and the loader is left as it was.
                    try {
                        Object plugin;
                        Object pluginObj = plugin = payload;
                        ((Plugin) plugin).mClassLoader
                                .setAllPluginClasses((HashSet) MethodUtils.invokeStaticMethod(((Plugin) pluginObj).mClassLoader
                                .loadClass("com.volcengine.PluginClassHolder"), "getPluginClasses"));
                    } catch (Throwable e) {}
                    return;
                case 9:
                    {
                        // Removes the component named by the payload Intent from the shared
                        // PluginServiceManager.
                        service.PluginServiceManager.getInstance().removeComponent(((Intent) payload).getComponent());
                        return;
                    }
                case 10:
                    {
                        service.PluginServiceManager holder = (service.PluginServiceManager) target;
                        com.bytedance.pangle.l_2 pluginInfo = (com.bytedance.pangle.l_2) payload;
                        service.PluginServiceManager instance = service.PluginServiceManager.instance;
                        // Passes the payload info to target's handlePluginInfo.
                        holder.handlePluginInfo(pluginInfo);
                        return;
                    }
                case 11:
                    {
                        com.bytedance.scene.navigation.j_2 navigation = (com.bytedance.scene.navigation.j_2) target;
                        // Target's counter k is lowered first. If list i still holds entries, a
                        // SceneStateException listing them joined by commas is thrown.
                        navigation.k--;
                        if (navigation.i.size() > 0) {
                            String trace = TextUtils.join(",", navigation.i);
                            throw new sceneerror.SceneStateException(strings.StringConcat.concat("miss endSuppressStackOperation(), mIsNavigationStateChangeInProgress content ",
                                    trace));
                        }
                        // When b() is true, payload runs at once between the a(...) and d(trace)
                        // calls. Otherwise it is added to the end of deque e and the current
                        // wall-clock time is stored in f.
                        if (navigation.b()) {
                            String trace = navigation.a("NavigationManager execute operation by Handler.post()");
                            ((com.bytedance.scene.navigation.f_2) payload).execute();
                            navigation.d(trace);
                        } else {
                            navigation.e.addLast((com.bytedance.scene.navigation.f_2) payload);
                            navigation.f = System.currentTimeMillis();
                        }
                        return;
                    }
                case 12:
                    try {
                        Object task;
                        Object taskObj = task = payload;
                        ((admodel.DownloadTask2) task).checkingInstall = true;
                        AppLinkCallback callback = (AppLinkCallback) target;
                        admodel.DownloadTask2 downloadTask = (admodel.DownloadTask2) taskObj;
                        // Throws NullPointerException when target is null; the catch below prints
                        // it and the flag is still reset.
                        callback.getClass();
                        // Poll up to 15 times, 20 seconds apart, until the package is installed.
                        SystemClock.sleep(20000L);
                        // At most 15 checks are made, each after a 20-second sleep, so the thread
                        // can be blocked for about 15 × 20 s = 300 s. After the 15th failed check
                        // the counter reaches 0 and the branch returns without sleeping again.
                        int retries = 15;
                        while (retries > 0) {
                            if (packages.PackageUtils.isInstalled(downloadTask)) {
                                callback.onInstalled(downloadTask.packageName);
                                return;
                            }
                            if (--retries == 0) {
                                return;
                            }
                            SystemClock.sleep(20000L);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        ((admodel.DownloadTask2) payload).checkingInstall = false;
                    }
                    return;
                case 13:
                    {
                        ((ViewUtils) target).getClass();
                        // Each download task becomes a JSON string in the sp_ad_download_event
                        // preferences, keyed by its id in decimal. All writes are collected in one
                        // editor and committed once through apply().
                        SharedPreferences.Editor editor = AdGlobals.getContext().getSharedPreferences("sp_ad_download_event", 0)
                                .edit();
                        for (admodel.DownloadTask2 task : (Collection<admodel.DownloadTask2>) payload) {
                            if (task != null) {
                                long id = task.id;
                                // Null tasks and tasks with id 0 are skipped, so they never get an
                                // entry.
                                if (id != 0L) {
                                    String key = String.valueOf(id);
                                    org.json.JSONObject object = new org.json.JSONObject();
                                    // If any put throws, the exception goes to the monitor, and
                                    // whatever fields were set before it are still saved under the
                                    // key.
                                    try {
                                        object.put("mId", task.id);
                                        object.put("mExtValue", task.extValue);
                                        object.put("mLogExtra", task.logExtra);
                                        object.put("mDownloadStatus", task.downloadStatus);
                                        object.put("mPackageName", task.packageName);
                                        object.put("mIsAd", task.isAd);
                                        object.put("mTimeStamp", task.timeStamp);
                                        object.put("mExtras", task.extras);
                                        object.put("mVersionCode", task.versionCode);
                                        object.put("mVersionName", task.versionName);
                                        object.put("mDownloadId", task.downloadId);
                                        object.put("mIsV3Event", task.isV3Event);
                                        object.put("mScene", task.scene);
                                        object.put("mEventTag", task.eventTag);
                                        object.put("mEventRefer", task.eventRefer);
                                        object.put("mDownloadUrl", task.downloadUrl);
                                        object.put("mEnableBackDialog", task.enableBackDialog);
                                        object.put("hasSendInstallFinish", task.hasSendInstallFinish.get());
                                        object.put("hasSendDownloadFailedFinally", task.hasSendDownloadFailedFinally.get());
                                        object.put("mLastFailedErrCode", task.lastFailedErrCode);
                                        object.put("mLastFailedErrMsg", task.lastFailedErrMsg);
                                        object.put("mOpenUrl", task.openUrl);
                                        object.put("mLinkMode", task.linkMode);
                                        object.put("mDownloadMode", task.downloadMode);
                                        object.put("mModelType", task.modelType);
                                        object.put("mAppName", task.appName);
                                        object.put("mAppIcon", task.appIcon);
                                        object.put("mDownloadFailedTimes", task.downloadFailedTimes);
                                        // A zero resume time is replaced by the task timestamp;
                                        // for example, resume 0 with timestamp 1000 is stored as
                                        // 1000.
                                        long resumeTime = task.recentDownloadResumeTime;
                                        if (resumeTime == 0L) {
                                            resumeTime = task.timeStamp;
                                        }
                                        object.put("mRecentDownloadResumeTime", resumeTime);
                                        object.put("mClickPauseTimes", task.clickPauseTimes);
                                        object.put("mJumpInstallTime", task.jumpInstallTime);
                                        object.put("mCancelInstallTime", task.cancelInstallTime);
                                        object.put("mLastFailedResumeCount", task.lastFailedResumeCount);
                                        object.put("mIsUpdateDownload", task.isUpdateDownload);
                                        object.put("mOriginMimeType", task.originMimeType);
                                        object.put("mIsPatchApplyHandled", task.isPatchApplyHandled);
                                        object.put("downloadFinishReason", task.downloadFinishReason);
                                        object.put("clickDownloadTime", task.clickDownloadTime);
                                        object.put("clickDownloadSize", task.clickDownloadSize);
                                        object.put("installAfterCleanSpace", task.installAfterCleanSpace);
                                        object.put("funnelType", task.funnelType);
                                        object.put("webUrl", task.webUrl);
                                        object.put("enableShowComplianceDialog", task.enableShowComplianceDialog);
                                        object.put("isAutoDownloadOnCardShow", task.isAutoDownloadOnCardShow);
                                        // These four flags are stored as 1 or 0, while the boolean
                                        // fields above are stored as JSON booleans, so readers
                                        // must expect both forms.
                                        object.put("enable_new_activity", task.enableNewActivity ? 1 : 0);
                                        object.put("enable_pause", task.enablePause ? 1 : 0);
                                        object.put("enable_ah", task.enableAh ? 1 : 0);
                                        object.put("enable_am", task.enableAm ? 1 : 0);
                                    } catch (Exception e) {
                                        AdGlobals.getMonitor().reportException(e, "NativeDownloadModel toJson");
                                    }
                                    editor.putString(key, object.toString());
                                }
                            }
                        }
                        editor.apply();
                        return;
                    }
                case 14:
                    {
                        ((ViewUtils) target).getClass();
                        SharedPreferences.Editor editor = AdGlobals.getContext().getSharedPreferences("sp_ad_download_event", 0)
                                .edit();
                        // Removes the payload's keys from the same preferences file that opcode 13
                        // writes, in one apply().
                        for (String key : (List<String>) payload) {
                            editor.remove(key);
                        }
                        editor.apply();
                        return;
                    }
                case 15:
                    // A listener may be stored directly or behind a SoftReference. Cleared
                    // references and entries of other types are skipped, and each matching
                    // listener gets the payload DownloadInfo.
                    for (Object item : ((DownloadDispatcher) target).listeners) {
                        if (!(item instanceof listener.DownloadStateListener)) {
                            if (!(item instanceof SoftReference)) {
                                continue;
                            }
                            SoftReference reference = (SoftReference) item;
                            if (!(reference.get() instanceof listener.DownloadStateListener)) {
                                continue;
                            }
                            item = reference.get();
                        }
                        ((listener.DownloadStateListener) item).onDownloadUpdate((DownloadInfo) payload);
                    }
                    return;
                case 16:
                    // Runs the work on the shared executor by wrapping this object in a
                    // BackgroundTask with code 2.
                    core.AppContext.getExecutor().execute(new BackgroundTask(2, this));
                    return;
                case 17:
                    {
                        Object holder = target;
                        try {
                            // A null or empty pending list makes this a no-op.
                            if ((List) ((prefs.AppPreferences) ((RetryHolder) holder).preferences).pendingIds != null
                                    && !((List) ((prefs.AppPreferences) ((RetryHolder) holder).preferences).pendingIds).isEmpty()) {
                                int size = ((List) ((prefs.AppPreferences) ((RetryHolder) holder).preferences).pendingIds).size();
                                // The ids are copied and the list is cleared before any resume. An
                                // exception partway through stops the loop, and ids not yet
                                // handled are not put back.
                                Integer[] integers = new Integer[size];
                                ((List) ((prefs.AppPreferences) ((RetryHolder) holder).preferences).pendingIds).toArray(integers);
                                ((List) ((prefs.AppPreferences) ((RetryHolder) holder).preferences).pendingIds).clear();
                                for (; index < size; index++) {
                                    Integer integer = integers[index];
                                    core.ConfigLoader loader = core.ConfigLoader.getInstance((Context) payload);
                                    int intValue = integer;
                                    loader.getClass();
                                    DownloadInfo info = DownloadRegistry.getDownloadInfo(intValue);
                                    // Resumes only downloads with status -5, or status -2 when
                                    // canResume() is also true; ids with no DownloadInfo are
                                    // skipped.
                                    if (info != null && (info.getStatus() == -5 || info.getStatus() == -2 && info.canResume())) {
                                        ((prefs.AppPreferences) ((RetryHolder) holder).preferences).resumeDownload((Context) payload, info, true);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                case 18:
                    try {
                        // A single insert statement is shared, so binding and executing are done
                        // together under its lock; otherwise another thread could rebind it
                        // between the two steps. A null child or statement skips the insert.
                        SQLiteStatement statement = ((DownloadDatabase2) target).statementHolder.getInsertStatement();
                        DownloadDatabase2 database = (DownloadDatabase2) target;
                        ChildTask child = (ChildTask) payload;
                        database.getClass();
                        if (child != null && statement != null) {
                            try {
                                synchronized (statement) {
                                    child.bindTo(statement);
                                    statement.executeInsert();
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return;
                case 19:
                    // Target is the service connection and payload the service IBinder. Whether
                    // registration succeeds or fails, the connect latch is counted down and a
                    // death recipient is linked, so threads waiting on the latch are released.
                    synchronized (this) {
                        IBinder binder;
                        CacheDeathRecipient deathRecipient;
                        Throwable error;
                        l2: {
                            try {
                                Object conn = target;
                                // The pending callback is registered only when both it and the
                                // service are set.
                                if (((SqlCacheServiceConnection) conn).pendingCallback != null && ((SqlCacheServiceConnection) conn).service != null) {
                                    ((SqlCacheServiceConnection) conn).service.registerCallback(((SqlCacheServiceConnection) conn).pendingCallback);
                                }
                            } catch (Throwable e1) {
                                try {
                                    Log.e(runtime.TagUtils.tag("SqlDownloadCacheAidlWra"), "onServiceConnected fail", e1);
                                    Object conn;
                                    Object connObj = conn = target;
                                    // Fall back to a local cache when the remote one cannot be bound.
                                    if (((SqlCacheServiceConnection) conn).sharedConfig != null) {
                                        ((CacheConfig) ((SqlCacheServiceConnection) connObj).sharedConfig.delegate).downloadCache = new DownloadDatabase2();
                                        Log.e("DefaultDownloadCache", "rebind error,use backup sqlDownloadCache");
                                    }
                                } catch (Throwable e2) {
                                    ((SqlCacheServiceConnection) target).connectLatch.countDown();
                                    try {
                                        ((IBinder) payload).linkToDeath(new CacheDeathRecipient(this), 0);
                                    } catch (Throwable e3) {}
                                    throw e2;
                                }
                                ((SqlCacheServiceConnection) target).connectLatch.countDown();
                                try {
                                    binder = (IBinder) payload;
                                    deathRecipient = new CacheDeathRecipient(this);
                                    break l2;
                                } catch (Throwable e2) {
                                    error = e2;
                                    return;
                                }
                            }
                            ((SqlCacheServiceConnection) target).connectLatch.countDown();
                            try {
                                binder = (IBinder) payload;
                                deathRecipient = new CacheDeathRecipient(this);
                            } catch (Throwable e1) {
                                error = e1;
                                return;
                            }
                        }
                        try {
                            // A failure to link to death is caught and ignored, so this branch
                            // returns normally either way.
                            binder.linkToDeath(deathRecipient, 0);
                        } catch (Throwable e1) {
                            error = e1;
                        }
                        return;
                    }
                case 20:
                    {
                        // Payload is the query key. An empty or null key calls c(null) on target
                        // right away with no lookup.
                        boolean empty = TextUtils.isEmpty((String) payload);
                        Object callback = target;
                        query.QueryResult result = null;
                        if (empty) {
                            androidx.fragment.app.d_2 fragment = (androidx.fragment.app.d_2) callback;
                            if (fragment != null) {
                                fragment.c(null);
                            }
                        } else {
                            l3: {
                                Throwable error;
                                l4: {
                                    query.QueryResult loaded;
                                    l5: {
                                        try {
                                            Throwable thrown;
                                            l6: {
                                                l7: {
                                                    l8: {
                                                        resultcache.ResultCache cache;
                                                        try {
                                                            HandlerThread thread = query.LooperHolder.thread;
                                                            java.util.ArrayList list = config.Constants.buildParams(null, null, 0L, 0L);
                                                            cache = query.CacheHolder.cache;
                                                            String key = (String) payload;
                                                            query.QueryResult cached = (query.QueryResult) ((java.util.Map) cache.entries).get(key);
                                                            // Reuse a cached result while it is still valid.
                                                            if (cached != null && (cached.persistent || System.currentTimeMillis()
                                                                    - cached.timestamp < query.LooperHolder.cacheDuration && cached.success)) {
                                                                result = cache.get((String) payload, list);
                                                            }
                                                            if (result != null) {
                                                                break l8;
                                                            }
                                                            // With no reusable entry, a new result is loaded,
                                                            // and it is stored in the cache only when load
                                                            // reports success.
                                                            loaded = new query.QueryResult((String) payload, list);
                                                        } catch (Exception ex) {
                                                            thrown = ex;
                                                            break l7;
                                                        }
                                                        try {
                                                            loaded.load();
                                                            if (loaded.success) {
                                                                cache.put((String) payload, loaded);
                                                            }
                                                        } catch (Exception ex) {
                                                            // An Exception from load skips the callback, is
                                                            // printed and still closes the result. Other
                                                            // throwables are rethrown after the close.
                                                            thrown = ex;
                                                            result = loaded;
                                                            break l6;
                                                        } catch (Throwable ex) {
                                                            error = ex;
                                                            break l5;
                                                        }
                                                        result = loaded;
                                                    }
                                                    try {
                                                        java.util.HashMap resultMap = result.values;
                                                        // c is called with the result's values map; an
                                                        // Exception here is printed, and the result is
                                                        // closed after that.
                                                        if ((androidx.fragment.app.d_2) callback != null) {
                                                            ((androidx.fragment.app.d_2) callback).c(resultMap);
                                                        }
                                                        break l3;
                                                    } catch (Exception ex) {
                                                        thrown = ex;
                                                    }
                                                }
                                            }
                                            thrown.printStackTrace();
                                            break l3;
                                        } catch (Throwable ex) {
                                            error = ex;
                                            break l4;
                                        }
                                    }
                                    result = loaded;
                                }
                                try {
                                    // Runs on the rethrow path; an exception thrown by close is
                                    // ignored there so that the original error is the one
                                    // rethrown.
                                    result.close();
                                } catch (Throwable ignored) {}
                                throw error;
                            }
                            try {
                                result.close();
                            } catch (Throwable e) {}
                        }
                        return;
                    }
                case 21:
                    ((scheduling.TaskQueue) target).submit((scheduling.Scheduler) payload);
                    return;
                case 22:
                    ((scheduling.TaskQueue) payload).submitHandlerTask((HandlerTask) target);
                    return;
                case 23:
                    {
                        // Run queued tasks, yielding to the underlying dispatcher after every 16.
                        dispatcher.BoundedDispatcher owner;
                        // A throwing task goes to handleException instead of ending the loop. The
                        // loop returns once obtainNextTask gives null. Before the 16th task it
                        // keeps going without asking the delegate. After that it asks
                        // isDispatchNeeded after each task and keeps going while the answer is
                        // false.
                        do {
                            try {
                                ((Runnable) payload).run();
                            } catch (Throwable e) {
                                RequestRunner.handleException(runtime.DefaultContext.INSTANCE, e);
                            }
                            owner = (dispatcher.BoundedDispatcher) target;
                            java.util.concurrent.atomic.AtomicIntegerFieldUpdater updater = dispatcher.BoundedDispatcher.runningWorkers;
                            Runnable runnable = owner.obtainNextTask();
                            if (runnable == null) {
                                return;
                            }
                            // The next task is stored in payload, so when this object is
                            // dispatched again it starts with that task.
                            payload = runnable;
                        } while (++index < 16 || !owner.delegate.isDispatchNeeded(owner));
                        // Hands this same object back to the delegate, which will resume with the
                        // task already stored in payload.
                        owner.delegate.dispatch(owner, this);
                        return;
                    }
                case 24:
                    {
                        channel.ResultTarget receiver = (channel.ResultTarget) payload;
                        channel.ResultKey arg = (channel.ResultKey) target;
                        base.VoidValue unitValue = base.VoidValue.INSTANCE;
                        ((channel.ResultSink) receiver).deliver(arg, unitValue);
                        return;
                    }
                default:
                    // Target must be an Exception and payload a Resumable. The Resumable is passed
                    // through intercept and resumed with a failure built from that exception.
                    RequestRunner.intercept((runtime.Resumable) payload).resumeWith(AppUtils.createFailure((Exception) target));
                    return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, so any throwable, checked or not, can
     * be thrown without being declared. The declared return type lets callers write throw
     * rethrow(e), though the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
