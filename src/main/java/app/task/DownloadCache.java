package app.task;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view RCImageView builds on (AppCompat image view with tint support). */
public class DownloadCache extends AppCompatImageView {
    public DownloadCache(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
