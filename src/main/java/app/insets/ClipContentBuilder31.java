package app.insets;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

/** Shrunk role of ContentInfoCompat's API 31 builder: builds the content info for a clip and source. */
public final class ClipContentBuilder31 {
    public final ContentInfoCompat.Builder builder;

    public ClipContentBuilder31(ClipData clipData, int source) {
        this.builder = new ContentInfoCompat.Builder(clipData, source);
    }
}
