/*
 * Registers at most one back-invoked callback with the dispatcher found from a view, and removes
 * it again. The stored callback doubles as the registration flag: register returns early while it
 * is set, and unregister clears it.
 */
package ui.backgesture;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public class BackCallbackHelper {

  public OnBackInvokedCallback registeredCallback;

  public OnBackInvokedCallback createCallback(BackCallback backCallback) {
    // The default callback only forwards invoke events; no gesture progress is delivered.
    return backCallback::onBackInvoked;
  }

  public void register(BackCallback backCallback, View view, boolean z) {
    if (registeredCallback != null) {
      return;
    }
    OnBackInvokedDispatcher onBackInvokedDispatcherFindOnBackInvokedDispatcher = view
        .findOnBackInvokedDispatcher();
    // With no dispatcher nothing is stored, so a later call can still register.
    if (onBackInvokedDispatcherFindOnBackInvokedDispatcher == null) {
      return;
    }
    OnBackInvokedCallback onBackInvokedCallbackCreateCallback = createCallback(backCallback);
    registeredCallback = onBackInvokedCallbackCreateCallback;
    onBackInvokedDispatcherFindOnBackInvokedDispatcher.registerOnBackInvokedCallback(
        !z ? OnBackInvokedDispatcher.PRIORITY_DEFAULT : OnBackInvokedDispatcher.PRIORITY_OVERLAY,
        onBackInvokedCallbackCreateCallback);
  }

  public void unregister(View view) {
    OnBackInvokedDispatcher onBackInvokedDispatcherFindOnBackInvokedDispatcher = view
        .findOnBackInvokedDispatcher();
    if (onBackInvokedDispatcherFindOnBackInvokedDispatcher == null) {
      return;
    }
    onBackInvokedDispatcherFindOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(
        registeredCallback);
    registeredCallback = null;
  }
}
