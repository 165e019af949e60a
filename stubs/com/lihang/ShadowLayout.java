// Replacement for ShadowLayout (com.lihang), which no registry serves. The app only finds it in a
// layout (MeFragment) as a frame around other views, so it lays out its children as a FrameLayout
// does and lets the platform draw the shadow from its elevation.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
