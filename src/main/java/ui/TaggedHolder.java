/*
 * Combines many unrelated roles in one class: kind records the role a holder plays, and value
 * holds the single object that role works on. One group of methods forwards protobuf field writes
 * to a p_2 stream. Another treats an array of SequentialLoader as one loader by taking minimums
 * across it. The rest handle download notification clicks, hover timing for a CascadingPopup,
 * window insets for coordinator and collapsing-toolbar layouts, and peeking of ID3 tags. Each
 * method casts value to the type it needs, so it must be called only on a holder built for that
 * role.
 */
package ui;

import app.ads.flipped.FlippedV1Impl;
import app.compat.Equality;
import app.device.DeviceFeatures;
import app.di.AppContextWrapper;
import app.di.ConverterFactory;
import app.download.api.DownloadEventHandler;
import app.download.api.DownloadStatusCallback;
import app.download.api.UriProvider;
import app.download.core.AppContext;
import app.download.core.ConfigLoader;
import app.download.core.DownloadHandler;
import app.download.core.DownloadTaskRegistry;
import app.download.core.RetryDelayStrategy;
import app.download.notify.DownloadNotificationHandler;
import app.download.task.DownloadInfo;
import app.download3.MultiHolder;
import app.download4.AdGlobals;
import app.extract.PeekableInput;
import app.di.ComponentBuilder;
import app.id3.Id3Decoder;
import app.input.InputContentInfo25;
import app.insets.ClipContentBuilder31;
import app.insets.ClipContentBuilderCompat;
import app.insets.InsetsCallback;
import app.insets.VideoService;
import app.insets.ViewCompat2;
import app.insets.ViewStateCompat;
import app.insets.WindowInsetsData;
import app.install.AnalyticsHub;
import app.install.BaseService;
import app.loading.SequentialLoader;
import app.loading.info.LoadingInfo;
import app.log.Logger2;
import app.media.MediaServiceHub;
import app.netutil.Constants;
import app.notification.TaskRegistry;
import app.notification.model.NotificationItem;
import app.options.ToggleOptions;
import app.pkg.PackageUtils;
import app.playback.PlaybackHandle;
import app.record.DownloadRecordStore;
import app.record.model.DownloadTask2;
import app.scene.compat.ViewUtils;
import app.settings.SettingsStore;
import app.shared.OpenResult;
import app.shared.ParsableBytes;
import app.task.MenuHoverListener;
import app.ui2.CascadingPopup;
import app.ui2.HoverRunnable;
import app.ui2.MenuCallback;
import app.ui2.MenuInfo;
import app.ui2.MenuItemModel;
import app.ui2.MenuModel;
import app.util.FramePredicate;
import app.util.Metadata2;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.E_2;
import androidx.datastore.preferences.protobuf.b_2;
import androidx.datastore.preferences.protobuf.i0_2;
import androidx.datastore.preferences.protobuf.p_2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class TaggedHolder implements dagger.hilt.android.internal.managers.ComponentSupplier, MenuHoverListener, InsetsCallback, SequentialLoader, com.bytedance.scene.j_2, MenuCallback, DownloadEventHandler, RetryDelayStrategy {
    public static TaggedHolder instance;
    /**
     * Each constructor sets this. onApplyWindowInsets uses it to choose the CoordinatorLayout path
     * (3) over the CollapsingToolbarLayout path, and the int constructor uses it to pick the first
     * value.
     */
    public int kind;
    /**
     * Holds the payload for the current role. A method whose cast does not match the stored type
     * fails with ClassCastException.
     */
    public Object value;

    /**
     * Kind 11 starts with an empty LinkedHashMap, 13 leaves value null, and 18 gets ToggleOptions
     * with enabled true and visible false. Every other kind gets a 10-byte ParsableBytes, the
     * buffer that peekId3Metadata reads headers into.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        if (i != 11) {
            if (i != 13) {
                if (i != 18) {
                    this.value = new ParsableBytes(10);
                    return;
                }
                ToggleOptions options = new ToggleOptions();
                options.enabled = true;
                options.visible = false;
                this.value = options;
                return;
            }
            return;
        }
        this.value = new LinkedHashMap<>();
    }

    /**
     * Forwards to J on the stream. writeEnum takes the same route, so an enum is written exactly
     * like an int32.
     */
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((p_2) this.value).J(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((p_2) this.value).F(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((p_2) this.value).H(fieldNumber, value);
    }

    /**
     * The float's raw IEEE 754 bits go through F, the same call writeFixed32 uses, with no numeric
     * conversion. Example: 1.0f is passed as 0x3F800000.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        p_2 stream = (p_2) this.value;
        stream.getClass();
        stream.F(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * The schema writes the nested message into stream.c, which this class's p_2 constructor
     * points back at the holder, so the nested fields come back through these write methods. The P
     * calls carrying 3 before and 4 after match the protobuf start-group and end-group wire types,
     * so this order must be kept.
     */
    public final void writeGroup(int fieldNumber, i0_2 schema, Object message) throws IOException {
        p_2 stream = (p_2) this.value;
        b_2 groupMessage = (b_2) message;
        stream.P(fieldNumber, 3);
        schema.e(groupMessage, stream.c);
        stream.P(fieldNumber, 4);
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((p_2) this.value).J(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((p_2) this.value).S(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, i0_2 schema, Object message) throws IOException {
        ((p_2) this.value).L(fieldNumber, (b_2) message, schema);
    }

    /**
     * Signed fixed values use the same F call as unsigned ones, and the bits pass unchanged.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((p_2) this.value).F(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((p_2) this.value).H(fieldNumber, value);
    }

    /**
     * ZigZag mapping keeps small negative numbers small: -1 gives (-1)^(-2) = 1, 1 gives 0^2 = 2,
     * and -2 gives (-1)^(-4) = 3. The arithmetic shift spreads the sign bit across the whole word.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((p_2) this.value).Q(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * The same ZigZag mapping on 64 bits, then passed to S like the unsigned 64-bit writers.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((p_2) this.value).S(fieldNumber, (value >> 63) ^ (value << 1));
    }

    /**
     * Passed to Q unchanged, so a negative int reaches Q as it is, unlike in writeSInt32.
     */
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((p_2) this.value).Q(fieldNumber, value);
    }

    public final void writeVarint64(int fieldNumber, long value) throws IOException {
        ((p_2) this.value).S(fieldNumber, value);
    }

    /**
     * Kind 21: picks from the parsed delay list, counting retryCount from 1 and clamping it to
     * both ends of the list. With delays {1000, 2000, 5000}, retry 1 gives 1000, retry 0 or below
     * gives 1000, and retry 7 gives 5000. A null or empty list gives 0.
     */
    @Override // app.download.core.RetryDelayStrategy
    public final long getRetryDelay(int retryCount) {
        long[] delays = (long[]) this.value;
        if (delays == null || delays.length <= 0) {
            return 0L;
        }
        int index = retryCount - 1;
        if (index < 0) {
            index = 0;
        }
        if (index > delays.length - 1) {
            index = delays.length - 1;
        }
        return delays[index];
    }

    /**
     * Never takes the install, so the -3 branch of handleNotificationClick falls back to
     * DeviceFeatures.installApk when this holder is the event handler.
     */
    @Override // app.download.api.DownloadEventHandler
    public final boolean handleInstall(DownloadInfo downloadInfo) {
        return false;
    }

    /**
     * A loader reporting Long.MIN_VALUE is treated as having no position and is skipped, and the
     * result is the smallest remaining position. Example: 500, MIN_VALUE and 300 give 300. If
     * every loader reports MIN_VALUE, the untouched MAX_VALUE is mapped back to MIN_VALUE.
     */
    @Override // app.loading.SequentialLoader
    public final long getNextLoadPosition() {
        long position = Long.MAX_VALUE;
        for (SequentialLoader loader : (SequentialLoader[]) this.value) {
            long next = loader.getNextLoadPosition();
            if (next != Long.MIN_VALUE) {
                position = Math.min(position, next);
            }
        }
        return position == Long.MAX_VALUE ? Long.MIN_VALUE : position;
    }

    /**
     * Returns false only for null info. Otherwise it tries to launch the package named in the info
     * and ignores a missing name or a failed launch. It then dismisses the notification for the
     * download id and returns true.
     */
    @Override // app.download.api.DownloadEventHandler
    public final boolean handleOpen(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
            Context context = AdGlobals.getContext();
            String packageName = downloadInfo.packageName;
            if (!TextUtils.isEmpty(packageName)) {
                if (context == null) {
                    context = AdGlobals.getContext();
                }
                Intent launchIntent = PackageUtils.getLaunchIntent(context, packageName);
                if (launchIntent != null) {
                    launchIntent.putExtra("start_only_for_android", true);
                    // Any exception from startActivity is swallowed so that the dismiss below
                    // still runs.
                    try {
                        context.startActivity(launchIntent);
                    } catch (Exception unused) {
                    }
                }
            }
        TaskRegistry.getInstance().dismiss(downloadInfo.getId());
        return true;
    }

    /**
     * Repeats rounds until a round in which no loader makes progress. Positions are read again
     * each round because a loader that loaded has moved. Returns whether any round made progress,
     * and returns false at once when every loader reports MIN_VALUE.
     */
    @Override // app.loading.SequentialLoader
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        boolean due;
        boolean madeProgress = false;
        boolean progressThisRound;
        do {
            long next = getNextLoadPosition();
            if (next == Long.MIN_VALUE) {
                return madeProgress;
            }
            SequentialLoader[] loaders = (SequentialLoader[]) this.value;
            int length = loaders.length;
            progressThisRound = false;
            int i = 0;
            while (i < length) {
                SequentialLoader loader = loaders[i];
                long loaderNext = loader.getNextLoadPosition();
                // A loader is served if its next position equals the round's minimum, or if it is
                // at or before positionUs. Example: with minimum 300 and positionUs 400, a loader
                // at 350 is served and one at 500 is not.
                if (loaderNext != Long.MIN_VALUE && loaderNext <= loadingInfo.positionUs) {
                    due = true;
                } else {
                    due = false;
                }
                if (loaderNext == next || due) {
                    progressThisRound |= loader.continueLoading(loadingInfo);
                }
                i++;
            }
            madeProgress |= progressThisRound;
        } while (progressThisRound);
        return madeProgress;
    }

    /**
     * Removes only the callbacks that onItemHoverEnter posted with this menu as token, so pending
     * callbacks for other menus stay in place.
     */
    @Override // app.task.MenuHoverListener
    public final void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) this.value).handler.removeCallbacksAndMessages(menu);
    }

    @Override // app.ui2.MenuCallback
    public final void onMenuModeChange(MenuModel menu) {
    }

    /**
     * Returns true as soon as one loader reports loading; an empty array gives false.
     */
    @Override // app.loading.SequentialLoader
    public final boolean isLoading() {
        for (SequentialLoader loader : (SequentialLoader[]) this.value) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The getClass call throws only when value is null; the selection is never consumed.
     */
    @Override // app.ui2.MenuCallback
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        ((NavigationView) this.value).getClass();
        return false;
    }

    /**
     * Kind 3 treats value as a CoordinatorLayout; any other kind treats it as a
     * CollapsingToolbarLayout.
     */
    @Override // app.insets.InsetsCallback
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
        VideoService videoService = insets.impl;
        int i = this.kind;
        switch (i) {
            case 3:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
                // When the insets equal the layout's last insets, all work is skipped and the
                // incoming insets are returned untouched.
                if (!Equality.equal(coordinatorLayout.getLastWindowInsets(), insets.insets)) {
                    boolean z = insets.top() > 0;
                    // Drawing is turned off only when the top inset is not positive and the layout
                    // has no background.
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
                    // Insets that are already consumed are not offered to children, but a layout
                    // is still requested.
                    if (!videoService.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View childAt = coordinatorLayout.getChildAt(index);
                            WeakHashMap weakHashMap = ViewCompat2.viewMap;
                            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                            // Only children that fit system windows and have a behavior take part.
                            if (ViewStateCompat.getFitsSystemWindows(childAt) && behavior != null) {
                                // Each behavior gets the insets that the ones before it left.
                                insets = new WindowInsetsData(behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets.insets));
                                if (insets.impl.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
            default:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.value;
                collapsingToolbarLayout.getClass();
                WeakHashMap weakHashMap2 = ViewCompat2.viewMap;
                WindowInsetsData applied = ViewStateCompat.getFitsSystemWindows(collapsingToolbarLayout) ? insets : null;
                // The caller always gets consumed insets back from this path, whatever the
                // layout's fitsSystemWindows setting.
                collapsingToolbarLayout.requestLayout();
                return videoService.consumeInsets();
        }
    }

    /**
     * Returns false, so back presses are never handled here.
     */
    @Override // com.bytedance.scene.j_2
    public final boolean onBackPressed() {
        return false;
    }

    /**
     * First clears every pending callback on the popup's handler, including hover runnables for
     * other menus, then looks for the hovered menu among the showing menus.
     */
    @Override // app.task.MenuHoverListener
    public final void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) this.value;
        Handler handler = popup.handler;
        handler.removeCallbacksAndMessages(null);
        int size = popup.showingMenus.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((MenuInfo) popup.showingMenus.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        // A menu that is not in showingMenus posts nothing.
        if (i == -1) {
            return;
        }
        int next = i + 1;
        // The next showing menu is passed along, or null when the hovered menu is the last one.
        MenuInfo nextInfo = next < popup.showingMenus.size() ? (MenuInfo) popup.showingMenus.get(next) : null;
        // Posted for 200 ms from now with menu as token, so onItemHoverExit for the same menu can
        // cancel it before it runs.
        popup.handler.postAtTime(new HoverRunnable(this, nextInfo, item, menu, 0), menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Uses the same minimum rule as getNextLoadPosition: MIN_VALUE entries are skipped, and with
     * none left the result is MIN_VALUE. Example: 800 and 650 give 650.
     */
    @Override // app.loading.SequentialLoader
    public final long getBufferedPosition() {
        long position = Long.MAX_VALUE;
        for (SequentialLoader loader : (SequentialLoader[]) this.value) {
            long buffered = loader.getBufferedPosition();
            if (buffered != Long.MIN_VALUE) {
                position = Math.min(position, buffered);
            }
        }
        return position == Long.MAX_VALUE ? Long.MIN_VALUE : position;
    }

    /**
     * The settings for the download id decide the route. When notification_opt_2 is 1, a click on
     * a download with status -2 runs the status actions below, and any other status does nothing;
     * both cases return true. Otherwise no action runs, and the result is whether
     * disable_delete_dialog is 1.
     */
    @Override // app.download.api.DownloadEventHandler
    public final boolean handleNotificationClick(DownloadInfo downloadInfo) {
        SettingsStore settings = SettingsStore.forDownload(downloadInfo.getId(), null);
        if (settings.optInt("notification_opt_2", 0) == 1) {
            if (downloadInfo.getStatus() == -2) {
                DownloadNotificationHandler notificationHandler = AnalyticsHub.getInstance().notificationHandler;
                ConfigLoader configLoader = ConfigLoader.get(AdGlobals.getContext());
                int id = downloadInfo.getId();
                configLoader.getClass();
                // Looked up once here and used after the switch to report the new status for the
                // -2 case and the 1 to 5 cases.
                DownloadStatusCallback callback = DownloadRegistry.findCallback(id);
                Context context = AdGlobals.getContext();
                int flags = BaseService.DEFAULT_FLAGS;
                int downloadId = downloadInfo.getId();
                DownloadHandler handler = DownloadTaskRegistry.getInstance().getHandler(downloadId);
                DownloadEventHandler eventHandler;
                // With no handler for the id there is no event handler, so an APK goes straight to
                // the switch.
                if (handler == null) {
                    eventHandler = null;
                } else {
                    eventHandler = handler.getEventHandler(downloadId);
                }
                // The switch is skipped only when all of these hold: the MIME type is the APK
                // package archive, an event handler exists, the checkInstalled check passes, and
                // handleOpen returns true. If any one fails, the status is read again and acted
                // on.
                if (!"application/vnd.android.package-archive".equals(downloadInfo.mimeType) || eventHandler == null
                        || !DeviceFeatures.checkInstalled(context, downloadInfo, true) || !eventHandler.handleOpen(downloadInfo)) {
                    int status;
                    switch (downloadInfo.getStatus()) {
                        case -4:
                        case -1: {
                            // When enable_notification_ui is 2 or more, showNotification is turned
                            // off before the retry.
                            if (SettingsStore.forDownload(downloadId, null).optInt("enable_notification_ui", 0) >= 2 && downloadInfo.showNotification) {
                                downloadInfo.showNotification = false;
                            }
                            ConfigLoader.get(context).getClass();
                            // The retry runs only when a handler exists; true is returned either
                            // way.
                            DownloadHandler retryHandler = DownloadTaskRegistry.getInstance().getHandler(downloadId);
                            if (retryHandler == null) {
                                return true;
                            }
                            retryHandler.retry(downloadId);
                            return true;
                        }
                        case -3: {
                            Context appContext = AppContext.getContext();
                            DownloadHandler installHandler = DownloadTaskRegistry.getInstance().getHandler(downloadId);
                            DownloadEventHandler installEventHandler;
                            if (installHandler == null) {
                                installEventHandler = null;
                            } else {
                                installEventHandler = installHandler.getEventHandler(downloadId);
                            }
                            // Breaking out of this labeled block skips the fallback install once
                            // the event handler has accepted the stored info.
                            handled: {
                                if (installEventHandler != null) {
                                    try {
                                        ConfigLoader.get(appContext).getClass();
                                        DownloadInfo storedInfo = DownloadRegistry.findInfo(downloadId);
                                        if (storedInfo != null && installEventHandler.handleInstall(storedInfo)) {
                                            break handled;
                                        }
                                    } catch (Throwable th) {
                                        th.printStackTrace();
                                    }
                                }
                                // A result of 0 from installApk shows a short failure toast, and
                                // the method continues either way.
                                if (DeviceFeatures.installApk(appContext, downloadId, true) == 0) {
                                    Toast.makeText(appContext, "Open Fail!", 0).show();
                                }
                            }
                            ConfigLoader installLoader = ConfigLoader.get(context);
                            int installId = downloadInfo.getId();
                            installLoader.getClass();
                            DownloadStatusCallback installCallback = DownloadRegistry.findCallback(installId);
                            // When notification_click_install_auto_cancel is 0 (default 1) and a
                            // notification item exists, the item is kept: its click count is
                            // raised under its own lock and it is updated with -3. Otherwise,
                            // including when no item exists, the notification is cancelled.
                            if (SettingsStore.forDownload(downloadId, null).optInt("notification_click_install_auto_cancel", 1) == 0) {
                                NotificationItem item = TaskRegistry.getInstance().find(downloadId);
                                if (item != null) {
                                    synchronized (item) {
                                        item.clickCount++;
                                    }
                                    item.update(-3, null, false, true);
                                    return true;
                                }
                            }
                            TaskRegistry.getInstance().cancel(downloadId);
                            return true;
                        }
                        case -2: {
                            DownloadHandler pausedHandler = DownloadTaskRegistry.getInstance().getHandler(downloadId);
                            // With no handler, or a handler that cannot resume, the download is
                            // restarted instead of resumed.
                            if (pausedHandler == null || !pausedHandler.canResume(downloadId)) {
                                DeviceFeatures.restartDownload(downloadInfo, false);
                            } else {
                                ConfigLoader.get(context).getClass();
                                DownloadHandler resumeHandler = DownloadTaskRegistry.getInstance().getHandler(downloadId);
                                if (resumeHandler != null) {
                                    resumeHandler.resume(downloadId);
                                }
                            }
                            // Status 6 is reported to the notification handler, and through the
                            // break below it also reaches the callback.
                            status = 6;
                            if (notificationHandler != null) {
                                downloadInfo.getStatus();
                                notificationHandler.handleNotificationAction(downloadId, 6);
                            }
                            if (callback != null) {
                                // The break leads to callback.onStatusChange only when a callback
                                // was found; without one the method returns here.
                                break;
                            }
                            return true;
                        }
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5: {
                            // Statuses 1 to 5 pause the download through its handler when one
                            // exists.
                            ConfigLoader.get(context).getClass();
                            DownloadHandler runningHandler = DownloadTaskRegistry.getInstance().getHandler(downloadId);
                            if (runningHandler != null) {
                                runningHandler.pause(downloadId);
                            }
                            // When the device is on Wi-Fi and the info allows it,
                            // pause_reserve_on_wifi = 1 is stored in the extras, and a failure to
                            // store it is ignored.
                            if (Constants.isWifiConnected(context.getApplicationContext()) && downloadInfo.canReserveOnWifi()) {
                                downloadInfo.ensureExtras();
                                try {
                                    downloadInfo.extras.put("pause_reserve_on_wifi", 1);
                                    downloadInfo.saveExtras();
                                } catch (Exception unused) {
                                }
                            }
                            // Status 5 is reported in the same way as the 6 in the -2 case.
                            status = 5;
                            if (notificationHandler != null) {
                                downloadInfo.getStatus();
                                notificationHandler.handleNotificationAction(downloadId, 5);
                            }
                            if (callback != null) {
                                break;
                            }
                            return true;
                        }
                        // Any other status does nothing and returns true.
                        default:
                            return true;
                    }
                    // Reached only through the break in the -2 case or the 1 to 5 cases, with
                    // status 6 or 5 and empty strings for the last two arguments.
                    callback.onStatusChange(status, downloadInfo, "", "");
                }
            }
            return true;
        }
        JSONObject config = AdGlobals.config;
        return settings.optInt("disable_delete_dialog", 0) == 1;
    }

    /** Kind 22: the application's component supplier; the component is made on the first call. */
    @Override
    public final Object get() {
        return createScene();
    }

    /**
     * Each call builds a new ComponentBuilder and a new ConverterFactory, and value must be the
     * AppContextWrapper that the notification handler is created from. Slots that are still null
     * after the handler is set get default MediaServiceHub, FlippedV1Impl and ViewUtils(21)
     * instances before they are passed to the factory.
     */
    public final ConverterFactory createScene() {
        ComponentBuilder holder = new ComponentBuilder();
        DownloadNotificationHandler downloadNotificationReceiver = new DownloadNotificationHandler((AppContextWrapper) this.value);
        holder.first = downloadNotificationReceiver;
        if (((MediaServiceHub) holder.second) == null) {
            holder.second = new MediaServiceHub();
        }
        if (((FlippedV1Impl) holder.third) == null) {
            holder.third = new FlippedV1Impl();
        }
        if (((ViewUtils) holder.fourth) == null) {
            holder.fourth = new ViewUtils(21);
        }
        return new ConverterFactory(downloadNotificationReceiver, (MediaServiceHub) holder.second, (FlippedV1Impl) holder.third, (ViewUtils) holder.fourth);
    }

    /**
     * Passes the same position to every loader, in array order.
     */
    @Override // app.loading.SequentialLoader
    public final void reevaluateBuffer(long positionUs) {
        for (SequentialLoader loader : (SequentialLoader[]) this.value) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    /**
     * A RemoteException from the provider is printed and turned into a null result; other
     * exceptions pass through.
     */
    public final Uri getUri(String str, String str2) {
        try {
            return ((UriProvider) this.value).getUri(str, str2);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Walks the consecutive ID3 tags at the current peek position, decoding only the first and
     * stepping over the rest, and returns null when no tag is found. It uses value's ParsableBytes
     * as a 10-byte header buffer, so the holder must come from the int constructor with a kind
     * other than 11, 13 or 18.
     */
    public final Metadata2 peekId3Metadata(PeekableInput input, FramePredicate framePredicate) throws IOException {
        Metadata2 metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                // A stream too short for a full header ends the walk without an error.
                input.peekFully(((ParsableBytes) this.value).data, 0, 10);
            } catch (EOFException unused) {
                break;
            }
            ((ParsableBytes) this.value).setPosition(0);
            // 4801587 is the "ID3" tag header
            if (((ParsableBytes) this.value).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ParsableBytes) this.value).skipBytes(3);
            int tagSize = ((ParsableBytes) this.value).readSynchSafeInt();
            // The size excludes the 10-byte header, so a 1000-byte tag spans 1010 bytes.
            int totalSize = tagSize + 10;
            if (metadata == null) {
                // The header bytes already peeked are copied to the front, and the body is peeked
                // into the rest, continuing from the peek position just past the header.
                byte[] bytes = new byte[totalSize];
                System.arraycopy(((ParsableBytes) this.value).data, 0, bytes, 0, 10);
                input.peekFully(bytes, 10, tagSize);
                metadata = new Id3Decoder(framePredicate).decode(totalSize, bytes);
            } else {
                // Later tags are stepped over without being decoded.
                input.advancePeekPosition(tagSize);
            }
            peekedBytes += totalSize;
        }
        // Resetting undoes the 10 bytes peeked for the header that ended the loop, and advancing
        // by the total then places the peek position right after the tags. Example: tags of 1010
        // and 510 bytes leave it at 1520.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedBytes);
        return metadata;
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((p_2) this.value).B(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, androidx.datastore.preferences.protobuf.j_2 value) throws IOException {
        ((p_2) this.value).D(fieldNumber, value);
    }

    /**
     * The double's raw 64-bit IEEE 754 bits go through H, the same call writeFixed64 uses.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        p_2 stream = (p_2) this.value;
        stream.getClass();
        stream.H(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Generic form: the caller's object is stored as it is under the given kind.
     */
    public TaggedHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Kind 4: API 31 and later get ClipContentBuilder31, and earlier versions get the compat
     * builder, both built from the same clip and int.
     */
    public TaggedHolder(ClipData clipData, int i) {
        this.kind = 4;
        if (Build.VERSION.SDK_INT >= 31) {
            this.value = new ClipContentBuilder31(clipData, i);
        } else {
            this.value = new ClipContentBuilderCompat(clipData, i);
        }
    }

    /**
     * Kind 5: uses InputContentInfo25 from API 25 on, and otherwise a MultiHolder with kind 5.
     */
    public TaggedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 5;
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new InputContentInfo25(uri, clipDescription, uri2);
        } else {
            this.value = new MultiHolder(uri, clipDescription, uri2, 5);
        }
    }

    /**
     * Kind 6: rejects a null stream with a NullPointerException, then links the stream back to
     * this holder through its c field, which writeGroup relies on when it passes stream.c to the
     * schema.
     */
    public TaggedHolder(p_2 stream) {
        this.kind = 6;
        Charset charset = E_2.a;
        if (stream == null) {
            throw new NullPointerException("output");
        }
        this.value = stream;
        stream.c = this;
    }

    /**
     * Kind 21: parses a comma-separated list of delays for getRetryDelay. A bad entry, such as in
     * "100,x" or a space before a number, discards the whole list and leaves value null, because
     * delays is set only after every entry parses. Null, empty or comma-only input also gives
     * null.
     */
    public TaggedHolder(String str) {
        this.kind = 21;
        long[] delays = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                String[] split = str.split(",");
                if (split.length != 0) {
                    long[] parsed = new long[split.length];
                    for (int i = 0; i < split.length; i++) {
                        parsed[i] = Long.parseLong(split[i]);
                    }
                    delays = parsed;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        this.value = delays;
    }

    /**
     * Kind 8, with the handle stored as value.
     */
    public TaggedHolder(PlaybackHandle playbackHandle) {
        this(8, playbackHandle);
    }

    /**
     * Returns value as the navigation type the interface expects; a holder in another role fails
     * with ClassCastException.
     */
    @Override // com.bytedance.scene.j_2
    public final com.bytedance.scene.navigation.e_2 a() {
        return (com.bytedance.scene.navigation.e_2) this.value;
    }
}
