/*
 * Lets touches fall through to the views behind this text unless it has a click listener or the
 * touch lands on a ClickableSpan. Returning false from dispatchTouchEvent leaves the event
 * unhandled.
 */
package top.calmetra.talnotia.widget

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

class TouchTextView(context: Context, attributeSet: AttributeSet) :
    TextView(context, attributeSet) {
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // With no click listener and links not clickable, every touch is declined.
        if (!hasOnClickListeners() && !linksClickable) return false

        event?.takeIf { !hasOnClickListeners() }?.let {
            layout?.let { l ->
                val line = l.getLineForVertical(it.y.toInt())
                val offset = l.getOffsetForHorizontal(line, it.x)
                // Let the touch pass through unless it lands on a clickable span
                if (text != null && text is Spanned &&
                    (text as Spanned).getSpans(
                        offset,
                        offset,
                        ClickableSpan::class.java
                    ).isEmpty()
                ) {
                    return false
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
