package divider

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * A list divider of the given orientation drawn with the given drawable resource.
 */
class DividerDecoration(context: Context, orientation: Int, @DrawableRes drawableId: Int) :
    DividerItemDecoration(context, orientation) {

    init {
        ContextCompat.getDrawable(context, drawableId)?.let { setDrawable(it) }
    }
}
