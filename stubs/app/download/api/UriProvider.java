/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.download.api;

import android.net.Uri;
import android.os.RemoteException;

public interface UriProvider {
    Uri getUri(String a, String b) throws RemoteException;
}
