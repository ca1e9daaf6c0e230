package intents

import android.content.Intent
import android.net.Uri

/** Intents that open the app's page in the app store. */
object MarketIntents {
    private const val APP_ID = "com.dordetro.app"

    @JvmStatic
    fun storeIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$APP_ID"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
