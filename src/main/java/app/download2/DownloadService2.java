/*
 * Declares an abstract Android Service subclass with no members of its own.
 */
package app.download2;

import android.app.Service;

public abstract class DownloadService2 extends Service {
}
