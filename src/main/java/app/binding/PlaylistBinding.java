/*
 * Inflates or wraps the playlist layout and keeps its title row views, divider, content
 * FrameLayout and RecyclerView as final fields. The two inflate overloads both end in bind, which
 * resolves each child by its playlist-prefixed ID in order. It either constructs the binding or
 * throws a NullPointerException for the first ID not found. The root is stored in a field named
 * root rather than rootView, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.TextView;

/** PlaylistFragment's layout fragment_playlist: title row (close icon, order mode, action), divider, list. */
public final class PlaylistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  /**
   * title, modeView and actionView use the app's TextView widget imported above, not
   * android.widget.TextView.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView modeView;

  @NonNull
  public final TextView actionView;

  /**
   * divider is looked up as a plain View, so any view type under R.id.playlistDivider satisfies
   * bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView list;

  public PlaylistBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView modeView, @NonNull TextView actionView, @NonNull View divider, @NonNull FrameLayout content, @NonNull RecyclerView list) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.modeView = modeView;
    this.actionView = actionView;
    this.divider = divider;
    this.content = content;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs. The
    // parent still supplies layout parameters, and addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    // A missing playlistIcon is reported even if later views are also gone, since the first break
    // ends the search.
    missingId: {
      id = R.id.playlistIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.playlistTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.playlistMode;
      TextView modeView = ViewBindings.findChildViewById(rootView, id);
      if (modeView == null) {
        break missingId;
      }

      id = R.id.playlistAction;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.playlistDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.playlistContent;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.playlistList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root must be a LinearLayout or the cast throws.
      return new PlaylistBinding((LinearLayout) rootView, icon, title, modeView, actionView, divider, content, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
