/*
 * Checks that a TouchTextView holding plain text, with link clicks off, leaves a touch-down
 * unconsumed. dispatchTouchEvent returns false, so the touch can go on to the views behind it.
 */
package top.calmetra.talnotia.widget

import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TouchTextViewTest {
    @Test
    fun touchesFallThroughPlainText() {
        val view = TouchTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        view.text = "简介"
        view.linksClickable = false
        val now = SystemClock.uptimeMillis()
        assertFalse(view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
    }
}
