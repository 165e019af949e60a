/*
 * Wraps the fragment_related layout: the inflate overloads build the view tree and hand it to
 * bind, which looks up the icon, title, divider and list beneath the root and stores them with the
 * root in final fields. bind can also be called on its own with a view inflated elsewhere. If any
 * of the four views is absent, it throws an exception naming that view instead of returning a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.TextView;

/** RelatedFragment's layout fragment_related: title row with close icon, divider, list. */
public final class RelatedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView relatedList;

  public RelatedBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull View divider, @NonNull RecyclerView relatedList) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.divider = divider;
    this.relatedList = relatedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to generate layout params from, so the
    // layout_width and layout_height set on the XML root are not applied until something adds the
    // view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params, and the addView below attaches it only when asked. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.relatedIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.relatedTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.relatedDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.relatedList;
      RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      return new RelatedBinding((LinearLayout) rootView, icon, title, divider, relatedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
