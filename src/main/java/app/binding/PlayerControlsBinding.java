package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;

import androidx.viewbinding.ViewBinding;
import top.calmetra.talnotia.widget.BatteryView;
import top.calmetra.talnotia.widget.SingleLineTextView;

/**
 * This binding has 33 view fields besides root and no inflate method, so an instance exists only
 * through the constructor.
 */
public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageButton buttonLock;

  @NonNull
  public final ImageButton buttonRotate;

  /**
   * buttonRetry is a plain Button, while the other buttons are ImageButtons, so code treating
   * every button as an ImageButton fails on it.
   */
  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final SingleLineTextView titleText;

  @NonNull
  public final SingleLineTextView subtitleText;

  @NonNull
  public final ImageButton buttonFullscreen;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageButton buttonPlay;

  @NonNull
  public final ImageButton buttonPrevious;

  @NonNull
  public final ImageButton buttonSubtitle;

  @NonNull
  public final ImageButton buttonQuality;

  @NonNull
  public final ImageButton buttonVolume;

  @NonNull
  public final SingleLineTextView currentTime;

  @NonNull
  public final SingleLineTextView totalTime;

  @NonNull
  public final SingleLineTextView positionLabel;

  @NonNull
  public final SingleLineTextView liveLabel;

  @NonNull
  public final SingleLineTextView errorText;

  @NonNull
  public final SingleLineTextView loadingText;

  /**
   * DefaultTimeBar comes from media3 UI, so its position, duration and scrub listeners go through
   * that library's TimeBar interface.
   */
  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final ImageButton buttonDanmaku;

  @NonNull
  public final SingleLineTextView danmakuText;

  @NonNull
  public final ImageButton buttonEpisode;

  @NonNull
  public final SingleLineTextView episodeText;

  @NonNull
  public final LinearLayout episodeBar;

  @NonNull
  public final View scrim;

  @NonNull
  public final SingleLineTextView hintText;

  @NonNull
  public final LinearLayout hintBar;

  /**
   * With 34 parameters, many of the same type, a swapped argument compiles silently. Match each
   * argument to the field of the same name.
   */
  public PlayerControlsBinding(@NonNull ConstraintLayout root, @NonNull BatteryView batteryView,
      @NonNull ImageButton buttonBack, @NonNull MotionLayout motionLayout, @NonNull View overlay,
      @NonNull ImageButton buttonLock, @NonNull ImageButton buttonRotate,
      @NonNull Button buttonRetry, @NonNull ImageButton buttonNext,
      @NonNull SingleLineTextView titleText, @NonNull SingleLineTextView subtitleText,
      @NonNull ImageButton buttonFullscreen, @NonNull LinearLayout topBar,
      @NonNull RelativeLayout bottomBar, @NonNull ImageButton buttonPlay,
      @NonNull ImageButton buttonPrevious, @NonNull ImageButton buttonSubtitle,
      @NonNull ImageButton buttonQuality, @NonNull ImageButton buttonVolume,
      @NonNull SingleLineTextView currentTime, @NonNull SingleLineTextView totalTime,
      @NonNull SingleLineTextView positionLabel, @NonNull SingleLineTextView liveLabel,
      @NonNull SingleLineTextView errorText, @NonNull SingleLineTextView loadingText,
      @NonNull DefaultTimeBar timeBar, @NonNull ImageButton buttonDanmaku,
      @NonNull SingleLineTextView danmakuText, @NonNull ImageButton buttonEpisode,
      @NonNull SingleLineTextView episodeText, @NonNull LinearLayout episodeBar,
      @NonNull View scrim, @NonNull SingleLineTextView hintText,
      @NonNull LinearLayout hintBar) {
    // These are assignments only. Despite @NonNull, no argument is null-checked, so a missing view
    // surfaces as a NullPointerException at its first use.
    this.root = root;
    this.batteryView = batteryView;
    this.buttonBack = buttonBack;
    this.motionLayout = motionLayout;
    this.overlay = overlay;
    this.buttonLock = buttonLock;
    this.buttonRotate = buttonRotate;
    this.buttonRetry = buttonRetry;
    this.buttonNext = buttonNext;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonFullscreen = buttonFullscreen;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.buttonPlay = buttonPlay;
    this.buttonPrevious = buttonPrevious;
    this.buttonSubtitle = buttonSubtitle;
    this.buttonQuality = buttonQuality;
    this.buttonVolume = buttonVolume;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
    this.positionLabel = positionLabel;
    this.liveLabel = liveLabel;
    this.errorText = errorText;
    this.loadingText = loadingText;
    this.timeBar = timeBar;
    this.buttonDanmaku = buttonDanmaku;
    this.danmakuText = danmakuText;
    this.buttonEpisode = buttonEpisode;
    this.episodeText = episodeText;
    this.episodeBar = episodeBar;
    this.scrim = scrim;
    this.hintText = hintText;
    this.hintBar = hintBar;
  }

  /**
   * Returns the same root instance on every call, typed as a plain View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
