package top.calmetra.talnotia.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * The battery level in the player's top bar: an outline with the charge filled in. It follows the
 * battery while the lifecycle it observes ([boundLifecycle]) is started.
 */
class BatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), DefaultLifecycleObserver {

    /** The lifecycle this view observes; the scene rebinds it to its own. */
    var boundLifecycle: Lifecycle? = null

    /** The charge, 0 to 100. */
    var level = 100
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100).coerceAtLeast(1)
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, scale) * 100 / scale
            invalidate()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // The battery broadcast is sticky: registering delivers the current level at once.
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onStop(owner: LifecycleOwner) {
        context.unregisterReceiver(receiver)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = height / 10f
        val tip = width / 10f
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        rect.set(stroke / 2, stroke / 2, width - tip - stroke / 2, height - stroke / 2)
        canvas.drawRect(rect, paint)
        paint.style = Paint.Style.FILL
        canvas.drawRect(width - tip, height / 3f, width.toFloat(), height * 2 / 3f, paint)
        rect.set(stroke * 2, stroke * 2, stroke * 2 + (width - tip - stroke * 4) * level / 100f, height - stroke * 2)
        canvas.drawRect(rect, paint)
    }
}
