/*
 * Shows a progress view while a WebView page loads and hides it when progress reaches 100. Kind 0
 * drives WebViewFragment's progress view and other kinds drive DiscoverFragment's progressBar. The
 * view is looked up from the binding on every callback.
 */
package app.fragment;

import android.view.View;
import android.webkit.WebView;

import app.binding.DiscoverBinding;
import app.binding.WebViewBinding;
import android.webkit.WebChromeClient;

public final class WebProgressListener extends WebChromeClient {
    public final int kind;
    public final com.bytedance.scene.h_2 host;

    public WebProgressListener(com.bytedance.scene.h_2 scene, int i) {
        this.kind = i;
        this.host = scene;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        View view;
        switch (this.kind) {
            case 0:
                view = ((WebViewBinding) ((WebViewFragment) this.host).getBinding()).progress;
                // Only exactly 100 sets it GONE (8). For example, 99 keeps it VISIBLE (0), and any
                // later progress below 100 shows it again.
                if (i == 100) {
                    view.setVisibility(8);
                    return;
                } else {
                    view.setVisibility(0);
                    return;
                }
            default:
                view = ((DiscoverBinding) ((DiscoverFragment) this.host).requireBinding()).progressBar;
                if (i == 100) {
                    view.setVisibility(8);
                    return;
                } else {
                    view.setVisibility(0);
                    return;
                }
        }
    }
}
