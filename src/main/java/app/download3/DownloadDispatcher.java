/*
 * Keeps a process-wide map from model key to cache entry and turns an action on a registered entry
 * into the matching download step. createModel builds, loads and registers a CacheEntry under the
 * model's key, and getAdModel reads from the same map. handleAction binds the stored model, model
 * box and listener and mirrors them into DownloadRecordStore's maps. It then either opens an
 * installed app, opens a market page or shows a quick-app dialog. Failing those, it ends with
 * showDialog for action 1 or showNative for action 2.
 */
package app.download3;

import app.download4.AdGlobals;
import app.download4.CacheEntry;
import app.download4.CacheEntryBase;
import app.download4.CacheRequestState;
import app.reflect.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.text.CollectionSizes;

import app.records.DownloadRecordStore;
import app.records.ImageMemoryCache;
import app.records.ModelHolder;

import app.settings.SettingsStore;

import app.model.ActionListener;
import app.model.BaseModel;
import app.model.ModelBox;
import app.model.ModelConfig;

import app.ad.AdAction;
import app.ad.AdInfo;
import app.ad.AdModel;

import app.log.Logger2;
import app.task.DownloadTask2;
import app.registry.TaskRegistry;
import app.util.PackageUtils;
import app.media.MediaServiceHub;
import app.market.MarketResult;
import app.permission.InstallPermissionChecker;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class DownloadDispatcher {
    public static volatile DownloadDispatcher instance;
    public long lastTime;
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    /**
     * Cache entries by model key, filled by createModel; handleAction casts every value it finds
     * to CacheEntry.
     */
    public final ConcurrentHashMap<String, CacheEntryBase> models = new ConcurrentHashMap<>();
    public final CopyOnWriteArrayList<Object> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Handler bound to the main thread's looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Lazy singleton with double-checked locking on the volatile instance field.
     */
    public static DownloadDispatcher getInstance() {
        if (instance == null) {
            synchronized (DownloadDispatcher.class) {
                if (instance == null) {
                    instance = new DownloadDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for an empty map, an empty key, a missing key or a value that is not a
     * CacheEntry.
     */
    public final CacheEntry getAdModel(String str) {
        ConcurrentHashMap<String, CacheEntryBase> concurrentHashMap = this.models;
        if (concurrentHashMap == null || concurrentHashMap.size() == 0 || TextUtils.isEmpty(str)) {
            return null;
        }
        CacheEntryBase cacheEntryBase = concurrentHashMap.get(str);
        if (cacheEntryBase instanceof CacheEntry) {
            return (CacheEntry) cacheEntryBase;
        }
        return null;
    }

    public final void handleAction(String key, long modelId, int actionType, ModelBox modelBox, ActionListener listener) {
        // Empty or unknown keys are ignored silently, so an action for a model never registered
        // through createModel does nothing.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        CacheEntryBase cacheEntryBase = this.models.get(key);
        if (cacheEntryBase == null) {
            return;
        }
        CacheEntry entry = (CacheEntry) cacheEntryBase;

        // A non-zero id replaces the entry's model only when the record store knows it; zero keeps
        // the current model and id and only logs a warning.
        if (modelId != 0) {
            BaseModel baseModel = DownloadRecordStore.instance.getModel(modelId);
            if (baseModel != null) {
                entry.model = baseModel;
                entry.modelId = modelId;
                entry.requestState.setModelId(modelId);
            }
        } else {
            Logger2.instance.warn(false, "setModelId");
        }

        entry.modelBox = modelBox;
        ModelBox mbox = entry.getModelBox();
        // A model box of type 0 marks a direct download, which later enables the quick-app branch.
        entry.isDirect = mbox.getType() == 0;

        ImageMemoryCache cache = DownloadRecordStore.instance;
        long id = entry.modelId;
        mbox = entry.getModelBox();
        // Uses entry.modelId, so when the modelId argument is zero, the box is stored under the
        // entry's earlier id.
        cache.models.put(id, mbox);

        entry.listener = listener;

        BaseModel baseModel = entry.model;
        // Only strict models read the "ad" section of the global config, and other models pass
        // null to the settings lookup. A force_auto_open value of 1 calls show on the listener.
        JSONObject conf = (baseModel != null && ((AdModel) baseModel).strict) ? AdGlobals.getConfig().optJSONObject("ad") : null;
        if (SettingsStore.forJson(conf).getInt("force_auto_open", 0) == 1) {
            entry.getListener().show();
        }

        boolean fixDialog = SettingsStore.instance.getBoolean("fix_show_dialog", false);
        // When fix_show_dialog is on and the model's extra has a positive subprocess value, the
        // listener is dismissed.
        if (fixDialog && ((AdModel) entry.model).extra != null && ((AdModel) entry.model).extra.optInt("subprocess") > 0) {
            entry.getListener().dismiss();
        }

        id = entry.modelId;
        ActionListener al = entry.getListener();

        if (al != null) {
            cache.listeners.put(id, al);
        }

        // Callback and activity reference are cleared on every action before any branch runs.
        entry.callback = null;
        entry.activityRef = null;

        // Checked only after the entry and the record store were updated, so a bad type throws
        // with those changes already made.
        if (actionType != 1 && actionType != 2) {
            throw new IllegalArgumentException("error actionType");
        }

        CacheRequestState requestState = entry.requestState;
        requestState.setModelId(entry.modelId);

        // warn when the holder is missing parts required for a download
        ModelHolder holder = cache.getBox(entry.modelId);
        // The validity check only logs, and the action continues either way. Strict models also
        // need a package name, an AdInfo box and an AdAction listener.
        boolean valid = false;
        if (!holder.isEmpty()) {
            if (((AdModel) holder.model).strict) {
                if (holder.model instanceof AdModel
                    && !TextUtils.isEmpty(((AdModel) holder.model).packageName)
                    && holder.modelBox instanceof AdInfo
                    && holder.listener instanceof AdAction) {
                    valid = true;
                }
            } else {
                if (holder.model instanceof AdModel) {
                    valid = true;
                }
            }
        }
        if (!valid) {
            Logger2.instance.warn(true, "handleDownload ModelBox !isStrictValid");
        }

        CacheRequestState prepared = entry.requestState;
        // prepare runs before the holder is read, so the holder used below reflects the prepared
        // request state.
        entry.prepare();
        boolean isDirect = entry.isDirect;
        ModelHolder h = prepared.holder;
        BaseModel model = h.model;
        // For an installed app, any download task is reported as installed. If opening the app
        // succeeds, nothing else is shown; otherwise control falls through to the final dialog or
        // native view.
        if (PackageUtils.isAppInstalled(model)) {
            DownloadTask2 task = cache.getTask(h.id);
            if (task != null) {
                TaskRegistry.getInstance().handleInstalled(task.downloadId);
            }
            if (AppUtils.openInstalledApp(h)) {
                return;
            }
        } else {
            int type = h.listener.getType();
            CacheEntry cacheEntry = prepared.entry;
            // open the store page instead of downloading when the market route is allowed
            if ((type == 2 && actionType == 2
                    || h.listener.getType() == 2 && actionType == 1 && AdGlobals.getConfig().optInt("disable_lp_if_market", 0) == 1)
                && !TextUtils.isEmpty(((AdModel) prepared.holder.model).marketUrl)
                && AdGlobals.getConfig().optInt("disable_market") != 1) {
                ModelHolder holder2 = prepared.holder;
                JSONObject json = new JSONObject();
                PackageUtils.putSafe(json, "download_scene", holder2.modelBox.getType());
                MediaServiceHub.dispatchEventSimple(null, "market_click_open", json, holder2);
                ModelHolder holder4 = prepared.holder;
                Context ctx = AdGlobals.getContext();
                String marketUrl = ((AdModel) holder4.model).marketUrl;
                MarketResult result = InstallPermissionChecker.checkMarket(ctx, holder4, marketUrl);

                String[] obj = new String[]{result.url, "open_market"};
                String str1 = CollectionSizes.join(obj);
                int resultCode = result.resultCode;
                // Result 5 reports success and a click and returns, and 7 reports only a click and
                // returns. Result 6 logs market_open_failed, then it and any other code fall
                // through to the final dialog or native view.
                if (resultCode == 5) {
                    AppUtils.handleMarketSuccess(str1, json, holder4, true);
                    MediaServiceHub.sendClickEvent(holder4.id, actionType);
                    return;
                }
                if (resultCode != 6) {
                    if (resultCode == 7) {
                        MediaServiceHub.sendClickEvent(holder4.id, actionType);
                        return;
                    }
                } else {
                    PackageUtils.putSafe(json, "error_code", result.errorCode);
                    PackageUtils.putSafe(json, "download_scene", holder4.modelBox.getType());
                    MediaServiceHub.dispatchEventSimple(null, "market_open_failed", json, holder4);
                }
                SoftReference<Activity> ref = cacheEntry.activityRef;
                if (ref != null) {
                    Activity activity = ref.get();
                    BaseModel baseModel2 = cacheEntry.model;
                    androidx.activity.g_2.t(activity);
                    boolean strict = ((AdModel) baseModel2).strict;
                }
            } else if (isDirect && prepared.holder.listener.getType() == 4) {
                cacheEntry.getClass();
                if (AdGlobals.getConfig().optInt("quick_app_enable_switch", 0) == 0) {
                    cacheEntry.model.getClass();
                }
                cacheEntry.showDialog(true);
                return;
            }
        }

        if (AdGlobals.getConfig().optInt("quick_app_enable_switch", 0) == 0) {
            entry.model.getClass();
        }

        // Fallback for every path that did not return: action 1 shows the dialog, action 2 the
        // native view.
        if (actionType != 1) {
            if (actionType == 2) {
                entry.showNative(true);
            }
        } else {
            entry.showDialog(true);
        }
    }

    /**
     * The entry is attached, set up, given its model and loaded before it is put in the map, so
     * lookups only find it fully loaded. A later model with the same key replaces the earlier
     * entry, and the model must be an AdModel for the key cast.
     */
    public final void createModel(Context context, int defaultImageId, ModelConfig config, BaseModel model) {
        CacheEntry entry = new CacheEntry();
        entry.attach(context);
        entry.setup(defaultImageId, config);
        entry.setModel(model);
        entry.load();
        models.put(((AdModel) model).key, entry);
    }
}
