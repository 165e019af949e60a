/*
 * Edit field limited to one line by calls made after the superclass constructor, so they take
 * precedence over XML line settings.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.util.AttributeSet;

public final class SingleLineEditText extends EditText {
    public SingleLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setLines(1);
        setMaxLines(1);
    }
}
