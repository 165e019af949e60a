/*
 * Bundles many unrelated roles into one class: each constructor sets the int type and fills four
 * untyped slots, and each method casts those slots to what its own role needs, so a method only
 * works on a holder built by the matching constructor. Media load and DRM callbacks pass through
 * updateSessionState and adjustTimestamps, which map windows, periods and times for one child of a
 * composite source before forwarding. The download path runs checkStorageBeforeDownload, which may
 * call cleanSpaceAndDownload and then posts its continuation on the Handler in fourth. Other roles
 * decode bitmap subtitle sections with reused buffers, adapt compat action modes to framework
 * callbacks with cached wrappers, map adapter view types to global ids, and allocate objects
 * through a reflectively chosen creator.
 */
package app.holder;

import app.errors.ErrorsKt;

import app.media.CompositeSource;
import app.media.InstallListener;
import app.media.LoadData;
import app.media.LoadEventDispatcher;
import app.media.LoadInfo;
import app.media.PeriodKey;

import app.reflect.AppUtils;

import app.construct.ConstructorRegistry;
import app.construct.InputStreamCreator;
import app.construct.InstanceConstructor;
import app.construct.StreamClassCreator;
import app.construct.UnsafeCreator;

import app.creator.UnsupportedCreator;

import app.coroutines.ResourceUtils;
import app.coroutines.ScopeOwner;
import app.coroutines.SearchRepository;
import app.coroutines.WorkHandle;

import app.cancel.NavInfoStore;

import app.download.ActionInfo;
import app.download.CommentStore;
import app.download.DownloadRecordStore;
import app.download.ImageInfo;
import app.download.ImageMemoryCache;
import app.download.RecordSaver;

import app.component.AppComponent;

import app.talnotia.ui.DataStoreCancelHandler;
import app.talnotia.ui.MultiCallback;
import app.datastore.ScopeCompletionHandler;
import app.talnotia.ui.UpdateDataSuspendLambda;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.E0_2;
import androidx.datastore.preferences.protobuf.G0_2;
import androidx.fragment.app.h_2;
import androidx.recyclerview.widget.W;
import androidx.recyclerview.widget.c1_2;

import app.download3.ActionRunnable;
import app.download3.AdManager;
import app.download3.LandingActions;

import app.subtitle.CueParser;
import app.subtitle.ParseOptions;
import app.subtitle.TimedCues;

import app.download4.AdGlobals;
import app.download4.DownloadCallback;
import app.download4.TaskRunnable;

import app.download2.LooperHolder;
import app.download2.RequestRunner;
import app.download2.TaskRunnable2;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.Inflater;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AttemptResult;
import app.util.TaskInfo;
import app.util.ValueConsumer;

import app.platform.PackageUtils;

import app.drm.DrmEventDispatcher;
import app.drm.DrmEventListener;

import app.main.MainThread;
import app.settings.SettingsStore;
import app.logging.FlowUtils;
import app.storage.CacheCleaner;
import app.analytics.EventTracker;
import app.landing.AdDownloadController;
import app.landing.AdDownloadModel;
import app.landing.AdEventConfig;
import app.downloadtask.DownloadTask2;
import app.cleanup.PendingCleanupRegistry;
import app.task.AnimatorEndListener;
import app.task.PostedTask;
import app.download5.AppHelper;
import app.codec.Constants;
import app.bitmapsub.BitmapCueState;
import app.cue.SubtitleCue;
import app.visibility.VisibilityController;
import app.transition.TransitionCallback;
import app.transition.TransitionCancelListener;
import app.dialog.LandingDialogListener;
import app.deeplink.DeepLinkCallback;
import app.actionmode.ActionModeCallback;
import app.actionmode.ActionModeWrapper;
import app.actionmode.CompatActionMode;
import app.menu.MenuItemWrapper;
import app.menu.MenuModel;
import app.menu.MenuWrapper;
import app.compat.CompatMenuItem;
import app.channels.ChannelFactory;
import app.sync.UpdateGate;
import app.emoji.MetadataList;
import app.serializer.ValueSerializer;
import app.request.SessionRequest;
import app.di.ConverterFactory;
import app.di.RequestConverter;
import app.solver.ObjectPool;
import app.solver.Variable;
import app.graph.ListPool;
import app.shape.ShapeEntry;
import app.factory.ShapeFactory;

/**
 * Shared holder whose four slots are used differently depending on {@code type}.
 */
public class ComponentHolder implements ActionModeCallback, NavInfoStore, InstallListener, DrmEventListener, CueParser, c1_2, TransitionCancelListener, InstanceConstructor, LandingDialogListener, AppComponent, DeepLinkCallback {
    /**
     * Created lazily by getInstance with key 0, so it has the default layout of three concurrent
     * maps and a main-looper Handler; volatile lets the double-checked locking publish a fully
     * built instance to other threads.
     */
    public static volatile ComponentHolder sharedInstance;
    /**
     * The slots have no fixed meaning. A method cast on a holder built for another role throws
     * ClassCastException, or NullPointerException when that slot was left null.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    /**
     * Records which layout the constructor chose; onCancel is the one method here that branches on
     * it after construction.
     */
    public int type;

    /**
     * Key 20 takes the branch that leaves all four slots null.
     */
    public ComponentHolder() {
        this(20);
    }

