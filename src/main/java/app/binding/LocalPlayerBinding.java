/*
 * Binds the local player screen. inflate inflates local_player, optionally attaches it, and passes
 * the root to bind. bind finds ten children by id in a fixed order and throws, naming the first
 * one missing. The constructor also sets two alias fields that point at views the binding already
 * holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.player.CycVideoPlayer;
import top.calmetra.talnotia.widget.HeightImageView;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TextView;

/** Local (downloaded) video player (local_player): player, episode list and info row. */
public final class LocalPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final CycVideoPlayer player;

  @NonNull
  public final HeightImageView coverImage;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final TextView episodeTitleText;

  @NonNull
  public final SingleLineTextView videoNameText;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout sceneContainer;

  /** The player widget (same view as player), under the name the gesture listeners use. */
  @NonNull
  public final CycVideoPlayer controller;

  /** The panel layer (same view as sceneContainer): a click on it closes the open panel. */
  @NonNull
  public final View dismissView;

  /**
   * Takes the root and ten found views. The aliases are not parameters; they are set from player
   * and sceneContainer, so they can never point at different views.
   */
  public LocalPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout infoLayout, @NonNull TextView titleText, @NonNull TextView actionText, @NonNull CycVideoPlayer player, @NonNull HeightImageView coverImage, @NonNull RecyclerView episodeList, @NonNull TextView episodeTitleText, @NonNull SingleLineTextView videoNameText, @NonNull View divider, @NonNull FrameLayout sceneContainer) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.actionText = actionText;
    this.player = player;
    this.coverImage = coverImage;
    this.episodeList = episodeList;
    this.episodeTitleText = episodeTitleText;
    this.videoNameText = videoNameText;
    this.divider = divider;
    this.sceneContainer = sceneContainer;
    this.controller = player;
    this.dismissView = sceneContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.local_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalPlayerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // titleText is found by infoTitle and actionText below by infoSubtitle; keep these pairings
      // when renaming ids.
      id = R.id.infoTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.infoSubtitle;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.player;
      // If the view with this id is not a CycVideoPlayer, the assignment throws ClassCastException
      // instead of reaching the missing-id path.
      CycVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.coverImage;
      HeightImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.episodeList;
      RecyclerView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.episodeTitleText;
      TextView episodeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitleText == null) {
        break missingId;
      }

      id = R.id.videoNameText;
      SingleLineTextView videoNameText = ViewBindings.findChildViewById(rootView, id);
      if (videoNameText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sceneContainer;
      FrameLayout sceneContainer = ViewBindings.findChildViewById(rootView, id);
      if (sceneContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException.
      return new LocalPlayerBinding((ConstraintLayout) rootView, infoLayout, titleText, actionText, player, coverImage, episodeList, episodeTitleText, videoNameText, divider, sceneContainer);
    }
    // Reached only through a break, with id holding the failed lookup, so a missing divider is
    // reported as R.id.divider even if sceneContainer is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
