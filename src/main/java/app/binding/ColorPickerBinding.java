/*
 * Inflates the color_picker layout and binds its five child views. bind looks each one up by id in
 * a fixed order and throws NullPointerException naming the first missing id. The two inflate
 * overloads differ only in whether the new root is also added to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.RCLinearLayout;
import top.calmetra.talnotia.widget.SingleLineEditText;
import top.calmetra.talnotia.widget.SingleLineTextView;

/** Layout color_picker (ColorPickerFragment.kt). */
public final class ColorPickerBinding implements ViewBinding {
  @NonNull
  public final RCLinearLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SingleLineTextView titleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SingleLineEditText editText;

  /**
   * bind uses this constructor, but a caller that already holds the views can also build the
   * binding directly; nothing is checked.
   */
  public ColorPickerBinding(@NonNull RCLinearLayout rootView, @NonNull RelativeLayout layout, @NonNull RecyclerView recyclerView, @NonNull SingleLineTextView titleView, @NonNull ImageView imageView, @NonNull SingleLineEditText editText) {
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public RCLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here so inflate returns the color_picker root itself. The parent only
    // supplies layout params and gets the root added afterwards, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      // The field is named layout, but its id is pickerLayout, and that id's name is what the
      // error shows if this view is missing.
      id = R.id.pickerLayout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SingleLineTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.editText;
      SingleLineEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an RCLinearLayout. Any other root throws
      // ClassCastException here instead of the missing-view error.
      return new ColorPickerBinding((RCLinearLayout) rootView, layout, recyclerView, titleView, imageView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