    /**
     * Keys 2, 3, 9, 11, 13, 14 and 20 get their own slot contents, and every other key falls to
     * the default branch, including the 0 used by getInstance.
     */
    public ComponentHolder(int key) {
        type = key;
        switch (type) {
            case 2:
                first = new ObjectPool(256, 0);
                second = new ObjectPool(256, 0);
                third = new ObjectPool(256, 0);
                fourth = new Variable[32];
                break;
            case 3:
                // topologicalVisit reads second as a map from a node to the list of nodes it
                // depends on.
                first = new ListPool(10);
                second = new androidx.collection.SimpleArrayMap();
                third = new ArrayList();
                fourth = new HashSet();
                break;
            case 9:
                // Subtitle layout used by decodeFrames: first is the input buffer, second receives
                // inflated bytes and third holds the cue state. fourth stays null until the first
                // compressed payload creates an Inflater.
                first = new TaskInfo();
                second = new TaskInfo();
                third = new BitmapCueState();
                break;
            case 11:
                first = new androidx.collection.f_2();
                second = new SparseArray();
                third = new androidx.collection.j_2();
                fourth = new androidx.collection.f_2();
                break;
            case 13:
                first = new ShapeEntry();
                second = new ShapeEntry();
                third = new ShapeEntry();
                fourth = new ShapeFactory(23);
                break;
            case 14:
                // Animator layout used by addColorAnimator: first collects entries, and the
                // listener in fourth is built with this holder as its argument.
                first = new ArrayList();
                second = null;
                third = null;
                fourth = new AnimatorEndListener(8, this);
                break;
            case 20:
                break;
            default:
                // Default layout: three concurrent maps and a Handler bound to the main looper, so
                // anything posted through fourth runs on the main thread.
                first = new ConcurrentHashMap();
                fourth = new Handler(Looper.getMainLooper());
                second = new ConcurrentHashMap();
                third = new ConcurrentHashMap();
                break;
        }
    }

    /**
     * Type 21 stores only the converter and factory; third and fourth stay null.
     */
    public ComponentHolder(RequestConverter converter, ConverterFactory factory) {
        type = 21;
        first = converter;
        second = factory;
    }

    /**
     * The extra int is ignored, so the result equals the two-argument form.
     */
    public ComponentHolder(RequestConverter converter, ConverterFactory factory, int i) {
        this(converter, factory);
    }

    /**
     * Type 10: first maps local view types to global ids and second maps them back. third holds
     * the W whose field c appears in the getGlobalTypeIndex error, and fourth is the shared store
     * that hands out global ids.
     */
    public ComponentHolder(CommentStore store, W w) {
        type = 10;
        fourth = store;
        first = new SparseIntArray(1);
        second = new SparseIntArray(1);
        third = w;
    }

    public ComponentHolder(Typeface typeface, MetadataList metadata) {
        type = 6;
        fourth = typeface;
        first = metadata;
        third = new androidx.emoji2.text.w_2(1024);
        // Two chars per item because Character.toChars writes one char for a BMP codepoint and a
        // surrogate pair above it. Item i always starts at i*2, so 3 items give a 6-char array and
        // item 2 starts at index 4.
        second = new char[((MetadataList) first).size() * 2];
        int count = ((MetadataList) first).size();
        for (int i = 0; i < count; i++) {
            androidx.emoji2.text.p_2 metadataItem = new androidx.emoji2.text.p_2(this, i);
            Character.toChars(metadataItem.c(), (char[]) second, i * 2);
            // checkArgument rejects an item whose b() is zero or negative before it is added to
            // third over the range 0 to b()-1.
            ResourceUtils.checkArgument(metadataItem.b() > 0, "invalid metadata codepoint length");
            ((androidx.emoji2.text.w_2) third).a(metadataItem, 0, metadataItem.b() - 1);
        }
    }

    /**
     * Type 17: both flags start false and the request sits in fourth, while first stays null.
     */
    public ComponentHolder(SessionRequest request) {
        type = 17;
        second = new AtomicBoolean(false);
        third = new AtomicBoolean(false);
        fourth = request;
    }

    /**
     * Type 8: fourth is the composite source and first is the child id used to map times, periods
     * and window indices. The dispatchers in second and third are replaced by updateSessionState
     * whenever the mapped window or period changes; the DRM one starts at window 0 with no period.
     */
    public ComponentHolder(CompositeSource source, Object childId) {
        type = 8;
        fourth = source;
        second = source.createLoadDispatcher(null);
        third = new DrmEventDispatcher(source.drmDispatcher.listeners, 0, null);
        first = childId;
    }

    /**
     * Parameters arrive in the order fourth, first, second, third, not slot order.
     * cleanSpaceAndDownload uses this form with type 16 to store this holder, the task, the
     * callback and the URL.
     */
    public ComponentHolder(Object fourthValue, Object firstValue, Object secondValue, Object thirdValue, int i) {
        type = i;
        fourth = fourthValue;
        first = firstValue;
        second = secondValue;
        third = thirdValue;
    }

    /**
     * Type 4: third is a channel created with capacity Integer.MAX_VALUE, and fourth is a fresh
     * UpdateGate.
     */
    public ComponentHolder(ScopeOwner scope, MultiCallback callback, UpdateDataSuspendLambda updateLambda) {
        type = 4;
        first = scope;
        second = updateLambda;
        third = ChannelFactory.create(Integer.MAX_VALUE, null, 6);
        fourth = new UpdateGate();
        // A completion handler carrying the callback and this holder is registered only when the
        // scope's context holds a job under SearchRepository.KEY; a scope without one gets no
        // handler.
        WorkHandle job = (WorkHandle) ((ScopeOwner) first).getCoroutineContext().get(SearchRepository.KEY);
        if (job != null) {
            job.invokeOnCompletion(new ScopeCompletionHandler(0, callback, this, DataStoreCancelHandler.INSTANCE));
        }
    }

    /**
     * Type 5 starts second as an empty string next to the source, target and serializer.
     */
    public ComponentHolder(E0_2 source, G0_2 target, ValueSerializer serializer) {
        type = 5;
        first = source;
        second = "";
        third = target;
        fourth = serializer;
    }

