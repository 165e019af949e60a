/*
 * Callback asked whether to handle a URI with request info, and told when finished.
 */
package app.media2;

import android.net.Uri;

import app.request.RequestInfo;

public interface Listener {

   boolean shouldHandle(Uri uri, RequestInfo info, boolean flag);

   void onFinished();
}
