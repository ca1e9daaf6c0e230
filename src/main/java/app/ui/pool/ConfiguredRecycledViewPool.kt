package app.ui.pool

import androidx.recyclerview.widget.RecyclerView

/**
 * The cell view pool that the stats tables share: one table holds many cells of the same type, so
 * the pool keeps more of each type than RecyclerView's default of 5.
 */
class ConfiguredRecycledViewPool : RecyclerView.RecycledViewPool() {
    override fun putRecycledView(scrap: RecyclerView.ViewHolder) {
        setMaxRecycledViews(scrap.itemViewType, MAX_VIEWS_PER_TYPE)
        super.putRecycledView(scrap)
    }

    private companion object {
        const val MAX_VIEWS_PER_TYPE = 50
    }
}
