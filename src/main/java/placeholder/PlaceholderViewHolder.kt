package placeholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row without content of its own (an ad slot or a spacer); video focus skips it. */
open class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