    /**
     * Type 1: first is the framework callback and second the context for new wrappers. third
     * caches ActionModeWrapper objects and fourth maps each MenuModel to its MenuWrapper, so
     * repeated callbacks for the same mode or menu reuse one wrapper.
     */
    public ComponentHolder(Context context, ActionMode.Callback callback) {
        type = 1;
        second = context;
        first = callback;
        third = new ArrayList();
        fourth = new androidx.collection.SimpleArrayMap();
    }

    /**
     * The unsynchronized read skips the lock once the field is set. The second check inside the
     * lock keeps two racing threads from both creating an instance.
     */
    public static ComponentHolder getInstance() {
        if (sharedInstance == null) {
            synchronized (ComponentHolder.class) {
                if (sharedInstance == null) {
                    sharedInstance = new ComponentHolder(0);
                }
            }
        }
        return sharedInstance;
    }

    /**
     * Maps start and end times through the composite source for this child and returns the
     * original object when neither changes, so only a changed time costs a new LoadData with all
     * other fields copied. Example: if mapTime shifts 1000 and 3000 by 5000, the copy carries 6000
     * and 8000.
     */
    public final LoadData adjustTimestamps(LoadData data, PeriodKey periodKey) {
        long startTime = ((CompositeSource) fourth).mapTime(first, data.startTimeMs);
        CompositeSource source = (CompositeSource) fourth;
        Object childId = first;
        long endTimeMs = data.endTimeMs;
        long endTime = source.mapTime(childId, endTimeMs);
        return (startTime == data.startTimeMs && endTime == endTimeMs) ? data : new LoadData(data.dataType, data.trackType, data.trackFormat, data.selectionReason, data.selectionData, startTime, endTime);
    }

    /**
     * Expects first to hold an ImageInfo whose model is an ActionInfo, second and third
     * AtomicBooleans, and fourth a Handler; third is cleared on every call. When the flow is off
     * or the clean switch is not 1, the callback proceeds at once; otherwise it is handed to a
     * TaskRunnable posted after a delay.
     */
    public final void checkStorageBeforeDownload(int i, long currentBytes, long totalBytes, DownloadCallback callback) {
        ((AtomicBoolean) third).set(false);
        if (FlowUtils.isEnabled(i)) {
            SettingsStore settings = SettingsStore.forDownload(i, null);
            long delay = 0L;
            if (settings.getLong("clean_space_before_download_switch", 0L) == 1L) {
                // The timeout defaults to 800 and becomes the post delay whenever a cleanup or
                // fetch was started. With neither, the runnable is posted with delay 0.
                long timeout = SettingsStore.forDownload(i, null).getLong("clean_fetch_apk_head_time_out", 800L);
                ((AtomicBoolean) second).set(false);
                String url = ((ActionInfo) ((ImageInfo) first).model).downloadUrl;
                ImageMemoryCache cache = DownloadRecordStore.store;
                cache.getClass();
                DownloadTask2 task = null;
                // Reuses the first cached record whose URL matches in a linear scan. An empty URL
                // skips the search.
                if (!TextUtils.isEmpty(url)) {
                    Iterator iterator = cache.records.values().iterator();
                    while (iterator.hasNext()) {
                        DownloadTask2 candidate = (DownloadTask2) iterator.next();
                        if (candidate != null && url.equals(candidate.downloadUrl)) {
                            task = candidate;
                            break;
                        }
                    }
                }
                // With no match, a record is built from the ImageInfo parts and stored so later
                // lookups by this URL find it.
                if (task == null) {
                    ImageInfo imageInfo = (ImageInfo) first;
                    task = new DownloadTask2(imageInfo.model, imageInfo.eventConfig, imageInfo.controller, 0);
                    DownloadRecordStore.store.addRecord(task);
                }
                task.cleanFlag = false;
                JSONObject globalSettings = AdGlobals.settings;
                PendingCleanupRegistry registry = PendingCleanupRegistry.getInstance();
                String taskUrl = task.downloadUrl;
                registry.getClass();
                // Drops any pending holder that an earlier cleanSpaceAndDownload registered under
                // this URL when space stayed short.
                if (!TextUtils.isEmpty(taskUrl)) {
                    registry.pending.remove(taskUrl);
                }
                boolean fetchApk = SettingsStore.forDownload(i, null).getLong("clean_fetch_apk_switch", 0L) == 1L;
                // A known total size runs the cleanup synchronously here. Without one, a
                // TaskRunnable2 carrying the URL, task and callback is posted to the main thread,
                // but only when the fetch switch is 1.
                if (totalBytes > 0L) {
                    cleanSpaceAndDownload(i, totalBytes, task, currentBytes, callback);
                    delay = timeout;
                } else if (fetchApk) {
                    TaskRunnable2 fetchTask = new TaskRunnable2(this, i, url, task, currentBytes, callback);
                    androidx.fragment.app.d_2 dispatch = new androidx.fragment.app.d_2(this, fetchTask);
                    MainThread.handler.post(new PostedTask(url, dispatch, 20));
                    delay = timeout;
                }
                ((Handler) fourth).postDelayed(new TaskRunnable(0, this, callback), delay);
                return;
            }
        }
        // Reached when the download flow is disabled or the clean switch is not 1.
        callback.proceed();
    }

