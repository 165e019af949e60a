package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.PlayerTabTitleView;
import top.calmetra.talnotia.widget.RCLinearLayout;
import top.calmetra.talnotia.widget.SingleLineTextView;

/**
 * One binding shape for two small widgets: PlayerTab's layout player_tab (the two tab titles,
 * the count, the danmaku button and its more icon) and CommentView's layout comment_view
 * (avatar, badge, nickname, content, reply rows, time). avatarOrUsingSource and
 * commentsOrIndicator hold the first view of either widget; the other fields stay null in the
 * widget that has no such view.
 */
public final class WidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /** PlayerTab: _using_source; CommentView: avatar. */
  public final View avatarOrUsingSource;

  /** PlayerTab: _indicator; CommentView: comments. */
  public final View commentsOrIndicator;

  public final SingleLineTextView count;

  public final ImageView more;

  public final RCLinearLayout separator;

  public final SingleLineTextView usingMessage;

  public final View badge;

  public final android.widget.TextView nickname;

  public final View content;

  public final android.widget.TextView time;

  /** PlayerTab: the danmaku tab (separator) with its label (usingMessage) and icon (more). */
  public final View container;

  public final View label;

  public final View icon;

  public WidgetBinding(@NonNull RelativeLayout rootView, @NonNull SingleLineTextView count, @NonNull PlayerTabTitleView indicator, @NonNull ImageView more, @NonNull RCLinearLayout separator, @NonNull SingleLineTextView usingMessage, @NonNull PlayerTabTitleView usingSource) {
    this.rootView = rootView;
    this.count = count;
    this.commentsOrIndicator = indicator;
    this.more = more;
    this.separator = separator;
    this.usingMessage = usingMessage;
    this.avatarOrUsingSource = usingSource;
    this.container = separator;
    this.label = usingMessage;
    this.icon = more;
    this.badge = null;
    this.nickname = null;
    this.content = null;
    this.time = null;
  }

  public WidgetBinding(@NonNull View rootView, @NonNull View avatar, @NonNull View badge, @NonNull View comments, @NonNull View content, @NonNull android.widget.TextView nickname, @NonNull android.widget.TextView time) {
    this.rootView = rootView;
    this.avatarOrUsingSource = avatar;
    this.badge = badge;
    this.commentsOrIndicator = comments;
    this.content = content;
    this.nickname = nickname;
    this.time = time;
    this.count = null;
    this.more = null;
    this.separator = null;
    this.usingMessage = null;
    this.container = null;
    this.label = null;
    this.icon = null;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates comment_view and adds it to parent. */
  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.comment_view, parent, false);
    parent.addView(root);
    return bind(root);
  }

  /** Binds comment_view. */
  @NonNull
  public static WidgetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.comments;
      View comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nickname;
      android.widget.TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.time;
      android.widget.TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new WidgetBinding(rootView, avatar, badge, comments, content, nickname, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
