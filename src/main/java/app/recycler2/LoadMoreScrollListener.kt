package app.recycler2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener that loads more data when the user approaches the list end.
 *
 * @param visibleThreshold Items remaining from the end to trigger load
 * @param onLoadMore Callback for loading more items
 */
class LoadMoreScrollListener(
    private val visibleThreshold: Int,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    /**
     * Starts true so the first onScrolled waits for items to appear instead of loading at once.
     */
    private var loading = true
    /**
     * Leaves loading unchanged, so a pending load still waits for the count to grow past 0.
     */
    fun reset() { previousTotal = 0 }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = recyclerView.childCount
        val layoutManager = recyclerView.layoutManager
        val totalItemCount = layoutManager?.itemCount ?: 0
        // Throws unless the layout manager is a LinearLayoutManager.
        val firstVisibleItem = (layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()

        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }
        if (!loading && totalItemCount < previousTotal) previousTotal = totalItemCount

        // With 20 items, 5 visible and threshold 3, this fires once the first visible position
        // reaches 12.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            onLoadMore()
            loading = true
        }
    }
}
