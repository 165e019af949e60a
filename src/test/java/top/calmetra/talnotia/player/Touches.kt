package top.calmetra.talnotia.player

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Touches on a player widget for the gesture tests, with the main looper run between events. */
object Touches {
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun touch(view: View, action: Int, x: Float, y: Float, downTime: Long) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** A finger put down at (x0, y0), moved to (x1, y1) in ten steps and lifted. */
    fun drag(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val down = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, x0, y0, down)
        for (step in 1..10) {
            idle(16)
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, down)
        }
        idle(16)
        touch(view, MotionEvent.ACTION_UP, x1, y1, down)
        idle(100)
    }

    fun tap(view: View, confirm: Boolean = true) {
        val down = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, 540f, 300f, down)
        idle(50)
        touch(view, MotionEvent.ACTION_UP, 540f, 300f, down)
        // A single tap is confirmed once no second tap followed.
        idle(if (confirm) 400 else 100)
    }
}
