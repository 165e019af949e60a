/*
 * Holds the views of the detail info layout in final fields, so callers reach them without
 * lookups. inflate builds the binding from a LayoutInflater, and the constructor serves callers
 * that already hold the views. getRoot hands back the LinearLayout root. The constructor has no
 * icon parameter of its own: it fills icon from the cover argument, so the field list is one
 * longer than the parameter list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TextView;
import top.calmetra.talnotia.R;

public final class DetailInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SingleLineTextView actors;

  @NonNull
  public final SingleLineTextView director;

  @NonNull
  public final ImageView cover;

  /** The same view as cover: DetailFragment's close icon. */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final SingleLineTextView duration;

  @NonNull
  public final TextView rating;

  @NonNull
  public final SingleLineTextView genre;

  @NonNull
  public final SingleLineTextView region;

  @NonNull
  public final View divider;

  @NonNull
  public final SingleLineTextView subtitle;

  @NonNull
  public final SingleLineTextView year;

  @NonNull
  public final SingleLineTextView title;

  @NonNull
  public final SingleLineTextView description;

  public DetailInfoBinding(@NonNull LinearLayout root, @NonNull SingleLineTextView actors,
      @NonNull SingleLineTextView director, @NonNull ImageView cover,
      @NonNull SingleLineTextView duration, @NonNull TextView rating,
      @NonNull SingleLineTextView genre, @NonNull SingleLineTextView region,
      @NonNull View divider, @NonNull SingleLineTextView subtitle,
      @NonNull SingleLineTextView year, @NonNull SingleLineTextView title,
      @NonNull SingleLineTextView description) {
    this.root = root;
    this.actors = actors;
    this.director = director;
    this.cover = cover;
    this.icon = cover;
    this.duration = duration;
    this.rating = rating;
    this.genre = genre;
    this.region = region;
    this.divider = divider;
    this.subtitle = subtitle;
    this.year = year;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /** Inflates layout fragment_detail_info (DetailFragment, the details sheet) and binds its views. */
  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here lets parent supply layout params without adding the view to it. The view
    // is added afterwards only when attachToParent is true, and then parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The generic findViewById takes its type from each constructor parameter, so a view of
    // another class fails with ClassCastException, and the results are not null-checked. The
    // arguments follow the constructor order exactly, and the cover field is bound to detail_icon.
    return new DetailInfoBinding((LinearLayout) root,
        root.findViewById(R.id.detail_actors), root.findViewById(R.id.detail_director),
        root.findViewById(R.id.detail_icon), root.findViewById(R.id.detail_duration),
        root.findViewById(R.id.detail_rating), root.findViewById(R.id.detail_genre),
        root.findViewById(R.id.detail_region), root.findViewById(R.id.detail_divider),
        root.findViewById(R.id.detail_subtitle), root.findViewById(R.id.detail_year),
        root.findViewById(R.id.detail_title), root.findViewById(R.id.detail_description));
  }
}
