package app.download3;

import android.content.ClipDescription;
import android.net.Uri;

/** Several small roles under one name; kind 5 holds an input content's URIs and description (before API 25). */
public class MultiHolder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public MultiHolder(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        this.first = contentUri;
        this.second = description;
        this.third = linkUri;
    }
}
