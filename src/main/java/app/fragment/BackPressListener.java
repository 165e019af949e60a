/*
 * Handles back presses for a WebViewFragment (kind 0) or a DiscoverFragment (any other kind).
 * While the page's WebView has history, it steps back and consumes the press. Otherwise a first
 * press shows the back_tip toast with short duration (0) and records lastBackTime. A second press
 * inside the window returns false, so the press passes on. lastBackTime is kept per instance
 * across calls.
 */
package app.fragment;

import android.webkit.WebView;
import android.widget.Toast;

import app.binding.DiscoverBinding;
import app.binding.WebViewBinding;
import top.calmetra.talnotia.R;

import java.util.concurrent.TimeUnit;

public final class BackPressListener implements com.bytedance.scene.navigation.l_2 {
    public final int kind;
    public long lastBackTime;
    public final com.bytedance.scene.h_2 host;

    public BackPressListener(com.bytedance.scene.h_2 scene, int i) {
        this.kind = i;
        this.host = scene;
    }

    @Override
    public final boolean onBackPressed() {
        boolean z2 = true;
        WebView webView;
        switch (this.kind) {
            case 0:
                // The host is cast by kind, so kind must match the host's real type or the cast
                // throws ClassCastException.
                webView = ((WebViewBinding) ((WebViewFragment) this.host).getBinding()).webView;
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // a second press within two seconds is left to the navigation
                    if (this.lastBackTime == 0 || TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - this.lastBackTime) > 2) {
                        Toast.makeText(((WebViewFragment) this.host).a, ((WebViewFragment) this.host).V().getString(R.string.back_tip), 0).show();
                        this.lastBackTime = System.currentTimeMillis();
                    } else {
                        z2 = false;
                    }
                }
                break;
            default:
                webView = ((DiscoverBinding) ((DiscoverFragment) this.host).requireBinding()).webView;
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                } else if (this.lastBackTime == 0 || TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - this.lastBackTime) > 2) {
                    Toast.makeText(((DiscoverFragment) this.host).a, ((DiscoverFragment) this.host).V().getString(R.string.back_tip), 0).show();
                    this.lastBackTime = System.currentTimeMillis();
                    return z2;
                } else {
                    return false;
                }
        }
        return z2;
    }
}
