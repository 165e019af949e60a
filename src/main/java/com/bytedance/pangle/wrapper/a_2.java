/*
 * Static wrappers, each making a single Android platform call, that set up a quiet notification
 * channel, audio focus requests, one-shot vibration, receiver registration and media seeking. They
 * share no state. Every API used here needs API level 26 or higher.
 */
package com.bytedance.pangle.wrapper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;
import android.os.VibrationEffect;

import com.kwad.sdk.api.loader.DynamicInstallReceiver;

public abstract class a_2 {

    public static void B(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void C(NotificationChannel channel) {
        // A null sound with null attributes leaves the channel silent.
        channel.setSound(null, null);
    }

    public static void D(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static NotificationChannel c() {
        // Builds the channel object with the id "download_channel" at default importance; it takes
        // effect only after it is passed to NotificationManager.createNotificationChannel.
        return new NotificationChannel("download_channel", "ksad", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static AudioFocusRequest.Builder e() {
        return new AudioFocusRequest.Builder(2);
    }

    public static AudioFocusRequest.Builder f(AudioFocusRequest.Builder builder) {
        // With delayed gain turned off, a focus request that cannot be granted right away fails
        // instead of waiting; the same builder is returned for chaining.
        return builder.setAcceptsDelayedFocusGain(false);
    }

    public static VibrationEffect h(long milliseconds) {
        // The duration must be positive, or createOneShot throws IllegalArgumentException.
        return VibrationEffect.createOneShot(milliseconds, -1);
    }

    public static void n() {
    }

    public static void p(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void r(Context context, DynamicInstallReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 2);
    }

    public static void s(MediaPlayer player, long positionMs) {
        player.seekTo(positionMs, 3);
    }
}
