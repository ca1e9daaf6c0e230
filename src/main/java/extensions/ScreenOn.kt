package extensions

import android.app.Activity
import android.view.WindowManager

/** Keeps the screen on while this activity's window is shown, as while videos play. */
fun keepScreenOn(activity: Activity) {
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
