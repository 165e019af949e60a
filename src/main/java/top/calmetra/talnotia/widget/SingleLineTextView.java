/*
 * Text view that keeps its text on one line and ends overflowing text with an ellipsis. Both
 * constructors apply the same four settings after the superclass constructor, so they take
 * precedence over line and ellipsize values from XML.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

public class SingleLineTextView extends TextView {

    public SingleLineTextView(Context context) {
        super(context);
        setSingleLine();
        setLines(1);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public SingleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setLines(1);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
