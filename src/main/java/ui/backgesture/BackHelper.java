/*
 * Base for predictive-back animations on one view. It reads the standard-decelerate easing and
 * three motion durations from the view's theme, with a cubic curve and 300, 150 and 100 ms as
 * defaults.
 */
package ui.backgesture;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.activity.BackEventCompat;

import curves.CubicCurves;
import app.logging.FlowUtils;

public abstract class BackHelper {

  public final View view;
  public final TimeInterpolator interpolator;
  public final int durationLong;
  public final int durationMedium;
  public final int durationShort;

  /**
   * Back event stored for a gesture; SlideBackHelper's cancel consumes this event and clears it.
   */
  public BackEventCompat backCallback;

  public BackHelper(View view) {
    this.view = view;
    Context context = view.getContext();
    interpolator = FlowUtils
        .getInterpolatorAttr(context, com.google.android.material.R.attr.motionEasingStandardDecelerateInterpolator, CubicCurves.create(0.0f, 0.0f, 0.0f, 1.0f));
    durationLong = FlowUtils.getIntAttr(context, com.google.android.material.R.attr.motionDurationMedium2, 300);
    durationMedium = FlowUtils.getIntAttr(context, com.google.android.material.R.attr.motionDurationShort3, 150);
    durationShort = FlowUtils.getIntAttr(context, com.google.android.material.R.attr.motionDurationShort2, 100);
  }
}
