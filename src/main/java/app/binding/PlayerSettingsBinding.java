/*
 * Holds the player settings panel's views: volume, speed and brightness seek bars, each with a
 * label and a value text, plus a heading, all under a ConstraintLayout root. There is no inflate
 * method, so the caller passes views it has already found, and every field stays fixed after
 * construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TextView;

public final class PlayerSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatSeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final TextView volumeValue;

  @NonNull
  public final AppCompatSeekBar speedSeekBar;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final TextView speedValue;

  @NonNull
  public final AppCompatSeekBar brightnessSeekBar;

  @NonNull
  public final TextView brightnessLabel;

  @NonNull
  public final TextView brightnessValue;

  @NonNull
  public final SingleLineTextView heading;

  /**
   * Parameters come in groups of seek bar, label and value, in the order volume, speed,
   * brightness. Label and value share the TextView type, so swapping them compiles without error.
   */
  public PlayerSettingsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatSeekBar volumeSeekBar, @NonNull TextView volumeLabel,
      @NonNull TextView volumeValue, @NonNull AppCompatSeekBar speedSeekBar,
      @NonNull TextView speedLabel, @NonNull TextView speedValue,
      @NonNull AppCompatSeekBar brightnessSeekBar, @NonNull TextView brightnessLabel,
      @NonNull TextView brightnessValue, @NonNull SingleLineTextView heading) {
    this.root = root;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeLabel = volumeLabel;
    this.volumeValue = volumeValue;
    this.speedSeekBar = speedSeekBar;
    this.speedLabel = speedLabel;
    this.speedValue = speedValue;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessLabel = brightnessLabel;
    this.brightnessValue = brightnessValue;
    this.heading = heading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
