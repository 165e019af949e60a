package app.insets;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

/** Shrunk role of ContentInfoCompat's builder before API 31: builds the content info for a clip and source. */
public final class ClipContentBuilderCompat {
    public final ContentInfoCompat.Builder builder;

    public ClipContentBuilderCompat(ClipData clipData, int source) {
        this.builder = new ContentInfoCompat.Builder(clipData, source);
    }
}
