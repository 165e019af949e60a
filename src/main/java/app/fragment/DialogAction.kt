package app.fragment

import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

/**
 * Buttons of the settings' dialogs: 1 and 3 cancel (the cache and the logout dialogs), 2 clears
 * the app's cache folder.
 */
class DialogAction(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            2 -> {
                val context = (dialog as AlertDialog).context
                context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                Toast.makeText(context, "清除成功", Toast.LENGTH_SHORT).show()
            }
            else -> dialog.dismiss()
        }
    }
}
