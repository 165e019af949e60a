package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.player.CycVideoPlayer;
import top.calmetra.talnotia.widget.PlayerTab;

/**
 * Online player scene (scene_player): the player widget, the info/comment tabs and pages, the
 * side-panel and "more" containers, the reply drawer and the view that closes an open panel.
 * The callers name the player widget binding and controller, and the closing view button and
 * dismissView: each pair is one view.
 */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The player widget. */
  @NonNull
  public final CycVideoPlayer binding;

  /** The player widget (same view as binding). */
  @NonNull
  public final CycVideoPlayer controller;

  /** The media3 view inside the player widget. */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PlayerTab tabs;

  /** The same view as tabs (its danmaku tab opens and closes with the comment drawer). */
  @NonNull
  public final PlayerTab playerTab;

  @NonNull
  public final ViewPager2 viewPager;

  /** Covers the screen behind an open side panel; a click closes the panel. */
  @NonNull
  public final View button;

  /** The same view as button. */
  @NonNull
  public final View dismissView;

  @NonNull
  public final FrameLayout playerPanel;

  @NonNull
  public final FrameLayout more;

  @NonNull
  public final FrameLayout childComment;

  public PlayerBinding(@NonNull ConstraintLayout rootView, @NonNull CycVideoPlayer player, @NonNull PlayerTab tabs, @NonNull ViewPager2 viewPager, @NonNull View dismissView, @NonNull FrameLayout playerPanel, @NonNull FrameLayout more, @NonNull FrameLayout childComment) {
    this.rootView = rootView;
    this.binding = player;
    this.controller = player;
    this.playerView = player.binding.playerView;
    this.tabs = tabs;
    this.playerTab = tabs;
    this.viewPager = viewPager;
    this.button = dismissView;
    this.dismissView = dismissView;
    this.playerPanel = playerPanel;
    this.more = more;
    this.childComment = childComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.player;
      CycVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_tabs;
      PlayerTab tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.player_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.player_dismiss;
      View dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.player_panel;
      FrameLayout playerPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerPanel == null) {
        break missingId;
      }

      id = R.id.more;
      FrameLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.child_comment;
      FrameLayout childComment = ViewBindings.findChildViewById(rootView, id);
      if (childComment == null) {
        break missingId;
      }

      return new PlayerBinding((ConstraintLayout) rootView, player, tabs, viewPager, dismissView, playerPanel, more, childComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
