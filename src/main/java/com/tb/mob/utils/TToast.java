/*
 * Shows messages through one shared Toast, which initToast creates and reset clears. Each show
 * updates the Toast's text and duration. Before initToast has run, or after reset, messages are
 * only written to the log.
 */
package com.tb.mob.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tb.mob.bean.TbTag;

public final class TToast {
    private static Toast toast;

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg, int time) {
        if (toast != null) {
            toast.setDuration(time);
            // String.valueOf turns a null message into the text "null".
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            Log.i(TbTag.TToast, "toast msg: " + msg);
        }
    }

    /**
     * 最好外层单例调用 放在启动页调用
     *
     * @param context context
     * @return init toast object
     */
    @SuppressLint("ShowToast")
    public static Toast initToast(Context context) {
        // A null context leaves the current toast, possibly null, unchanged.
        if (context == null) return toast;
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        return toast;
    }

    /**
     * 重置Toast 置为null
     */
    public static void reset() {
        toast = null;
    }
}
