/*
 * Adapts the platform back-animation callback to a BackCallback, wrapping each BackEvent in
 * BackEventCompat. Start, progress and cancel events are forwarded only while the helper still
 * holds a registered callback, while invoke events are always forwarded.
 */
package ui.backgesture;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

import androidx.activity.BackEventCompat;

public final class BackAnimationForwarder implements OnBackAnimationCallback {

  public final BackCallbackHelperApi34 helper;

  public final BackCallback callback;

  public BackAnimationForwarder(BackCallbackHelperApi34 backCallbackHelperApi34, BackCallback backCallback) {
    this.helper = backCallbackHelperApi34;
    this.callback = backCallback;
  }

  public final void onBackCancelled() {
    OnBackInvokedCallback onBackInvokedCallback = helper.registeredCallback;
    // Once unregister has cleared the helper's callback, late gesture events are dropped instead
    // of reaching the callback.
    if (onBackInvokedCallback == null) {
      return;
    }
    callback.onBackCancelled();
  }

  public final void onBackInvoked() {
    callback.onBackInvoked();
  }

  public final void onBackProgressed(BackEvent backEvent) {
    OnBackInvokedCallback onBackInvokedCallback = helper.registeredCallback;
    if (onBackInvokedCallback == null) {
      return;
    }
    callback.onBackProgressed(new BackEventCompat(backEvent));
  }

  public final void onBackStarted(BackEvent backEvent) {
    OnBackInvokedCallback onBackInvokedCallback = helper.registeredCallback;
    if (onBackInvokedCallback == null) {
      return;
    }
    callback.onBackStarted(new BackEventCompat(backEvent));
  }
}