    /**
     * Sets second to true on entry. It always ends by posting TaskRunnable(1) to the Handler in
     * fourth, whether or not apkSize was positive or space was short.
     */
    public final void cleanSpaceAndDownload(int i, long apkSize, DownloadTask2 task, long downloadedBytes, DownloadCallback callback) {
        ((AtomicBoolean) second).set(true);
        if (apkSize > 0) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.putOpt("apk_size", Long.valueOf(apkSize));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Required space is (clean_min_install_size + 1) * apkSize plus storage_min_size, less
            // bytes already downloaded. Example: apkSize 100 MB, factor 0.5, minimum 50 MB and 20
            // MB downloaded give 150 + 50 - 20 = 180 MB.
            long doubleValue = Double.valueOf((SettingsStore.forDownload(i, null).getDouble("clean_min_install_size", 0.0d) + 1.0d) * apkSize).longValue();
            long needed = (SettingsStore.forDownload(i, null).getLong("storage_min_size", 0L) + doubleValue) - downloadedBytes;
            long available = PackageUtils.availableBytes();
            // Caches are cleaned and events logged only when free space is below the requirement.
            if (available < needed) {
                try {
                    jSONObject.putOpt("available_space", Long.valueOf(available));
                    jSONObject.putOpt("apk_download_need_size", Long.valueOf(needed));
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                EventTracker.logEvent("clean_space_no_enough_for_download", jSONObject, task);
                long beforeClean = PackageUtils.availableBytes();
                JSONObject jSONObject2 = AdGlobals.settings;
                CacheCleaner.prepare();
                CacheCleaner.cleanAll();
                // The extra external-cache deletion is keyed on the task's downloadId rather than
                // the i passed in. Exceptions from deleting are only printed, so the flow
                // continues.
                if (SettingsStore.forDownload(task.downloadId, null).getInt("clean_app_cache_dir", 0) == 1) {
                    Context context = AdGlobals.getContext();
                    if (context != null) {
                        File externalCacheDir = context.getExternalCacheDir();
                        if (externalCacheDir != null) {
                            try {
                                CacheCleaner.deletePath(externalCacheDir.getPath());
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                }
                // Free space after cleaning minus free space before gives the amount freed, which
                // is logged as quite_clean_size.
                long afterClean = PackageUtils.availableBytes();
                JSONObject jSONObject3 = new JSONObject();
                try {
                    jSONObject3.putOpt("quite_clean_size", Long.valueOf(afterClean - beforeClean));
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }
                EventTracker.logEvent("clean_quite_finish", jSONObject3, task);
                long availableNow = PackageUtils.availableBytes();
                // When space is still short, a type-16 holder is registered under the URL;
                // checkStorageBeforeDownload removes it again for the same URL. An empty URL is
                // not registered.
                if (availableNow < needed) {
                    String str = task.downloadUrl;
                    PendingCleanupRegistry registry = PendingCleanupRegistry.getInstance();
                    ComponentHolder pending = new ComponentHolder(this, task, callback, str, 16);
                    registry.getClass();
                    if (!TextUtils.isEmpty(str)) {
                        registry.pending.put(str, pending);
                    }
                    if (FlowUtils.isEnabled(i)) {
                        JSONObject jSONObject4 = AdGlobals.settings;
                        JSONObject jSONObject5 = new JSONObject();
                        try {
                            jSONObject5.putOpt("show_dialog_result", 3);
                        } catch (JSONException e5) {
                            e5.printStackTrace();
                        }
                        EventTracker.logEvent("cleanspace_window_show", jSONObject5, task);
                    }
                } else {
                    // When cleaning freed enough, the task is marked with cleanState "1" and
                    // saved. The logged size is measured against the free space before cleaning.
                    task.cleanState = "1";
                    RecordSaver.INSTANCE.save(task);
                    try {
                        jSONObject.putOpt("quite_clean_size", Long.valueOf(availableNow - available));
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                    }
                    EventTracker.logEvent("cleanspace_download_after_quite_clean", jSONObject, task);
                }
            }
        }
        ((Handler) fourth).post(new TaskRunnable(1, this, callback));
    }

    /**
     * Reverse lookup in second. A global id this holder never issued throws IllegalStateException
     * naming the id and field c of the W in third.
     */
    @Override
    public final int getGlobalTypeIndex(int i) {
        int indexOfKey = ((SparseIntArray) second).indexOfKey(i);
        if (indexOfKey >= 0) {
            return ((SparseIntArray) second).valueAt(indexOfKey);
        }
        StringBuilder message = ErrorsKt.buildMessage("requested global type ", i, " does not belong to the adapter:");
        message.append(((W) third).c);
        throw new IllegalStateException(message.toString());
    }

    /**
     * Returns the stored global id for a local type, or takes the next id from the shared store,
     * registers the W under it and records both directions. Example: with nextId 5 and unseen
     * local type 2, it returns 5, advances nextId to 6 and stores 2→5 in first and 5→2 in second.
     */
    @Override
    public final int getLocalTypeIndex(int i) {
        int indexOfKey = ((SparseIntArray) first).indexOfKey(i);
        if (indexOfKey > -1) {
            return ((SparseIntArray) first).valueAt(indexOfKey);
        }
        CommentStore store = (CommentStore) fourth;
        W w = (W) third;
        int globalType = store.nextId;
        store.nextId = globalType + 1;
        ((SparseArray) store.adapters).put(globalType, w);
        ((SparseIntArray) first).put(i, globalType);
        ((SparseIntArray) second).put(globalType, i);
        return globalType;
    }

    /**
     * Type 7 clears the animation on the view in first, ends its transition in the ViewGroup in
     * second and calls a() on third. Every other type shows the view in first (0 is View.VISIBLE),
     * hides the one in second (8 is View.GONE) and reports the transition finished.
     */
    @Override
    public final void onCancel() {
        switch (type) {
            case 7:
                ((View) first).clearAnimation();
                ((ViewGroup) second).endViewTransition((View) first);
                ((h_2) third).a();
                return;
            default:
                ((VisibilityController) fourth).getClass();
                ((View) first).setVisibility(0);
                ((View) second).setVisibility(8);
                ((TransitionCallback) third).onFinished();
                return;
        }
    }

    /**
     * Expects fourth to hold an AdManager and first, second and third to hold the model, event
     * config and controller. The action is handed to AppUtils.execute before the confirm event is
     * logged and the dialog dismissed.
     */
    @Override
    public final void onConfirm(DialogInterface dialogInterface) {
        LandingActions actions = ((AdManager) fourth).actions;
        ActionInfo model = (ActionInfo) (AdDownloadModel) first;
        String url = model.downloadUrl;
        long id = model.id;
        AdEventConfig eventConfig = (AdEventConfig) second;
        AdDownloadController controller = (AdDownloadController) third;
        actions.getClass();
        AppUtils.execute(new ActionRunnable(actions, url, id, 2, eventConfig, controller));
        EventTracker.logDialogEvent("landing_download_dialog_confirm", (AdDownloadModel) first, (AdEventConfig) second, (AdDownloadController) third);
        dialogInterface.dismiss();
    }

    /**
     * Logs the cancel event from the same three slots and dismisses. showCancelDialog logs the
     * same event without dismissing.
     */
    @Override
    public final void onDismissDialog(DialogInterface dialogInterface) {
        EventTracker.logDialogEvent("landing_download_dialog_cancel", (AdDownloadModel) first, (AdEventConfig) second, (AdDownloadController) third);
        dialogInterface.dismiss();
    }

    /**
     * Each event callback first calls updateSessionState, and a false result drops the event. Load
     * events also have their times mapped through adjustTimestamps before dispatch.
     */
    @Override
    public final void onError(int i, PeriodKey periodKey, Exception exc) {
        if (updateSessionState(i, periodKey)) {
            ((DrmEventDispatcher) third).dispatchError(exc);
        }
    }

    @Override
    public final void onFailure(int i, PeriodKey periodKey, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z) {
        if (updateSessionState(i, periodKey)) {
            ((LoadEventDispatcher) second).dispatchFailure(loadInfo, adjustTimestamps(loadData, periodKey), iOException, z);
        }
    }

    @Override
    public final void onFinish(int i, PeriodKey periodKey) {
        if (updateSessionState(i, periodKey)) {
            ((DrmEventDispatcher) third).dispatchFinish();
        }
    }

    @Override
    public final void onPause(int i, PeriodKey periodKey) {
        if (updateSessionState(i, periodKey)) {
            ((DrmEventDispatcher) third).dispatchPause();
        }
    }

    @Override
    public final void onProgress(int i, PeriodKey periodKey, int i2) {
        if (updateSessionState(i, periodKey)) {
            ((DrmEventDispatcher) third).dispatchProgress(i2);
        }
    }

    @Override
    public final void onRequest(int i, PeriodKey periodKey, LoadInfo loadInfo, LoadData loadData) {
        if (updateSessionState(i, periodKey)) {
            ((LoadEventDispatcher) second).dispatchRequest(loadInfo, adjustTimestamps(loadData, periodKey));
        }
    }

    @Override
    public final void onResponse(int i, PeriodKey periodKey, LoadData loadData) {
        if (updateSessionState(i, periodKey)) {
            ((LoadEventDispatcher) second).dispatchResponse(adjustTimestamps(loadData, periodKey));
        }
    }

    @Override
    public final void onResume(int i, PeriodKey periodKey, LoadInfo loadInfo, LoadData loadData) {
        if (updateSessionState(i, periodKey)) {
            ((LoadEventDispatcher) second).dispatchResume(loadInfo, adjustTimestamps(loadData, periodKey));
        }
    }

    @Override
    public final void onStart(int i, PeriodKey periodKey) {
        if (updateSessionState(i, periodKey)) {
            ((DrmEventDispatcher) third).dispatchStart();
        }
    }

    @Override
    public final void onStop(int i, PeriodKey periodKey) {
        if (updateSessionState(i, periodKey)) {
            ((DrmEventDispatcher) third).dispatchStop();
        }
    }

    @Override
    public final void onSuccess(int i, PeriodKey periodKey, LoadData loadData) {
        if (updateSessionState(i, periodKey)) {
            ((LoadEventDispatcher) second).dispatchSuccess(adjustTimestamps(loadData, periodKey));
        }
    }

    /**
     * A null period key stays null, but a non-null key that maps to null returns false. The window
     * index is always mapped, and each dispatcher is rebuilt from the composite source's listeners
     * only when its window or period differs. Example: events for window 1 and then window 2
     * rebuild both dispatchers once, for window 2.
     */
    public final boolean updateSessionState(int i, PeriodKey periodKey) {
        PeriodKey mappedKey;
        if (periodKey != null) {
            mappedKey = ((CompositeSource) fourth).mapPeriodKey(first, periodKey);
            if (mappedKey == null) {
                return false;
            }
        } else {
            mappedKey = null;
        }
        int windowIndex = ((CompositeSource) fourth).mapWindowIndex(i, first);
        LoadEventDispatcher loadDispatcher = (LoadEventDispatcher) second;
        if (loadDispatcher.windowIndex != windowIndex || !AttemptResult.areEqual(loadDispatcher.periodKey, mappedKey)) {
            LoadEventDispatcher sourceDispatcher = ((CompositeSource) fourth).loadDispatcher;
            second = new LoadEventDispatcher(sourceDispatcher.listeners, windowIndex, mappedKey);
        }
        DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) third;
        if (drmDispatcher.windowIndex != windowIndex || !AttemptResult.areEqual(drmDispatcher.periodKey, mappedKey)) {
            DrmEventDispatcher sourceDrmDispatcher = ((CompositeSource) fourth).drmDispatcher;
            third = new DrmEventDispatcher(sourceDrmDispatcher.listeners, windowIndex, mappedKey);
        }
        return true;
    }

    /**
     * Allocates the class in second through the creator chosen by the type-15 constructor. Any
     * failure is rethrown as RuntimeException naming the type in third.
     */
    @Override
    public final Object createInstance() {
        try {
            return ((RequestRunner) first).allocate((Class) second);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + (Type) third + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }

    /**
     * The action-mode callbacks forward to the framework callback in first after wrapping the
     * compat mode and menu. Because wrappers are cached, the framework callback sees the same
     * ActionMode object for the same compat mode.
     */
    @Override 
    public final void onDestroyActionMode2(CompatActionMode mode) {
        ((ActionMode.Callback) first).onDestroyActionMode(wrapActionMode(mode));
    }

    @Override 
    public final boolean createActionMode(CompatActionMode mode, MenuModel menuModel) {
        return ((ActionMode.Callback) first).onCreateActionMode(wrapActionMode(mode), wrapMenu(menuModel));
    }

    @Override 
    public final boolean prepareActionMode(CompatActionMode mode, MenuModel menuModel) {
        return ((ActionMode.Callback) first).onPrepareActionMode(wrapActionMode(mode), wrapMenu(menuModel));
    }

    /**
     * Menu items are not cached; each click gets a new MenuItemWrapper.
     */
    @Override 
    public final boolean onActionItemClicked2(CompatActionMode mode, MenuItem menuItem) {
        return ((ActionMode.Callback) first).onActionItemClicked(wrapActionMode(mode), new MenuItemWrapper((Context) second, (CompatMenuItem) menuItem));
    }

    /**
     * Searches the cached wrappers by identity. A mode seen for the first time gets a new wrapper
     * appended, so the list grows by one per distinct mode and nothing here removes entries.
     */
    public final ActionModeWrapper wrapActionMode(CompatActionMode mode) {
        int size = ((ArrayList) third).size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) third).get(i);
            if (wrapper != null && wrapper.wrappedMode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper newWrapper = new ActionModeWrapper((Context) second, mode);
        ((ArrayList) third).add(newWrapper);
        return newWrapper;
    }

    /**
     * Keeps one MenuWrapper per MenuModel in the map in fourth, creating it on first request.
     */
    public final Menu wrapMenu(MenuModel menuModel) {
        Menu menu = (Menu) ((androidx.collection.SimpleArrayMap) fourth).get(menuModel);
        if (menu != null) {
            return menu;
        }
        MenuWrapper wrapper = new MenuWrapper((Context) second, menuModel);
        ((androidx.collection.SimpleArrayMap) fourth).put(menuModel, wrapper);
        return wrapper;
    }

    @Override
    public final void showCancelDialog() {
        EventTracker.logDialogEvent("landing_download_dialog_cancel", (AdDownloadModel) first, (AdEventConfig) second, (AdDownloadController) third);
    }

    /**
     * Expects fourth to hold a LooperHolder and first a JSONObject. It opens the market details
     * URI for the holder's package, records the throwable's message (the string "null" when there
     * is none) and reports result code 4.
     */
    @Override
    public final void reportDownloadError(Throwable th) {
        AppUtils.openTarget(AppHelper.resolveMarket(((LooperHolder) fourth).context, Uri.parse("market://details?id=" + ((LooperHolder) fourth).packageName)), ((LooperHolder) fourth).info, true);
        PackageUtils.putSafely((JSONObject) first, "ttdownloader_message", th != null ? th.getMessage() : "null");
        AppHelper.reportResult(((LooperHolder) fourth).info, (JSONObject) first, 4, 1);
    }

    /**
     * Depth-first post-order over the dependency lists in second: a node is appended only after
     * every node it depends on. Nodes already in result are skipped, and meeting a node still in
     * visiting means a cycle and throws. Example: A depends on B and B on C, so visiting A yields
     * [C, B, A].
     */
    public final void topologicalVisit(Object node, ArrayList result, HashSet visiting) {
        if (result.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList edges = (ArrayList) ((androidx.collection.SimpleArrayMap) second).get(node);
        if (edges != null) {
            int size = edges.size();
            for (int i = 0; i < size; i++) {
                topologicalVisit(edges.get(i), result, visiting);
            }
        }
        visiting.remove(node);
        result.add(node);
    }

    /**
     * Expects fourth to hold a LooperHolder, first the result JSON, second a JSON with patterns
     * "g" and "h", and third the string they are resolved against. The link's "a" field is
     * unmasked and Base64-decoded, and when both resolved patterns are non-empty each occurrence
     * of the first in the decoded URL is replaced by the second.
     */
    @Override
    public final void handleDeepLink(String str) {
        LooperHolder holder = (LooperHolder) fourth;
        Context context = holder.context;
        String packageName = holder.packageName;
        ImageInfo info = holder.info;
        JSONObject jSONObject = (JSONObject) first;
        JSONObject jSONObject2 = (JSONObject) second;
        String str2 = (String) third;
        PackageUtils.putSafely(jSONObject, "ttdownloader_type", 1);
        try {
            String optString = new JSONObject(str).optString("a");
            String openUrl = null;
            String decoded = TextUtils.isEmpty(optString) ? null : new String(Base64.decode(Constants.unmask(optString), 0));
            if (!TextUtils.isEmpty(decoded)) {
                String target = AppUtils.resolvePattern(jSONObject2.optString("g"), str2);
                String replacement = AppUtils.resolvePattern(jSONObject2.optString("h"), str2);
                openUrl = (TextUtils.isEmpty(target) || TextUtils.isEmpty(replacement)) ? decoded : decoded.replace(target, replacement);
            }
            PackageUtils.putSafely(jSONObject, "open_url", openUrl);
            // A URL that opens reports -1 and logs am_m1. Otherwise the market details URI is
            // opened and code 2 reported.
            if (AppHelper.tryOpen(context, openUrl)) {
                AppHelper.reportResult(info, jSONObject, -1, 1);
                AppUtils.logEvent("am_m1", jSONObject, info, true);
            } else {
                AppUtils.openTarget(AppHelper.resolveMarket(context, Uri.parse("market://details?id=" + packageName)), info, true);
                AppHelper.reportResult(info, jSONObject, 2, 1);
            }
        } catch (Exception unused) {
            // Any exception, such as malformed link JSON or invalid Base64, falls back to the
            // market details URI with code 3.
            AppUtils.openTarget(AppHelper.resolveMarket(context, Uri.parse("market://details?id=" + packageName)), info, true);
            AppHelper.reportResult(info, jSONObject, 3, 1);
        }
    }

    /**
     * Parses bArr from offset i for i2 bytes as a sequence of sections and delivers every
     * completed bitmap cue to the consumer in one TimedCues. The cue state in third is reset
     * first, so nothing carries over from an earlier packet.
     */
    @Override 
    public final void decodeFrames(byte[] bArr, int i, int i2, ParseOptions options, ValueConsumer consumer) {
        ((TaskInfo) first).reset(i + i2, bArr);
        ((TaskInfo) first).setPosition(i);
        TaskInfo buffer = (TaskInfo) first;
        // 0x78 marks a zlib-compressed payload
        if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position] & 255) == 120) {
            // The Inflater is created once and kept in fourth for later packets. After a
            // successful inflate, first is re-pointed at the inflated bytes in second; a failed
            // inflate leaves the raw bytes to be parsed.
            if (((Inflater) fourth) == null) {
                fourth = new Inflater();
            }
            if (AttemptResult.inflate(buffer, (TaskInfo) second, (Inflater) fourth)) {
                TaskInfo inflated = (TaskInfo) second;
                byte[] inflatedData = inflated.data;
                buffer.reset(inflated.limit, inflatedData);
            }
        }
        BitmapCueState state = (BitmapCueState) third;
        state.planeWidth = 0;
        state.planeHeight = 0;
        state.bitmapX = 0;
        state.bitmapY = 0;
        state.bitmapWidth = 0;
        state.bitmapHeight = 0;
        state.bitmapData.resetSize(0);
        state.paletteSet = false;
        ArrayList arrayList = new ArrayList();
        // Each section starts with a 1-byte type and a 2-byte length, so fewer than 3 remaining
        // bytes ends the loop.
        while (((TaskInfo) first).bytesLeft() >= 3) {
            TaskInfo section = (TaskInfo) first;
            BitmapCueState cueState = (BitmapCueState) third;
            int limit = section.limit;
            int sectionType = section.readUnsignedByte();
            int sectionLength = section.readUnsignedShort();
            int nextPosition = section.position + sectionLength;
            SubtitleCue cue;
            // A length that runs past the limit jumps to the limit, which ends the loop without a
            // cue for that section.
            if (nextPosition > limit) {
                section.setPosition(limit);
                cue = null;
            } else {
                // Types 20, 21 and 22 only fill the cue state, and type 128 turns the gathered
                // state into a cue. Any other type is skipped using its length.
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20: {
                            // palette definition
                            cueState.getClass();
                            // The body must be 2 leading bytes plus whole 5-byte entries, so
                            // sectionLength / 5 counts the entries. Example: a length of 12 gives
                            // 2 entries.
                            if (sectionLength % 5 != 2) {
                                break;
                            }
                            section.skipBytes(2);
                            int[] palette = cueState.palette;
                            Arrays.fill(palette, 0);
                            int entryCount = sectionLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int index = section.readUnsignedByte();
                                int luma = section.readUnsignedByte();
                                int cr = section.readUnsignedByte();
                                int cb = section.readUnsignedByte();
                                int alpha = section.readUnsignedByte();
                                double y = luma;
                                double crOffset = cr - 128;
                                double cbOffset = cb - 128;
                                // Converts luma and colour differences to RGB, clamps each channel
                                // to 0..255 and puts alpha in the top byte. Example: luma 128 with
                                // cr and cb both 128 gives zero offsets, so red, green and blue
                                // are all 128, a mid gray.
                                palette[index] = AttemptResult.clamp((int) (1.402 * crOffset + y), 0, 255) << 16 | alpha << 24
                                        | AttemptResult.clamp((int) (y - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8
                                        | AttemptResult.clamp((int) (cbOffset * 1.772 + y), 0, 255);
                            }
                            cueState.paletteSet = true;
                            break;
                        }
                        case 21: {
                            // bitmap data fragment
                            cueState.getClass();
                            if (sectionLength < 4) {
                                break;
                            }
                            section.skipBytes(3);
                            // The top bit of this byte marks the first fragment, which also
                            // carries a 24-bit total length, width and height.
                            boolean isFirstFragment = (section.readUnsignedByte() & 128) != 0;
                            int remaining = sectionLength - 4;
                            TaskInfo bitmapData = cueState.bitmapData;
                            if (isFirstFragment) {
                                if (remaining < 7) {
                                    break;
                                }
                                // The 24-bit length includes the 4 bytes of width and height,
                                // hence the subtraction. The data left in the section is its
                                // length minus 11 (4 header, 3 length and 4 size bytes). Example:
                                // a total of 500 sizes the buffer to 496, and a 100-byte section
                                // then supplies 89 bytes.
                                int totalLength = section.readUnsignedInt24();
                                if (totalLength < 4) {
                                    break;
                                }
                                cueState.bitmapWidth = section.readUnsignedShort();
                                cueState.bitmapHeight = section.readUnsignedShort();
                                totalLength -= 4;
                                bitmapData.resetSize(totalLength);
                                remaining = sectionLength - 11;
                            }
                            int position = bitmapData.position;
                            int dataLimit = bitmapData.limit;
                            // Copies at most the space left in the buffer, and the caller's
                            // setPosition(nextPosition) skips any extra bytes.
                            if (position < dataLimit && remaining > 0) {
                                int min = Math.min(remaining, dataLimit - position);
                                section.readBytes(bitmapData.data, position, min);
                                bitmapData.setPosition(position + min);
                            }
                            break;
                        }
                        case 22: {
                            // presentation composition
                            cueState.getClass();
                            // Needs 19 bytes. Plane width and height are kept, the 11 bytes after
                            // them are skipped, and the x and y that follow are kept.
                            if (sectionLength < 19) {
                                break;
                            }
                            cueState.planeWidth = section.readUnsignedShort();
                            cueState.planeHeight = section.readUnsignedShort();
                            section.skipBytes(11);
                            cueState.bitmapX = section.readUnsignedShort();
                            cueState.bitmapY = section.readUnsignedShort();
                            break;
                        }
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    int planeWidth = cueState.planeWidth;
                    TaskInfo bitmapData = cueState.bitmapData;
                    int dataLimit;
                    // A cue is built only when plane and bitmap sizes are non-zero, the bitmap
                    // buffer is completely filled (position equals a non-zero limit) and a palette
                    // was set.
                    if (planeWidth != 0 && cueState.planeHeight != 0 && cueState.bitmapWidth != 0 && cueState.bitmapHeight != 0 && (dataLimit = bitmapData.limit) != 0 && bitmapData.position == dataLimit && cueState.paletteSet) {
                        bitmapData.setPosition(0);
                        int pixelCount = cueState.bitmapWidth * cueState.bitmapHeight;
                        int[] pixels = new int[pixelCount];
                        int pixel = 0;
                        while (pixel < pixelCount) {
                            // Run-length decoding: a non-zero byte is one pixel of that palette
                            // colour, and a zero byte is followed by a flag byte.
                            int colorIndex = bitmapData.readUnsignedByte();
                            int[] palette = cueState.palette;
                            int next;
                            if (colorIndex != 0) {
                                next = pixel + 1;
                                pixels[pixel] = palette[colorIndex];
                            } else {
                                int switchBits = bitmapData.readUnsignedByte();
                                // Flag 0 advances nothing. Bit 0x40 makes the length 14 bits with
                                // the next byte, and bit 0x80 means a palette index follows;
                                // otherwise the run is transparent 0. Example: 0x00 0x85 0x03
                                // paints 5 pixels with palette[3], and 0x00 0x41 0x2C paints 300
                                // transparent pixels.
                                if (switchBits == 0) {
                                    continue;
                                }
                                int runLength = (switchBits & 0x40) == 0 ? switchBits & 0x3f : (switchBits & 0x3f) << 8 | bitmapData.readUnsignedByte();
                                int runColor = (switchBits & 0x80) == 0 ? 0 : palette[bitmapData.readUnsignedByte()];
                                next = runLength + pixel;
                                Arrays.fill(pixels, pixel, next, runColor);
                            }
                            pixel = next;
                        }
                        Bitmap createBitmap = Bitmap.createBitmap(pixels, cueState.bitmapWidth, cueState.bitmapHeight, Bitmap.Config.ARGB_8888);
                        // Position and size are fractions of the plane. Example: a 960-pixel-wide
                        // bitmap at x 480 and y 900 on a 1920×1080 plane gets horizontal position
                        // 0.25, vertical position about 0.83 and width fraction 0.5.
                        float bitmapX = cueState.bitmapX;
                        float width = cueState.planeWidth;
                        float bitmapY = cueState.bitmapY;
                        float height = cueState.planeHeight;
                        float widthRatio = cueState.bitmapWidth / width;
                        float heightRatio = cueState.bitmapHeight / height;
                        cue = new SubtitleCue(null, null, null, createBitmap, bitmapY / height, 0, 0, bitmapX / width, 0, Integer.MIN_VALUE, -3.4028235E38f, widthRatio, heightRatio, false, -16777216, Integer.MIN_VALUE, 0.0f);
                    } else {
                        cue = null;
                    }
                    // State is cleared after every type-128 section, whether or not a cue was
                    // built, so the next display set starts empty.
                    cueState.planeWidth = 0;
                    cueState.planeHeight = 0;
                    cueState.bitmapX = 0;
                    cueState.bitmapY = 0;
                    cueState.bitmapWidth = 0;
                    cueState.bitmapHeight = 0;
                    bitmapData.resetSize(0);
                    cueState.paletteSet = false;
                }
                // Parsing always resumes at the declared section end, however many bytes the
                // handler read.
                section.setPosition(nextPosition);
            }
            if (cue != null) {
                arrayList.add(cue);
            }
        }
        consumer.accept(new TimedCues(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public final void onSkip(int i, PeriodKey periodKey, LoadInfo loadInfo, LoadData loadData) {
        if (updateSessionState(i, periodKey)) {
            ((LoadEventDispatcher) second).dispatchSkip(loadInfo, adjustTimestamps(loadData, periodKey));
        }
    }

    /**
     * Picks an allocator for createInstance that makes objects without running their constructors.
     * It tries sun.misc.Unsafe's allocateInstance first, then ObjectStreamClass's non-public
     * newInstance with Object's constructor id, then ObjectInputStream's newInstance. Each failure
     * falls through to the next option, and UnsupportedCreator is the last resort.
     */
    public ComponentHolder(ConstructorRegistry registry, Class cls, Type type) {
        this.type = 15;
        this.fourth = registry;
        this.second = cls;
        this.third = type;
        try {
            Class<?> cls2 = Class.forName("sun.misc.Unsafe");
            Field declaredField = cls2.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            this.first = new UnsafeCreator(declaredField.get(null), cls2.getMethod("allocateInstance", Class.class));
        } catch (Exception e2) {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                int intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                this.first = new StreamClassCreator(intValue, declaredMethod2);
            } catch (Exception e3) {
                try {
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    this.first = new InputStreamCreator(declaredMethod3);
                } catch (Exception e4) {
                    this.first = new UnsupportedCreator();
                }
            }
        }
    }

    /**
     * Wraps the colours and animator in an EventTracker entry and appends it to the list in first.
     * The same listener instance from fourth is attached to every animator passed in.
     */
    public final void addColorAnimator(int[] colors, ValueAnimator animator) {
        EventTracker entry = new EventTracker(colors, animator);
        animator.addListener((Animator.AnimatorListener) this.fourth);
        ((ArrayList) this.first).add(entry);
    }

}
