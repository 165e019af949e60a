package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.device.DeviceFeatures;
import top.calmetra.talnotia.R;

/**
 * The shrinker's one binding shape for the two-view rows: root with a first and a second view.
 * kind 0 the banner page (item_image_text: image, title), 4 the icon tag (icon_tag_item: icon,
 * text), and the rows inflate() makes (item_title_text: title, count or subtitle).
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View first;

  @NonNull
  public final View second;

  public final int kind;

  public ItemBinding(@NonNull View root, @NonNull View first, @NonNull View second, int kind) {
    this.root = root;
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  /** A title row (item_title_text) not attached to parent. */
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_title_text, parent, false);
    int id = R.id.title;
    View title = DeviceFeatures.findChildViewById(view, id);
    if (title != null) {
      id = R.id.countText;
      View count = DeviceFeatures.findChildViewById(view, id);
      if (count != null) {
        return new ItemBinding((LinearLayout) view, title, count, 1);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
