/*
 * Slides newly added ACTION rows in from an offset, unless the row's section is ALONE, and redraws
 * the list on each frame. DefaultItemAnimator still runs its normal add animation for every
 * holder.
 */
package app.seldeza

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.seldeza.GameDetailsSeldeZaAdapter.SeldeZaViewHolder
import app.scoreboard2.MatchViewModel
import app.scoreboard2.PlayEventType
import app.scoreboard2.SectionPosition
import ui.statusbar.resDimen

class CardItemAnimator(private val recyclerView: RecyclerView) : DefaultItemAnimator() {

    private val slideDistance = recyclerView.resDimen(app.resources.R.dimen.com_list_item_inset)

    init {
        // Changed items are rebound in place without the change animation.
        supportsChangeAnimations = false
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Every added holder must be a SeldeZaViewHolder; any other type makes this cast throw.
        val seldeZaHolder = holder as SeldeZaViewHolder
        if (seldeZaHolder.cardType() == PlayEventType.ACTION) {
            val viewModel = seldeZaHolder.viewModel() as MatchViewModel
            if (viewModel.getScoreboard() != SectionPosition.ALONE) {
                // The offset animates from the inset dimension down to 0 and decelerates as it
                // settles.
                ValueAnimator.ofInt(slideDistance, 0).apply {
                    addUpdateListener {
                        seldeZaHolder.setAnimationOffset(it.animatedValue as Int)

                        // Redraw so the card backgrounds follow the animated row
                        recyclerView.invalidate()
                    }
                    interpolator = DecelerateInterpolator()
                }.start()
            }
        }

        // The default add animation is still queued, and its result is returned unchanged.
        return super.animateAdd(holder)
    }

}
