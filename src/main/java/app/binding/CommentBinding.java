/*
 * Holds typed references to the views of the fragment_comment layout, so callers reach them
 * without their own id lookups. An instance comes either from inflate, which builds the layout and
 * passes its root to bind, or from bind on a root inflated elsewhere. bind looks up six ids under
 * the root in a fixed order and stops at the first one it cannot find. That lookup throws instead
 * of returning null, so every field of a returned instance refers to a real view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TextView;

/** CommentFragment's layout fragment_comment: load indicator, comment list, the input row (input hint, sort title) and the write button. */
public final class CommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearProgressIndicator indicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final SingleLineTextView input;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FloatingActionButton button;

  /**
   * Stores the views as given and checks nothing; only bind guarantees that each one was actually
   * found under the root.
   */
  public CommentBinding(@NonNull FrameLayout rootView, @NonNull LinearProgressIndicator indicator, @NonNull RecyclerView recyclerView, @NonNull LinearLayout layout, @NonNull SingleLineTextView input, @NonNull TextView titleView, @NonNull FloatingActionButton button) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.layout = layout;
    this.input = input;
    this.titleView = titleView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, so the caller
    // sets them or adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is passed even when attaching: the parent still supplies the root's layout params, and
    // the attach happens once, in addView below. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.commentIndicator;
      // ViewBindings.findChildViewById searches only the descendants of rootView, so a view with
      // this id elsewhere in the window is not picked up.
      LinearProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.commentInputLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.commentInput;
      SingleLineTextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.commentButton;
      FloatingActionButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires fragment_comment's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new CommentBinding((FrameLayout) rootView, indicator, recyclerView, layout, input, titleView, button);
    }
    // Reached only through a break, with id still holding the failed identifier; getResourceName
    // turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
