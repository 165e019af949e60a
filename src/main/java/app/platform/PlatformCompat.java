/*
 * Static one-call wrappers over Android platform APIs, each of them added in API level 29,
 * covering accessibility timeouts, audio capture policy, system bar contrast and TLS session
 * tickets.
 */
package app.platform;

import android.media.AudioAttributes;
import android.net.ssl.SSLSockets;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;

import javax.net.ssl.SSLSocket;

public abstract class PlatformCompat {

    public static int getRecommendedTimeout(AccessibilityManager am, int rawTimeout) {
        // Adjusts rawTimeout by the user's accessibility settings for content with both icons and
        // text.
        return am.getRecommendedTimeoutMillis(rawTimeout, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }

    public static void allowCapturePolicy(AudioAttributes.Builder audioAttributesBuilder, int capturePolicy) {
        audioAttributesBuilder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableSessionTickets(SSLSocket s) {
        // Turns session tickets on for the given socket.
        SSLSockets.setUseSessionTickets(s, true);
    }

    public static void disableNavigationBarContrast(Window window) {
        // Turns off the contrast the system enforces behind the navigation bar.
        window.setNavigationBarContrastEnforced(false);
    }
}
