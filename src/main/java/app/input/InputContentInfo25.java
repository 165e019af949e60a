package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Shrunk role of InputContentInfoCompat's API 25 part: holds the platform InputContentInfo. */
public final class InputContentInfo25 {
    public final InputContentInfo info;

    public InputContentInfo25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
