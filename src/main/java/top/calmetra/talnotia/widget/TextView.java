/*
 * Base text view for this package: inflated instances take their font weight from the XML
 * attributes, while instances created in code get the default typeface.
 */
package top.calmetra.talnotia.widget;

import app.ui.AppFonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import app.task.BaseTextView;

public class TextView extends BaseTextView {
    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppFonts.applyFontWeightFromAttributes(this, attrs);
    }

    public TextView(Context context) {
        // With no attributes to read, the default typeface is set directly instead of a weight
        // from attributes.
        super(context, null);
        setTypeface(Typeface.DEFAULT);
    }
}
