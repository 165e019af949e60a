/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package ui;

import android.os.Handler;
import android.os.Looper;

/** The silent-install manager's handler; its messages are ignored here. */
public final class MessageHandler extends Handler {
    public final Object owner;

    public MessageHandler(Looper looper, Object owner) {
        super(looper);
        this.owner = owner;
    }
}
