package app.compat

import android.app.Activity
import android.app.PictureInPictureParams
import android.os.Build
import androidx.annotation.RequiresApi

/** Puts the activity into picture-in-picture with params (API 26 on). */
@RequiresApi(Build.VERSION_CODES.O)
fun enterPictureInPicture(activity: Activity, params: PictureInPictureParams): Boolean =
    activity.enterPictureInPictureMode(params)
