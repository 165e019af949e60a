/*
 * Binds the local-download screen: the root plus thirteen children. inflate inflates
 * local_download, optionally attaches it, and hands the root to bind. bind finds the children by
 * id in a fixed order, stops at the first one missing and throws with its resource name. Otherwise
 * it builds the binding around the root cast to ConstraintLayout. The fields are set once in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zy.multistatepage.MultiStateContainer;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.adapter.multiple.MultipleBottomBar;
import top.calmetra.talnotia.widget.HeightImageView;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TopBar;

/** Layout local_download (LocalDownloadScene.kt). */
public final class LocalDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MultiStateContainer stateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SingleLineTextView labelText;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final HeightImageView coverImage;

  @NonNull
  public final MultipleBottomBar bottomBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SingleLineTextView progressText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final SingleLineTextView actionText;

  @NonNull
  public final SingleLineTextView statusText;

  @NonNull
  public final SingleLineTextView titleText;

  @NonNull
  public final SingleLineTextView countText;

  /**
   * Takes every view already found and does no lookup or check of its own, so bind is the path
   * that ensures all of them exist.
   */
  public LocalDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull MultiStateContainer stateContainer, @NonNull RecyclerView recyclerView, @NonNull SingleLineTextView labelText, @NonNull TopBar topBar, @NonNull HeightImageView coverImage, @NonNull MultipleBottomBar bottomBar, @NonNull ProgressBar progressBar, @NonNull SingleLineTextView progressText, @NonNull LinearLayout headerLayout, @NonNull SingleLineTextView actionText, @NonNull SingleLineTextView statusText, @NonNull SingleLineTextView titleText, @NonNull SingleLineTextView countText) {
    this.rootView = rootView;
    this.stateContainer = stateContainer;
    this.recyclerView = recyclerView;
    this.labelText = labelText;
    this.topBar = topBar;
    this.coverImage = coverImage;
    this.bottomBar = bottomBar;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.headerLayout = headerLayout;
    this.actionText = actionText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it. Inflating with
    // false while still passing the parent gives the root the parent's layout params without
    // attaching it twice.
    View root = inflater.inflate(R.layout.local_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDownloadBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      // The lookups follow one fixed order; if several views are missing, only the first in this
      // order is named in the exception.
      id = R.id.stateContainer;
      MultiStateContainer stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      // Several fields take ids with other names: recyclerView from recyclerView3, coverImage from
      // coverView, statusText from sizeText and titleText from titleText2. Renaming either side
      // alone breaks bind.
      id = R.id.recyclerView3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.labelText;
      SingleLineTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.coverView;
      HeightImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      MultipleBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      SingleLineTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.actionText;
      SingleLineTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      SingleLineTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.titleText2;
      SingleLineTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // countText is the last lookup; getting past it means all thirteen children were found.
      id = R.id.countText;
      SingleLineTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // after every child is found.
      return new LocalDownloadBinding((ConstraintLayout) rootView, stateContainer, recyclerView, labelText, topBar, coverImage, bottomBar, progressBar, progressText, headerLayout, actionText, statusText, titleText, countText);
    }
    // Reached only through a break, with id left at the failed lookup. For example, a missing
    // topBar reports R.id.topBar's full name even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
