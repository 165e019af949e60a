/*
 * Inflates the player_scale layout, a LinearLayout row, and binds five single-line text columns,
 * each read from the id of the same name. inflate looks them up in order from column1 to column5
 * and throws NullPointerException with the first absent id's name. The constructor serves callers
 * that hold the views already.
 */
package app.binding;

import top.calmetra.talnotia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import G0.f_2;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class TableRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SingleLineTextView column1;

  @NonNull
  public final SingleLineTextView column2;

  @NonNull
  public final SingleLineTextView column3;

  @NonNull
  public final SingleLineTextView column4;

  @NonNull
  public final SingleLineTextView column5;

  public TableRowBinding(@NonNull LinearLayout root, @NonNull SingleLineTextView column1,
      @NonNull SingleLineTextView column2, @NonNull SingleLineTextView column3,
      @NonNull SingleLineTextView column4, @NonNull SingleLineTextView column5) {
    this.root = root;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static TableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the row out of parent. parent may be null, and then the root's own
    // layout params from the layout file are not applied.
    View rootView = inflater.inflate(R.layout.player_scale, parent, false);
    int id;
    // A null lookup breaks out with id still set to that column's id. For example, a missing
    // column3 gives a message with column3's resource name, and column4 and column5 are not looked
    // up.
    missingId: {
      id = R.id.column1;
      SingleLineTextView column1 = (SingleLineTextView) f_2.W(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      SingleLineTextView column2 = (SingleLineTextView) f_2.W(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column3;
      SingleLineTextView column3 = (SingleLineTextView) f_2.W(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column4;
      SingleLineTextView column4 = (SingleLineTextView) f_2.W(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.column5;
      SingleLineTextView column5 = (SingleLineTextView) f_2.W(rootView, id);
      if (column5 == null) {
        break missingId;
      }

      // Reached only when all five columns are found. The root cast needs the layout's top element
      // to be a LinearLayout.
      return new TableRowBinding((LinearLayout) rootView, column1, column2, column3, column4,
          column5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
