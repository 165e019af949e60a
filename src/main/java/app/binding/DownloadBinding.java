/*
 * Binds the cyc_download_main layout, five child views under a LinearLayout root, to typed fields.
 * inflate creates that layout and passes its root to bind. bind looks up the snake_case ids one by
 * one and throws on the first one that is absent. Every field of a returned binding is therefore a
 * live view for the download screen code.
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
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.adapter.multiple.MultipleBottomBar;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TopBar;

/** Layout cyc_download_main (DownloadFragment.kt). */
public final class DownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SingleLineTextView btnAllSelected;

  @NonNull
  public final MultipleBottomBar operateBar;

  @NonNull
  public final SingleLineTextView storageInfo;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final TopBar topbar;

  /**
   * Fields take the views unchecked; instances built here instead of through bind carry no
   * guarantee the views share rootView.
   */
  public DownloadBinding(@NonNull LinearLayout rootView, @NonNull SingleLineTextView btnAllSelected, @NonNull MultipleBottomBar operateBar, @NonNull SingleLineTextView storageInfo, @NonNull RecyclerView taskRv, @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.btnAllSelected = btnAllSelected;
    this.operateBar = operateBar;
    this.storageInfo = storageInfo;
    this.taskRv = taskRv;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView instead of the inflater, so parent still gives layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cyc_download_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_all_selected;
      SingleLineTextView btnAllSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnAllSelected == null) {
        break missingId;
      }

      id = R.id.operate_bar;
      // MultipleBottomBar is a project widget from the adapter.multiple package, found under the
      // root like the others.
      MultipleBottomBar operateBar = ViewBindings.findChildViewById(rootView, id);
      if (operateBar == null) {
        break missingId;
      }

      id = R.id.storage_info;
      SingleLineTextView storageInfo = ViewBindings.findChildViewById(rootView, id);
      if (storageInfo == null) {
        break missingId;
      }

      id = R.id.task_rv;
      RecyclerView taskRv = ViewBindings.findChildViewById(rootView, id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root in cyc_download_main; another root type throws
      // ClassCastException.
      return new DownloadBinding((LinearLayout) rootView, btnAllSelected, operateBar, storageInfo, taskRv, topbar);
    }
    // id keeps the value that failed, so getResourceName reports which of the five views is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
