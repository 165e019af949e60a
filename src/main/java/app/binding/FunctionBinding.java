package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * FunctionItem's row (layout function_item): icon and title. The widget finds the views itself;
 * kind tells the row layouts that share this binding apart (1 for FunctionItem).
 */
public final class FunctionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View icon;

  @NonNull
  public final View title;

  public final int kind;

  public FunctionBinding(@NonNull LinearLayout root, @NonNull View icon, @NonNull View title, int kind) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.kind = kind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
