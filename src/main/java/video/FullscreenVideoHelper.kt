package video

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * The intent that the settings screen starts to let the user turn the app's notifications on in
 * the system settings.
 */
object FullscreenVideoHelper {
    @JvmStatic
    fun createIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
}
