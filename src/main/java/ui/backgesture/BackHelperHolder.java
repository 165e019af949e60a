/*
 * Pairs a view, which must itself implement BackCallback or the cast throws, with a back helper
 * suited to the API level: the Api34 helper from 34 up, the plain helper on 33, and none below.
 */
package ui.backgesture;

import android.os.Build;
import android.view.View;

public final class BackHelperHolder {

  public final BackCallback callback;

  public final BackCallbackHelper backHelper;

  public final View view;

  public BackHelperHolder(View view) {
    BackCallback backCallback = (BackCallback) view;
    BackCallbackHelper backCallbackHelperApi34 =
        Build.VERSION.SDK_INT >= 34
            ? new BackCallbackHelperApi34()
            :
            Build.VERSION.SDK_INT >= 33 ? new BackCallbackHelper() : null;
    this.callback = backCallback;
    this.backHelper = backCallbackHelperApi34;
    this.view = view;
  }
}
