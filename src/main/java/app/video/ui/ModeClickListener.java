/*
 * Maps a fixed position index to a display mode and passes that mode to the fragment's view model
 * each time the bound view is clicked.
 */
package app.video.ui;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {

   public final int mode;

   public final DisplayOptionsFragment fragment;

   public ModeClickListener(DisplayOptionsFragment fragment, int mode) {
      this.fragment = fragment;
      this.mode = mode;
   }

   @Override
   public final void onClick(View view) {
      // Index 0 selects mode 2 and index 2 selects mode 0, so positions and mode values differ; 1
      // and 3 pass through unchanged, and any other index, including a negative one, falls to mode
      // 4.
      switch (mode) {
         case 0: {
            fragment.getViewModel5().selectMode(2);
            break;
         }
         case 1: {
            fragment.getViewModel5().selectMode(1);
            break;
         }
         case 2: {
            fragment.getViewModel5().selectMode(0);
            break;
         }
         case 3: {
            fragment.getViewModel5().selectMode(3);
            break;
         }
         default: {
            fragment.getViewModel5().selectMode(4);
            break;
         }
      }
   }
}
