/*
 * Draws white, shadowed rounded backgrounds behind runs of adjacent ACTION or SHOOTOUT rows and
 * adds a bottom gap after rows that end a section. On each draw, onDraw asks collectCardBounds to
 * scan the visible positions and merge consecutive rows of the same background type into one
 * vertical span, using each holder's topY and bottomY. It then paints one rounded rect per span
 * between the horizontal margins. getItemOffsets decides the gap separately for each row from its
 * card type and view model.
 */
package app.seldeza

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.seldeza.GameDetailsSeldeZaAdapter.SeldeZaViewHolder
import app.scoreboard2.CardItemModel
import app.scoreboard2.MatchViewModel
import app.scoreboard2.MessageBannerModel
import app.scoreboard2.PlayEventType
import app.scoreboard2.SectionPosition
import ui.statusbar.colorOf
import ui.statusbar.dimensionOf
import ui.statusbar.dpToPx
import ui.statusbar.letBoth

class CardBackgroundDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Vertical span of one card; equality and hash use both Y values.
     */
    class CardBackground(val topY: Int, val bottomY: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is CardBackground) {
                return false
            }

            if (topY != other.topY) {
                return false
            }
            if (bottomY != other.bottomY) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = topY.hashCode()
            result = 31 * result + bottomY.hashCode()
            return result
        }

        override fun toString(): String {
            return "CardBackground(topY=$topY, bottomY=$bottomY)"
        }

    }

    private val horizontalMargin = context.dimensionOf(app.resources.R.dimen.com_primary_margin_horizontal_regular).toFloat()

    private val verticalSpacing = dpToPx(10)

    private val cornerRadius = context.dimensionOf(app.resources.R.dimen.com_primary_radius).toFloat()

    /**
     * Filled white, with a 1 dp shadow blur offset 1 dp downward in the grey resource colour.
     */
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        shadowPaint.color = Color.WHITE
        shadowPaint.setShadowLayer(dpToPx(1).toFloat(), 0f, dpToPx(1).toFloat(), context.colorOf(app.resources.R.color.com_grey_2))
    }

    // Groups consecutive action/shootout rows of the same type into one card background
    private fun collectCardBounds(firstVisiblePosition: Int, lastVisiblePosition: Int, recyclerView: RecyclerView): List<CardBackground> {
        val cardBounds = mutableListOf<CardBackground>()

        var topY: Int? = null
        var bottomY: Int? = null
        var referenceType: PlayEventType? = null

        // Adds a card and resets the run only when both bounds are set; otherwise it does nothing.
        fun addCard() {
            letBoth(topY, bottomY) { top: Int, bottom: Int ->
                cardBounds.add(CardBackground(top, bottom))
                topY = null
                bottomY = null
                referenceType = null
            }
        }

        // Positions without a SeldeZaViewHolder neither extend nor close the current run.
        for (position in firstVisiblePosition..lastVisiblePosition) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)

            if (viewHolder is SeldeZaViewHolder) {
                if (isBackgroundType(viewHolder)) {
                    // A change between ACTION and SHOOTOUT closes the current card before the new
                    // row starts another.
                    if (referenceType != null && referenceType != viewHolder.cardType()) {
                        addCard()
                    }

                    referenceType = viewHolder.cardType()

                    if (topY == null) {
                        topY = viewHolder.topY()
                    }
                    bottomY = viewHolder.bottomY()
                } else if (topY != null && bottomY != null) {
                    addCard()
                }
            }
        }

        // A run still open at the last visible row is closed here, so the card reaches the edge of
        // the visible area.
        if (topY != null && bottomY != null) {
            cardBounds.add(CardBackground(topY!!, bottomY!!))
        }
        return cardBounds
    }

    private fun isBackgroundType(viewHolder: SeldeZaViewHolder): Boolean {
        return viewHolder.cardType() == PlayEventType.ACTION || viewHolder.cardType() == PlayEventType.SHOOTOUT
    }

    /**
     * ACTION and SHOOTOUT rows get the gap only at BOTTOM or ALONE, where a card ends; CUSTOM gets
     * it only when its banner has content; any other type always gets it.
     */
    private fun hasBottomSpacing(viewHolder: SeldeZaViewHolder): Boolean {
        if (viewHolder.cardType() == PlayEventType.ACTION) {
            val position = (viewHolder.viewModel() as MatchViewModel).getScoreboard()
            return position == SectionPosition.BOTTOM || position == SectionPosition.ALONE
        } else if (viewHolder.cardType() == PlayEventType.SHOOTOUT) {
            val position = (viewHolder.viewModel() as CardItemModel).getCardPosition()
            return position == SectionPosition.BOTTOM || position == SectionPosition.ALONE
        } else if (viewHolder.cardType() == PlayEventType.CUSTOM) {
            return (viewHolder.viewModel() as MessageBannerModel).hasContent()
        }
        return true
    }

    /**
     * Only the bottom offset is ever set; other rows and sides keep the values they had.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.findContainingViewHolder(view)

        if (viewHolder is SeldeZaViewHolder) {
            if (hasBottomSpacing(viewHolder)) {
                outRect.bottom = verticalSpacing
            }
        }
    }

    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, recyclerView, state)

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val cardBounds = collectCardBounds(
            layoutManager.findFirstVisibleItemPosition(),
            layoutManager.findLastVisibleItemPosition(),
            recyclerView
        )

        if (cardBounds.isEmpty()) {
            return
        }
        for (cardBound in cardBounds) {
            // The right edge is the width minus the margin minus the com_grid_12 dimension, which
            // is looked up on each draw.
            canvas.drawRoundRect(
                horizontalMargin,
                cardBound.topY.toFloat(),
                (recyclerView.width - horizontalMargin - recyclerView.context.dimensionOf(app.resources.R.dimen.com_grid_12)),
                cardBound.bottomY.toFloat(),
                cornerRadius,
                cornerRadius,
                shadowPaint
            )
        }
    }

}
