/*
 * Turns a fixed speed index into a playback rate and hands that rate to the fragment's view model
 * on each click; the index is set once at construction and never changes.
 */
package app.video.ui;

import android.view.View;

public final class SpeedClickListener implements View.OnClickListener {

   public final int speedIndex;

   public final PlaybackSpeedFragment fragment;

   public SpeedClickListener(PlaybackSpeedFragment fragment, int speedIndex) {
      this.fragment = fragment;
      this.speedIndex = speedIndex;
   }

   @Override
   public final void onClick(View view) {
      // Indexes 0 to 5 map in order to the rates 0.5, 0.75, 1.0, 1.25, 1.5 and 2.0; any other
      // index, such as 6 or -1, falls to the default and gives 3.0.
      switch (speedIndex) {
         case 0: {
            fragment.getViewModel6().setSpeed(.5D);
            break;
         }
         case 1: {
            fragment.getViewModel6().setSpeed(.75);
            break;
         }
         case 2: {
            fragment.getViewModel6().setSpeed(1.);
            break;
         }
         case 3: {
            fragment.getViewModel6().setSpeed(1.25);
            break;
         }
         case 4: {
            fragment.getViewModel6().setSpeed(1.5);
            break;
         }
         case 5: {
            fragment.getViewModel6().setSpeed(2.);
            break;
         }
         default: {
            fragment.getViewModel6().setSpeed(3.);
            break;
         }
      }
   }
}
