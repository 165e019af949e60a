/*
 * Inflates the player_speed layout, a LinearLayout row, and binds seven single-line text columns
 * to final fields. The constructor also lets callers build the binding from views they already
 * hold. inflate checks each child in column order and, on the first absent one, throws
 * NullPointerException with that id's name instead of returning a partial binding.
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

public final class ScheduleRowBinding implements ViewBinding {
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

  @NonNull
  public final SingleLineTextView column6;

  @NonNull
  public final SingleLineTextView column7;

  public ScheduleRowBinding(@NonNull LinearLayout root, @NonNull SingleLineTextView column1,
      @NonNull SingleLineTextView column2, @NonNull SingleLineTextView column3,
      @NonNull SingleLineTextView column4, @NonNull SingleLineTextView column5,
      @NonNull SingleLineTextView column6, @NonNull SingleLineTextView column7) {
    this.root = root;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.column6 = column6;
    this.column7 = column7;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ScheduleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The row is not attached to parent here. parent, when non-null, only shapes the layout
    // params, and null is accepted.
    View rootView = inflater.inflate(R.layout.player_speed, parent, false);
    int id;
    // id is reassigned before each lookup, so after a break it still names the failed view. If
    // column42 comes back null, the message uses column42's resource name and columns five to
    // seven are never looked up.
    missingId: {
      // The first five fields come from ids column12 through column52, while column6 and column7
      // match their field names. This mapping must be kept when either the layout or the fields
      // change.
      id = R.id.column12;
      SingleLineTextView column1 = (SingleLineTextView) f_2.W(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column22;
      SingleLineTextView column2 = (SingleLineTextView) f_2.W(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column32;
      SingleLineTextView column3 = (SingleLineTextView) f_2.W(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column42;
      SingleLineTextView column4 = (SingleLineTextView) f_2.W(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.column52;
      SingleLineTextView column5 = (SingleLineTextView) f_2.W(rootView, id);
      if (column5 == null) {
        break missingId;
      }

      id = R.id.column6;
      SingleLineTextView column6 = (SingleLineTextView) f_2.W(rootView, id);
      if (column6 == null) {
        break missingId;
      }

      id = R.id.column7;
      SingleLineTextView column7 = (SingleLineTextView) f_2.W(rootView, id);
      if (column7 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the layout's top element is
      // a LinearLayout and throws ClassCastException otherwise.
      return new ScheduleRowBinding((LinearLayout) rootView, column1, column2, column3, column4,
          column5, column6, column7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
