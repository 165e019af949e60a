/*
 * Thin wrappers over typed Android framework calls: the resolve-info flag builder, the
 * back-callback cast and registration, and the extra readers that take a class argument. Each
 * extra is read by a fixed key ("scene", "sub_intent_key", "video_data"), which must match the key
 * used when the intent or bundle was written.
 */
package app.player.jobs;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;

import app.lifecycle.VideoData;

public abstract class CompatUtils {

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static OnBackInvokedCallback asBackCallback(Object callback) {
        // Unchecked cast; an argument that is not a callback fails here with ClassCastException.
        return (OnBackInvokedCallback) callback;
    }

    public static Serializable getSceneClass(Intent intent) {
        return intent.getSerializableExtra("scene", Class.class);
    }

    public static Object getSubIntent(Intent intent) {
        return intent.getParcelableExtra("sub_intent_key", Intent.class);
    }

    public static Object getVideoData(Bundle bundle) {
        return bundle.getParcelable("video_data", VideoData.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, android.window.OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
