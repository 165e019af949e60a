/*
 * Bundles a RecyclerView root with a list RecyclerView for callers of the view-binding interface.
 * The caller supplies both views, since nothing here looks them up, and getRoot returns root
 * whatever list was passed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView primaryList;

  /** The same view as primaryList. */
  @NonNull
  public final RecyclerView secondaryList;

  public DualListBinding(@NonNull RecyclerView root, @NonNull RecyclerView primaryList) {
    this.root = root;
    this.primaryList = primaryList;
    this.secondaryList = primaryList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
