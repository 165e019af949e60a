package app.settings;

import android.util.SparseArray;

import org.json.JSONObject;

/**
 * Download settings: a JSON object of named options (ints, booleans, strings, objects). One global
 * store holds the defaults; a download may carry its own settings JSON, which then wins over the
 * global ones for that download. Unknown keys give the caller's default.
 */
public final class SettingsStore {

    /** The global settings; the names below are the ones the callers use. */
    public static final SettingsStore global = new SettingsStore(new JSONObject(), null);
    public static final SettingsStore globalSettings = global;
    public static final SettingsStore instance = global;
    public static final SettingsStore settings = global;
    public static final SettingsStore store = global;

    private static final SparseArray<SettingsStore> byId = new SparseArray<>();

    private final JSONObject json;
    private final SettingsStore fallback;

    private SettingsStore(JSONObject json, SettingsStore fallback) {
        this.json = json;
        this.fallback = fallback;
    }

    public static SettingsStore getInstance() {
        return global;
    }

    /** Settings of one download; a download without its own settings uses the global ones. */
    public static SettingsStore forDownload(int id, Object info) {
        synchronized (byId) {
            SettingsStore found = byId.get(id);
            return found != null ? found : global;
        }
    }

    public static SettingsStore forId(int id, Object info) {
        return forDownload(id, info);
    }

    public static SettingsStore getConfig(int id, Object info) {
        return forDownload(id, info);
    }

    public static SettingsStore getInstance(int id, Object info) {
        return forDownload(id, info);
    }

    /** Records a download's own settings (null or empty keeps the global ones). */
    public static void putSetting(int id, JSONObject json) {
        if (json == null || json.length() == 0) {
            return;
        }
        synchronized (byId) {
            byId.put(id, new SettingsStore(json, global));
        }
    }

    public static void removeSetting(int id) {
        synchronized (byId) {
            byId.remove(id);
        }
    }

    /** Settings read from a JSON object; null gives the global ones. */
    public static SettingsStore forJson(JSONObject json) {
        return json == null ? global : new SettingsStore(json, global);
    }

    public static SettingsStore fromJson(JSONObject json) {
        return forJson(json);
    }

    public static SettingsStore of(JSONObject json) {
        return forJson(json);
    }

    public static SettingsStore getConfig2(JSONObject json) {
        return forJson(json);
    }

    public boolean has(String key) {
        return json.has(key) || (fallback != null && fallback.has(key));
    }

    private JSONObject owner(String key) {
        if (json.has(key) || fallback == null) {
            return json;
        }
        return fallback.owner(key);
    }

    public int getInt(String key, int defaultValue) {
        return owner(key).optInt(key, defaultValue);
    }

    public int optInt(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return owner(key).optLong(key, defaultValue);
    }

    public double getDouble(String key, double defaultValue) {
        return owner(key).optDouble(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        JSONObject from = owner(key);
        Object value = from.opt(key);
        // Options may be written as 0/1 as well as true/false.
        if (value instanceof Number) {
            return ((Number) value).intValue() == 1;
        }
        return from.optBoolean(key, defaultValue);
    }

    public boolean optBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return owner(key).optString(key, defaultValue);
    }

    public JSONObject getJsonObject(String key) {
        return owner(key).optJSONObject(key);
    }
}
