/*
 * Builds a transient bottom bar whose content is a HabsSnackbarView coloured and given an icon by
 * outcome. make first climbs the view tree for a host and throws if none is found. It then
 * resolves the colour and icon for SUCCESS or ERROR and fills the content's child views. Finally
 * it passes that view to BaseTransientBottomBar as both the content and the animation callback.
 */
package app.snackbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.button.Outcome
import app.resources.ResourceIdGroupFive
import app.resources.ResourceIdGroupOne
import app.resources.ResourceIdGroupThree
import com.dordetro.app.common.snackbar.HabsSnackbarView
import com.google.android.material.snackbar.BaseTransientBottomBar
import ui.statusbar.dp
import ui.statusbar.setCornerRadius

class MessageSnackbar(
    parent: ViewGroup,
    content: HabsSnackbarView
) : BaseTransientBottomBar<MessageSnackbar>(parent, content, content) {
    init {
        // Clears the bar's own background and padding so that only the content view's rounded,
        // elevated background shows.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
        // Prefers a CoordinatorLayout or the content frame; otherwise the outermost FrameLayout seen.
        private fun findSuitableParent(view: View): ViewGroup? {
            var fallback: ViewGroup? = null
            var current: View? = view
            do {
                if (current is CoordinatorLayout) return current
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) return current
                    fallback = current
                }
                // Climbing ends when a parent is not a View, which happens above the root view.
                val parent = current?.parent
                current = if (parent is View) parent else null
            } while (current != null)
            return fallback
        }

        fun make(view: View, messageType: Outcome, markerText: String?, message: String?): MessageSnackbar {
            val parent = findSuitableParent(view)
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            // Holds a resolved colour int, not an id; the same value tints the container and the
            // marker text.
            val colorId = when (messageType) {
                Outcome.SUCCESS -> view.context.getColor(ResourceIdGroupOne.snackbar_success_color)
                Outcome.ERROR -> view.context.getColor(ResourceIdGroupOne.snackbar_error_color)
            }

            // Holds a Drawable, not an id, loaded with the view's theme so themed attributes
            // resolve.
            val drawableId = when (messageType) {
                Outcome.SUCCESS -> ResourcesCompat.getDrawable(view.resources, ResourceIdGroupThree.snackbar_success_icon, view.context.theme)
                Outcome.ERROR -> ResourcesCompat.getDrawable(view.resources, ResourceIdGroupThree.snackbar_error_icon, view.context.theme)
            }

            val snackbarView = HabsSnackbarView(view.context).apply {
                // Each lookup is asserted with !!, so a content layout missing any of these ids
                // throws NullPointerException here.
                findViewById<FrameLayout>(ResourceIdGroupFive.color_container)!!.setBackgroundColor(colorId)
                findViewById<ImageView>(ResourceIdGroupFive.image_view)!!.background = drawableId
                findViewById<TextView>(ResourceIdGroupFive.text_view)!!.run {
                    text = markerText
                    setTextColor(colorId)
                }
                findViewById<TextView>(ResourceIdGroupFive.text)!!.text = message
                // The radius and the elevation both go on background_view, each 4.dp converted to
                // a Float.
                findViewById<View>(ResourceIdGroupFive.background_view)!!.setCornerRadius(4.dp.toFloat())
                findViewById<View>(ResourceIdGroupFive.background_view)!!.elevation = 4.dp.toFloat()
            }

            // The bar is returned unshown; callers still need to call show().
            return MessageSnackbar(parent, snackbarView)
        }
    }
}
