/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor captures an integer
 * kind and up to three objects, and run switches on kind, casts the objects to the types that
 * branch expects and performs that one action. Kinds 0 to 17 have their own branches and every
 * other kind falls to the default branch. Some branches schedule further work: kind 2 runs a
 * Callable and posts a kind 1 task to a Handler, and kind 13 posts a TaskRunnable one second
 * later.
 */
package app.download;

import A0.w_2;
import D5.y_2;
import F4.E_2;
import G4.s_2;
import N.L_2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.task.TaskRunnable;
import com.google.android.material.appbar.AppBarLayout;
import ui.C_2;
import j3.z_2;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.install.o_2;
import app.install.p_2;

/**
 * Runnable that performs one of several deferred actions, chosen by {@code kind}, on up to three captured values.
 */
public final class AppTask implements Runnable {
    /**
     * Selects the branch in run. What first, second and third must hold depends entirely on this
     * value, and a mismatch only shows up as a ClassCastException when run casts them.
     */
    public final int kind;
    /**
     * Which of these slots a kind reads is fixed per branch. For example, kind 12 reads all three,
     * while kind 3 ignores first.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The caller must put objects in the slots the chosen kind reads; nothing is checked until
     * run.
     */
    public AppTask(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                n4.b_2 listenerHolder = (n4.b_2) this.second;
                Typeface typeface = (Typeface) this.third;
                // The callback sits in field b of the holder in second, and first is not read. A
                // null callback skips delivery.
                y_2 fontCallback = (y_2) listenerHolder.b;
                if (fontCallback != null) {
                    fontCallback.H0(typeface);
                }
                break;
            case 1:
                ((J.f_2) this.second).b(this.third);
                break;
            case 2:
                // Stays null if call throws, because the exception is swallowed, so the consumer
                // then receives null rather than an error.
                Object callResult = null;
                try {
                    callResult = ((Callable) this.second).call();
                } catch (Exception ignored) {
                }
                // Deliver the result to the consumer on the handler's thread.
                AppTask appTask = new AppTask(1, this, (M.a_2) this.third, callResult);
                Handler handler = (Handler) this.first;
                handler.post(appTask);
                break;
            case 3:
                b4.i_2.m().i((Context) this.second, (Intent) this.third);
                break;
            case 4:
                u2.c_2 host = (u2.c_2) this.first;
                Intent intent = (Intent) this.second;
                String value = (String) this.third;
                u2.c_2 sharedInstance = u2.c_2.i;
                host.M(intent, value);
                break;
            case 5:
                ((N2.b_2) ((com.bytedance.scene.navigation.e_2) this.second).d).a = true;
                ((Runnable) this.third).run();
                break;
            case 6:
                // The entry in second is removed from the collection reached through first's d.g
                // before third runs, so third runs after the entry is gone.
                k4.c_2 registry = ((com.bytedance.scene.navigation.i_2) this.first).d.g;
                registry.a.remove((M2.d_2) this.second);
                ((Runnable) this.third).run();
                break;
            case 7:
                // A null view in third, or a null scroller in first's field d, makes this kind do
                // nothing.
                if (this.third != null) {
                    OverScroller overScroller = ((T2.h_2) this.first).d;
                    if (overScroller != null) {
                        // While the scroller still reports motion, the view is moved to the
                        // scroller's current Y through A, and this same task is handed to L_2.m
                        // together with the view.
                        if (overScroller.computeScrollOffset()) {
                            T2.h_2 scrollingBehavior = (T2.h_2) this.first;
                            scrollingBehavior.A((CoordinatorLayout) this.second, (View) this.third, scrollingBehavior.d.getCurrY());
                            L_2.m((View) this.third, this);
                        } else {
                            // Once the scroller has finished, this branch requires first to be an
                            // AppBarLayout.BaseBehavior and third an AppBarLayout, or the casts
                            // throw. It calls F, and only when the layout's flag k is set does it
                            // pass to m the result of n applied to C of the coordinator layout.
                            T2.h_2 headerBehavior = (T2.h_2) this.first;
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.second;
                            View view = (View) this.third;
                            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehavior;
                            baseBehavior.getClass();
                            AppBarLayout appBarLayout = (AppBarLayout) view;
                            baseBehavior.F(coordinatorLayout, appBarLayout);
                            if (appBarLayout.k) {
                                appBarLayout.m(appBarLayout.n(AppBarLayout.BaseBehavior.C(coordinatorLayout)));
                            }
                        }
                    }
                }
                break;
            case 8:
                ((U2.a_2) this.first).h((View) this.second, (FrameLayout) this.third);
                break;
            case 9:
                // The string in second goes through z_2.d. The result is stored under the model's
                // numeric field a written in decimal, so a = 42 becomes key "42". An empty or null
                // result leaves the preferences untouched.
                String md5 = z_2.d((String) this.second);
                if (!TextUtils.isEmpty(md5)) {
                    // SharedPreferences.apply writes asynchronously, so the value may not be on
                    // disk when run returns.
                    f4.j_2.c().getSharedPreferences("sp_ttdownloader_md5", 0).edit().putString(String.valueOf(((Z3.b_2) this.third).a), md5).apply();
                }
                break;
            case 10:
                // Both inner returns skip the final a_7(false). That false report is reached only
                // when x4.b_2.p accepts the model, or when the model's app_link_opt_switch setting
                // is not 1 (its default is 0).
                if (!x4.b_2.p((Z3.b_2) this.second)) {
                    Z3.b_2 linkModel = (Z3.b_2) this.second;
                    int linkState = l4.j_2.a;
                    if (t6.e_2.g(linkModel).b("app_link_opt_switch", 0) == 1) {
                        Z3.b_2 model = (Z3.b_2) this.second;
                        l4.b_2 linkCallback = new l4.b_2(this);
                        A4.d_2 tracker = A4.c_2.a;
                        // before and after sample tracker.c() around q4.d_2.k(), which is called
                        // only on API 29 and above when before is false.
                        boolean before = tracker.c();
                        if (!before && Build.VERSION.SDK_INT >= 29) {
                            q4.d_2.k();
                        }
                        boolean after = tracker.c();
                        // Only a false-to-true change counts. before false and after true gives
                        // true; before true gives false whatever after is; both false gives false.
                        boolean switched = !before && after;
                        if (model != null) {
                            model.b0 = switched;
                        }
                        ((b4.i_2) this.third).a_7(switched);
                        // A null model still gets its report through a_7, but skips the check
                        // count from app_link_check_count (default 10) and the listener.
                        if (model == null) {
                            return;
                        }
                        l4.j_2.a(model, t6.e_2.g(model).b("app_link_check_count", 10));
                        // When after is true nothing more is registered. Otherwise a listener is
                        // added to the tracker, carrying the model, the current time in
                        // milliseconds and a callback that wraps this task.
                        if (after) {
                            return;
                        }
                        tracker.a(new l4.i_2(model, System.currentTimeMillis(), linkCallback));
                        return;
                    }
                }
                ((b4.i_2) this.third).a_7(false);
                break;
            case 11:
                V3.c_2 toastModel = (V3.c_2) this.third;
                // The text comes from the no_enough_space_toast_text setting of the config in
                // second, with the built-in text passed as the fallback argument.
                String toastText = ((K4.a_2) this.second).f("no_enough_space_toast_text", "您的存储空间不足，请清理后再试");
                f4.j_2.b().a(2, f4.j_2.c(), toastModel, toastText, null, 0);
                break;
            case 12:
                try {
                    O4.b_2 downloadInfo = (O4.b_2) this.second;
                    // The APK is looked for in directory e under file name b of the download in
                    // second. A missing file skips both notifications.
                    File file = new File(downloadInfo.e, downloadInfo.b);
                    if (file.exists()) {
                        try {
                            PackageInfo apkInfo;
                            String packageName;
                            // The package name falls back to the empty string when G4.h_2.e() is
                            // null or G0.f_2.e returns null for the file.
                            if (G4.h_2.e() != null && (apkInfo = G0.f_2.e((O4.b_2) this.second, file)) != null) {
                                packageName = apkInfo.packageName;
                            } else {
                                packageName = "";
                            }
                            Z4.a_2 notificationHandler = (Z4.a_2) this.third;
                            if (notificationHandler != null) {
                                int id = ((O4.b_2) this.second).v();
                                long extraValue = ((O4.b_2) this.second).n0_3;
                                notificationHandler.a(id, 3);
                            }
                            E_2 installCallback = (E_2) this.first;
                            if (installCallback != null) {
                                installCallback.w(3, (O4.b_2) this.second, packageName, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            case 13:
                // The scheme-specific part of the intent's data URI is the package name matched
                // against the tasks. A null URI makes this kind do nothing.
                Uri data = ((Intent) this.second).getData();
                if (data != null) {
                    String schemeSpecificPart = data.getSchemeSpecificPart();
                    if (s4.j_2.h().d != null) {
                        b4.c_2.e().m(schemeSpecificPart);
                    }
                    G4.c_2.q((Context) this.third).getClass();
                    // Walks the tasks from C_2.m() but handles only the first match, because the
                    // match path returns from run.
                    for (O4.b_2 info : (ArrayList<O4.b_2>) C_2.m()) {
                        if (info != null && !TextUtils.isEmpty(schemeSpecificPart)) {
                            // Without a matching package name, match the task by its APK file or install extras.
                            if (TextUtils.isEmpty(info.w) || !schemeSpecificPart.equals(info.w)) {
                                // Tasks with no file name b, or with no context from G4.h_2.e(),
                                // cannot be checked and are skipped.
                                if (TextUtils.isEmpty(info.b)) {
                                    continue;
                                }
                                Context appContext = G4.h_2.e();
                                if (appContext == null) {
                                    continue;
                                }
                                try {
                                    File apkFile = new File(info.e, info.b);
                                    // With the file present, the APK's package name must equal the
                                    // announced one and its versionCode must equal the installed
                                    // package's. For example, APK version 5 against installed
                                    // version 4 skips the task.
                                    if (apkFile.exists()) {
                                        Log.e("AppDownloadUtils", "isPackageNameEqualsWithApk fileName:" + info.b + " apkFileSize：" + apkFile.length() + " fileUrl：" + info.d);
                                        PackageInfo apkPackageInfo = G0.f_2.e(info, apkFile);
                                        if (apkPackageInfo == null || !apkPackageInfo.packageName.equals(schemeSpecificPart)) {
                                            continue;
                                        }
                                        int versionCode = apkPackageInfo.versionCode;
                                        PackageInfo installedInfo;
                                        try {
                                            // NameNotFoundException means nothing is installed
                                            // under that name, which skips the task.
                                            installedInfo = appContext.getPackageManager().getPackageInfo(schemeSpecificPart, G0.f_2.a());
                                        } catch (PackageManager.NameNotFoundException ignored) {
                                            installedInfo = null;
                                        }
                                        if (installedInfo == null || versionCode != installedInfo.versionCode) {
                                            continue;
                                        }
                                    } else {
                                        // Without the file, the extras are consulted only when the
                                        // task's install_callback_error setting is true; it
                                        // defaults to false.
                                        if (!K4.a_2.d(info.v(), null).k("install_callback_error", false)) {
                                            continue;
                                        }
                                        Object packageExtra = info.A().get("extra_apk_package_name");
                                        String constant = M4.a_2.a;
                                        String extraPackageName;
                                        try {
                                            extraPackageName = (String) packageExtra;
                                        } catch (ClassCastException ignored) {
                                            extraPackageName = null;
                                        }
                                        Object versionExtra = info.A().get("extra_apk_version_code");
                                        int extraVersionCode;
                                        try {
                                            // A non-String package extra becomes null and a
                                            // non-Integer version extra becomes 0. A null version
                                            // extra throws on unboxing instead; the outer catch
                                            // prints it and skips the task.
                                            extraVersionCode = (Integer) versionExtra;
                                        } catch (ClassCastException ignored) {
                                            extraVersionCode = 0;
                                        }
                                        if (extraPackageName == null || TextUtils.isEmpty(extraPackageName) || !extraPackageName.equals(schemeSpecificPart)) {
                                            continue;
                                        }
                                        PackageInfo installedInfo;
                                        try {
                                            installedInfo = appContext.getPackageManager().getPackageInfo(schemeSpecificPart, G0.f_2.a());
                                        } catch (PackageManager.NameNotFoundException ignored) {
                                            installedInfo = null;
                                        }
                                        if (installedInfo == null) {
                                            continue;
                                        }
                                        // The extras' version must equal the installed versionCode
                                        // exactly: extra 7 against installed 7 matches.
                                        if (extraVersionCode != installedInfo.versionCode) {
                                            continue;
                                        }
                                    }
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                    continue;
                                }
                            }
                            G4.c_2 configLoader = G4.c_2.q((Context) this.third);
                            int taskId = info.v();
                            configLoader.getClass();
                            // The callback for this task id gets status 9 only if its a_6 value is
                            // empty or equals M4.a_2.J for the current context. A null callback is
                            // skipped.
                            E_2 callback = C_2.i(taskId);
                            if (callback != null) {
                                String expected = callback.a_6();
                                String constant = M4.a_2.a;
                                if (!TextUtils.isEmpty(expected)) {
                                    String current = M4.a_2.J(G4.h_2.e());
                                    if (current != null && current.equals(expected)) {
                                        callback.w(9, info, schemeSpecificPart, "");
                                    }
                                } else {
                                    callback.w(9, info, schemeSpecificPart, "");
                                }
                            }
                            w4.a_2 taskHandler = R4.b_2.a().d(info.v());
                            if (taskHandler != null) {
                                taskHandler.d(null, false);
                            }
                            // The install queue's c runs only when install_queue_enable for the
                            // task is 1 (default 0). The empty check on the package name cannot
                            // fail here, since matching already required a non-empty one.
                            if (w_2.b(info, null, "install_queue_enable", 0) == 1) {
                                p_2 installQueue = o_2.a;
                                installQueue.getClass();
                                if (!TextUtils.isEmpty(schemeSpecificPart)) {
                                    installQueue.c();
                                }
                            }
                            ((s4.b_2) this.first).a.postDelayed(new TaskRunnable(16, this, info), 1000L);
                            return;
                        }
                    }
                }
                break;
            case 14:
                try {
                    Context context = (Context) this.second;
                    // Starts service class s4.a_2 with the action string from third. Any Throwable
                    // raised while building the intent or starting the service is printed and
                    // dropped.
                    Intent serviceIntent = new Intent(context, s4.a_2.class);
                    serviceIntent.setAction((String) this.third);
                    ((Context) this.second).startService(serviceIntent);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                break;
            case 15:
                ((p_2) this.first).b((Context) this.second, (Integer) this.third, false);
                break;
            case 16:
                try {
                    Context context = (Context) this.second;
                    // Same as kind 14, but targets R4.a_2.
                    Intent serviceIntent = new Intent(context, R4.a_2.class);
                    serviceIntent.setAction((String) this.third);
                    ((Context) this.second).startService(serviceIntent);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                break;
            case 17:
                ((s_2) this.second).t((O4.c_2) this.third);
                break;
            default:
                // Every kind without its own case lands here, negative ones included. A non-null
                // listener in second gets c when the download in third has status -3, and an error
                // with code 1000 when it has status -1; other statuses do nothing.
                F4.b_2 progressListener = (F4.b_2) this.second;
                if (progressListener != null) {
                    if (((O4.b_2) this.third).y() == -3) {
                        progressListener.c((O4.b_2) this.third);
                    } else if (((O4.b_2) this.third).y() == -1) {
                        progressListener.e(new I4.a_2(1000, "try add listener for failed task"), (O4.b_2) this.third);
                    }
                }
                break;
        }
    }

    /**
     * Builds a kind 12 task, putting each argument in the slot kind 12 reads; the callback goes to
     * first.
     */
    public AppTask(O4.b_2 downloadInfo, Z4.a_2 notificationHandler, E_2 installCallback) {
        this.kind = 12;
        this.second = downloadInfo;
        this.third = notificationHandler;
        this.first = installCallback;
    }
}
