package app.evnerex

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.button.ImageSource
import app.databinding.HeaderFooterBinding
import app.feed.challenge.BadgeUiState
import kotlin.math.atan2
import screen.ScreenUtils
import ui.statusbar.DimensionUtils

class EvneRexViewHolder(
    private val binding: HeaderFooterBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(evneRex: BadgeUiState) {
        with(binding) {
            // Data binding variable id of the daily viewing state
            setVariable(5, evneRex)
            // Flushes the binding now so the views show this state before the rotations are
            // applied.
            executePendingBindings()
            val angle = computeAngle(root.context)
            applyRotation(angle)

            val adapter = EvneRexAdapter(EvneRexItemCallback(), LayoutTypeMapper)
            headerView.itemList.apply {
                // The list tilts by -angle, and EvneRexAdapter turns each item back by
                // +angle, so items appear level.
                rotation = -angle
                this.adapter = adapter
            }
        }
    }

    private fun applyRotation(f: Float) {
        binding.footerView.apply {
            // Children turn by +f inside a container turned by -f, so their net rotation is zero.
            container.rotation = -f
            badge.rotation = f
            subtitle.rotation = f
            price.rotation = f
            footer.rotation = f
        }
    }

    companion object {
        private val halfWidthDp: Double = DimensionUtils.dpToPx(48.5).toDouble()
        private val offsetDp = DimensionUtils.dpToPxInt(20)

        /**
         * Returns atan2(halfWidthDp, screen width minus offsetDp) in degrees, so wider screens
         * give a smaller tilt.
         */
        fun computeAngle(context: Context) =
            atan2(halfWidthDp, ScreenUtils.screenWidth(context).toDouble() - offsetDp).degrees.toFloat()

        /** Prepends [image] to [multipliers], or returns an empty list when there are no multipliers. */
        @JvmStatic
        fun combineImages(image: ImageSource, multipliers: List<Any>): List<Any> =
            if (multipliers.isNotEmpty()) listOf(image) + multipliers else emptyList()

        private val Double.degrees get() = Math.toDegrees(this)
    }
}
