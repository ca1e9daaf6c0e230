package util.strings

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a link to the browser, or a text to the share sheet.
 */
object BrowserLauncher {

    @JvmStatic
    fun launch(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Opens url when there is one; otherwise offers text to share, under the chooser title.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String?, title: String, text: String) {
        if (url != null) {
            launch(context, url)
            return
        }
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(share, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
