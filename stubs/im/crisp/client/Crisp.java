// Stand-in for the Crisp chat SDK (im.crisp.client), which no registry serves. Accepts the
// configure call CycInitializer makes and does nothing else; the app never opens a chat.
package im.crisp.client;

import android.content.Context;

public final class Crisp {
    private Crisp() {
    }

    public static void configure(Context context, String websiteId) {
    }
}
