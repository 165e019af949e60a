/*
 * Binds the fragment_discover layout: bind finds four views under a LinearLayout root, and the
 * constructor fills seven fields from them. webView and progressBar are set to the very objects
 * held in web and indicator. A change made through either name therefore shows through the other.
 * inflate creates the layout and then runs the same bind, so both routes yield an instance whose
 * views all exist.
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
import com.zy.multistatepage.MultiStateContainer;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.TopBar;

/** DiscoverFragment's layout fragment_discover: bar, load progress, state container, web page. webView and progressBar name the page and the progress bar again. */
public final class DiscoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopBar bar;

  @NonNull
  public final LinearProgressIndicator indicator;

  @NonNull
  public final MultiStateContainer container;

  @NonNull
  public final WebView web;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Takes five views but assigns seven fields; the last two lines make webView and progressBar
   * alias web and indicator rather than hold separate views.
   */
  public DiscoverBinding(@NonNull LinearLayout rootView, @NonNull TopBar bar, @NonNull LinearProgressIndicator indicator, @NonNull MultiStateContainer container, @NonNull WebView web) {
    this.rootView = rootView;
    this.bar = bar;
    this.indicator = indicator;
    this.container = container;
    this.web = web;
    this.webView = web;
    this.progressBar = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False to the inflater plus addView below keeps parent's layout params while attaching only
    // on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.discoverBar;
      TopBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.discoverProgress;
      LinearProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.discoverContainer;
      MultiStateContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discoverWeb;
      // Only discoverWeb is looked up for the page; webView gets its value from this same lookup
      // through the constructor.
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new DiscoverBinding((LinearLayout) rootView, bar, indicator, container, web);
    }
    // id holds whichever lookup broke out, turned here into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
