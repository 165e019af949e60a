/*
 * Holds the views of the player controls in final fields, each set once in the constructor. There
 * is no inflate method, so the views arrive as ready-made arguments. Besides the fields named for
 * ids, role-named fields are set from those same arguments, so several fields share one view.
 * totalTime backs durationText and totalDurationText, topText backs timeText and clockText, and
 * buttonPrevious backs backButton and previousButton. getRoot returns the ConstraintLayout root.
 */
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
 * The player controls (layout player_controls), built by PlayerControls. Each field is named for
 * its view's id, in the order PlayerControls passes them; the jobs also read some views under the
 * names of their roles (positionText, backButton, ...), which are the same views.
 */
public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BatteryView batteryView;

  /**
   * buttonBack has no role-named alias, because backButton is set from buttonPrevious. Code that
   * uses backButton therefore never touches this view.
   */
  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Also reached as drawerActionPrimary, so changes through either name hit one button.
   */
  @NonNull
  public final ImageButton buttonQuality;

  @NonNull
  public final ImageButton buttonSpeed;

  /**
   * Also reached as settingButton.
   */
  @NonNull
  public final ImageButton buttonCast;

  /**
   * Also reached as playButton.
   */
  @NonNull
  public final ImageButton buttonPlay;

  @NonNull
  public final SingleLineTextView danmakuText;

  @NonNull
  public final ImageButton buttonSubtitle;

  @NonNull
  public final ImageButton buttonRotate;

  @NonNull
  public final LinearLayout episodeBar;

  /**
   * This is a Button rather than an ImageButton, so its alias downloadButton is typed Button too,
   * and both types must change together.
   */
  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final ImageButton buttonVolume;

  @NonNull
  public final ImageButton buttonPrevious;

  /**
   * Also reached as danmakuButton.
   */
  @NonNull
  public final ImageButton buttonDanmaku;

  /**
   * Also reached as episodeButton.
   */
  @NonNull
  public final ImageButton buttonEpisode;

  @NonNull
  public final ImageButton buttonFullscreen;

  /**
   * Backs three names, topText, timeText and clockText, so text written through any of them lands
   * on this one view.
   */
  @NonNull
  public final SingleLineTextView topText;

  @NonNull
  public final SingleLineTextView seekIndicatorText;

  @NonNull
  public final SingleLineTextView title;

  @NonNull
  public final SingleLineTextView description;

  @NonNull
  public final SingleLineTextView episodeTitle;

  @NonNull
  public final SingleLineTextView episodeIndex;

  @NonNull
  public final DefaultTimeBar timeBar;

  /**
   * Also reached as nextButton.
   */
  @NonNull
  public final ImageButton buttonNext;

  /**
   * Also reached as positionText.
   */
  @NonNull
  public final SingleLineTextView currentTime;

  /**
   * Also reached as shareButton.
   */
  @NonNull
  public final ImageButton buttonSkipIntro;

  /**
   * Backs totalTime, durationText and totalDurationText at once.
   */
  @NonNull
  public final SingleLineTextView totalTime;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final LinearLayout hintBar;

  @NonNull
  public final SingleLineTextView hintText;

  /**
   * Also reached as seekOverlay.
   */
  @NonNull
  public final LinearLayout hintBarFastForward;

  /** The the played time: currentTime. */
  @NonNull
  public final SingleLineTextView positionText;

  /** The the video's length: totalTime. */
  @NonNull
  public final SingleLineTextView durationText;

  /** The the video's length: totalTime. */
  @NonNull
  public final SingleLineTextView totalDurationText;

  /**
   * The button the back key clicks in fullscreen (BackPressHandler): the fullscreen toggle,
   * buttonPrevious (click kind 4; PlayerControls.setFullscreen swaps its icon).
   */
  @NonNull
  public final ImageButton backButton;

  /** The next episode: buttonNext. */
  @NonNull
  public final ImageButton nextButton;

  /** The previous episode: buttonPrevious. */
  @NonNull
  public final ImageButton previousButton;

  /** The play/pause state: buttonPlay. */
  @NonNull
  public final ImageButton playButton;

  /** The menu: buttonCast. */
  @NonNull
  public final ImageButton settingButton;

  /** The first drawer action: buttonQuality. */
  @NonNull
  public final ImageButton drawerActionPrimary;

  /** The second drawer action: buttonSubtitle. */
  @NonNull
  public final ImageButton drawerActionSecondary;

  /** The seek hint the drag preview shows: hintBarFastForward. */
  @NonNull
  public final LinearLayout seekOverlay;

  /** The clock: topText. */
  @NonNull
  public final SingleLineTextView timeText;

  /** The clock: topText. */
  @NonNull
  public final SingleLineTextView clockText;

  /** The share: buttonSkipIntro. */
  @NonNull
  public final ImageButton shareButton;

  /** The episode list: buttonEpisode. */
  @NonNull
  public final ImageButton episodeButton;

  /** The danmaku: buttonDanmaku. */
  @NonNull
  public final ImageButton danmakuButton;

  /** The download: buttonRetry. */
  @NonNull
  public final Button downloadButton;

  /**
   * Arguments bind by position alone. Many share a type, such as ImageButton or
   * SingleLineTextView, so swapping two of them still compiles and puts views into the wrong
   * fields and aliases.
   */
  public PlayerControlsBinding(@NonNull ConstraintLayout root,
      @NonNull BatteryView batteryView,
      @NonNull ImageButton buttonBack,
      @NonNull MotionLayout motionLayout,
      @NonNull LinearLayout topBar,
      @NonNull ImageButton buttonQuality,
      @NonNull ImageButton buttonSpeed,
      @NonNull ImageButton buttonCast,
      @NonNull ImageButton buttonPlay,
      @NonNull SingleLineTextView danmakuText,
      @NonNull ImageButton buttonSubtitle,
      @NonNull ImageButton buttonRotate,
      @NonNull LinearLayout episodeBar,
      @NonNull Button buttonRetry,
      @NonNull ImageButton buttonVolume,
      @NonNull ImageButton buttonPrevious,
      @NonNull ImageButton buttonDanmaku,
      @NonNull ImageButton buttonEpisode,
      @NonNull ImageButton buttonFullscreen,
      @NonNull SingleLineTextView topText,
      @NonNull SingleLineTextView seekIndicatorText,
      @NonNull SingleLineTextView title,
      @NonNull SingleLineTextView description,
      @NonNull SingleLineTextView episodeTitle,
      @NonNull SingleLineTextView episodeIndex,
      @NonNull DefaultTimeBar timeBar,
      @NonNull ImageButton buttonNext,
      @NonNull SingleLineTextView currentTime,
      @NonNull ImageButton buttonSkipIntro,
      @NonNull SingleLineTextView totalTime,
      @NonNull RelativeLayout bottomBar,
      @NonNull LinearLayout hintBar,
      @NonNull SingleLineTextView hintText,
      @NonNull LinearLayout hintBarFastForward) {
    this.root = root;
    this.batteryView = batteryView;
    this.buttonBack = buttonBack;
    this.motionLayout = motionLayout;
    this.topBar = topBar;
    this.buttonQuality = buttonQuality;
    this.buttonSpeed = buttonSpeed;
    this.buttonCast = buttonCast;
    this.buttonPlay = buttonPlay;
    this.danmakuText = danmakuText;
    this.buttonSubtitle = buttonSubtitle;
    this.buttonRotate = buttonRotate;
    this.episodeBar = episodeBar;
    this.buttonRetry = buttonRetry;
    this.buttonVolume = buttonVolume;
    this.buttonPrevious = buttonPrevious;
    this.buttonDanmaku = buttonDanmaku;
    this.buttonEpisode = buttonEpisode;
    this.buttonFullscreen = buttonFullscreen;
    this.topText = topText;
    this.seekIndicatorText = seekIndicatorText;
    this.title = title;
    this.description = description;
    this.episodeTitle = episodeTitle;
    this.episodeIndex = episodeIndex;
    this.timeBar = timeBar;
    this.buttonNext = buttonNext;
    this.currentTime = currentTime;
    this.buttonSkipIntro = buttonSkipIntro;
    this.totalTime = totalTime;
    this.bottomBar = bottomBar;
    this.hintBar = hintBar;
    this.hintText = hintText;
    this.hintBarFastForward = hintBarFastForward;
    // Every alias reads the constructor argument, not the field set above, so the order of these
    // lines has no effect. A new alias needs only a field and one line here.
    this.seekOverlay = hintBarFastForward;
    this.positionText = currentTime;
    this.durationText = totalTime;
    // Both names get the same view, so the last write wins: writing 01:20 through durationText and
    // then 01:25 through totalDurationText leaves the view showing 01:25.
    this.totalDurationText = totalTime;
    // backButton and previousButton both get buttonPrevious. A View keeps a single click listener,
    // so setting one through either name replaces a listener set through the other.
    this.backButton = buttonPrevious;
    this.nextButton = buttonNext;
    this.previousButton = buttonPrevious;
    this.playButton = buttonPlay;
    this.settingButton = buttonCast;
    this.drawerActionPrimary = buttonQuality;
    this.drawerActionSecondary = buttonSubtitle;
    // timeText and clockText both get topText, so whichever is written last sets what the view
    // displays.
    this.timeText = topText;
    this.clockText = topText;
    this.shareButton = buttonSkipIntro;
    this.episodeButton = buttonEpisode;
    this.danmakuButton = buttonDanmaku;
    this.downloadButton = buttonRetry;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
