/*
 * Binds the web screen's LinearLayout root with a TopBar, a WebView and a LinearProgressIndicator.
 * inflate creates fragment_web_view and hands its root to bind. bind finds the bar, the web view
 * and the progress bar by id in that order, and throws for the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.TopBar;

/** Layout fragment_web_view (WebViewFragment.kt). */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopBar bar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearProgressIndicator progress;

  public WebViewBinding(@NonNull LinearLayout rootView, @NonNull TopBar bar, @NonNull WebView webView, @NonNull LinearProgressIndicator progress) {
    this.rootView = rootView;
    this.bar = bar;
    this.webView = webView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.web_bar;
      TopBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // All three children were found; rootView must be fragment_web_view's LinearLayout root for
      // the cast to pass.
      return new WebViewBinding((LinearLayout) rootView, bar, webView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing web_progress, for instance, throws with that id's full resource name after
    // bar and webView were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
