package visibility

import android.view.View

/** True hides the view (GONE); false or null shows it. Reading gives whether it is not visible. */
var View.visibilityHidden: Boolean?
    get() = visibility != View.VISIBLE
    set(value) {
        visibility = if (value == true) View.GONE else View.VISIBLE
    }
