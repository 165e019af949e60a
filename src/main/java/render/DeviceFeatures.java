package render;

import android.graphics.Bitmap;

/** A bitmap filter: draws src, filtered, into dst and returns the result; key names its settings. */
public interface DeviceFeatures {

    Bitmap apply(Bitmap src, Bitmap dst);

    String key();
}
