package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import top.calmetra.talnotia.widget.SingleLineEditText;
import top.calmetra.talnotia.widget.SingleLineTextView;

/** SearchTopBar's layout search_top_bar: cancel text, input and search icon; the root is also the container. */
public final class SearchTopBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SingleLineTextView cancelView;

  @NonNull
  public final SingleLineEditText editText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconView;

  /** The search screens' name for cancelView: the text that starts a search. */
  @NonNull
  public final SingleLineTextView searchButton;

  public SearchTopBarBinding(@NonNull LinearLayout root, @NonNull SingleLineTextView cancelView,
      @NonNull SingleLineEditText editText, @NonNull LinearLayout container,
      @NonNull ImageView iconView) {
    this.root = root;
    this.cancelView = cancelView;
    this.editText = editText;
    this.container = container;
    this.iconView = iconView;
    this.searchButton = cancelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
