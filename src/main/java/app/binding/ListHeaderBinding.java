/*
 * Inflates the player_episode_list layout and binds an ImageView, a text label and a RecyclerView
 * under a LinearLayout root. The constructor alone serves callers that already hold the views.
 * inflate looks the children up one at a time and, on the first one that is absent, throws with
 * that id's name instead of returning a partial binding.
 */
package app.binding;

import top.calmetra.talnotia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import G0.f_2;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SingleLineTextView label;

  @NonNull
  public final RecyclerView list;

  public ListHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull SingleLineTextView label, @NonNull RecyclerView list) {
    this.root = root;
    this.icon = icon;
    this.label = label;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The view is inflated unattached, with parent only shaping its layout params, and there is no
    // attach flag, so nothing here adds the root to parent.
    View rootView = inflater.inflate(R.layout.player_episode_list, parent, false);
    int id;
    // id always holds the last id tried, so a break leaves it naming the view that came back null.
    // For example, a null for titleText3 reports titleText3's resource name and skips the
    // recyclerView8 lookup.
    missingId: {
      id = R.id.fullscreenButton;
      ImageView icon = (ImageView) f_2.W(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText3;
      SingleLineTextView label = (SingleLineTextView) f_2.W(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recyclerView8;
      RecyclerView list = (RecyclerView) f_2.W(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ListHeaderBinding((LinearLayout) rootView, icon, label, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
