/*
 * Inflates or wraps the news layout and exposes its RecyclerView, a MultiStateContainer and a
 * TopBar as final fields. bind searches the root for each in turn and throws a
 * NullPointerException naming the first ID it cannot find; otherwise it returns a binding whose
 * root is cast to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zy.multistatepage.MultiStateContainer;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.TopBar;

/** Layout fragment_news (NewsFragment.kt). */
public final class NewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MultiStateContainer container;

  @NonNull
  public final TopBar bar;

  public NewsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler, @NonNull MultiStateContainer container, @NonNull TopBar bar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.container = container;
    this.bar = bar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind sees the layout's own root. Attachment, if asked for, follows by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      // The list lives under R.id.recycler2 and the state container under R.id.stateContainer. The
      // field names differ from both, so layout renames must be matched here.
      id = R.id.recycler2;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.stateContainer;
      MultiStateContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.bar;
      TopBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here.
      return new NewsBinding((LinearLayout) rootView, recycler, container, bar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
