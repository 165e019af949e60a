/*
 * Binds the comment_reply layout, whose eleven child views sit under a ConstraintLayout root, to
 * typed fields. inflate creates the layout and hands its root to bind. bind resolves each view by
 * id below that root, in declaration order. The first absent id ends the walk with an exception,
 * so a returned binding never holds a null view. Callers then use the fields directly instead of
 * calling findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zy.multistatepage.MultiStateContainer;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.CommentView;
import top.calmetra.talnotia.widget.EditText;
import top.calmetra.talnotia.widget.SingleLineTextView;

/** Layout comment_reply (CommentReplyFragment.kt). */
public final class CommentReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator indicator;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SingleLineTextView headerText;

  @NonNull
  public final MultiStateContainer stateContainer;

  /**
   * Declared as a plain View, so callers get only the base View API for it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final SingleLineTextView sendButton;

  @NonNull
  public final CommentView commentView;

  @NonNull
  public final SingleLineTextView titleText;

  /**
   * Takes every view already resolved and keeps them as is; a caller building it directly must
   * pass views from the same root, because nothing here checks that.
   */
  public CommentReplyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearProgressIndicator indicator, @NonNull ImageView backButton, @NonNull LinearLayout inputLayout, @NonNull RecyclerView recyclerView, @NonNull SingleLineTextView headerText, @NonNull MultiStateContainer stateContainer, @NonNull View divider, @NonNull EditText contentEditText, @NonNull SingleLineTextView sendButton, @NonNull CommentView commentView, @NonNull SingleLineTextView titleText) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.backButton = backButton;
    this.inputLayout = inputLayout;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.stateContainer = stateContainer;
    this.divider = divider;
    this.contentEditText = contentEditText;
    this.sendButton = sendButton;
    this.commentView = commentView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; use the three-argument form to
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards still lets parent provide layout
    // params; a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReplyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      LinearProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The id does not match the field name: recyclerView is read from recyclerView2, and
      // titleText below from titleText3, so renaming either id in the layout means changing these
      // lookups too.
      id = R.id.recyclerView2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.headerText;
      SingleLineTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.stateContainer;
      // MultiStateContainer comes from the multistatepage library; it is found here like any other
      // child view.
      MultiStateContainer stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.contentEditText;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      SingleLineTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.commentView;
      CommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.titleText3;
      SingleLineTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast holds only while comment_reply's root element is a ConstraintLayout; any other
      // root makes it throw ClassCastException.
      return new CommentReplyBinding((ConstraintLayout) rootView, indicator, backButton, inputLayout, recyclerView, headerText, stateContainer, divider, contentEditText, sendButton, commentView, titleText);
    }
    // id still holds the lookup that broke out, so the resource name in the message points at the
    // exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
