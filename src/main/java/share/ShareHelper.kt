package share

import android.content.Context
import android.content.Intent

/**
 * Offers a text, such as an article's link, to the system share sheet.
 */
object ShareHelper {
    @JvmStatic
    fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
