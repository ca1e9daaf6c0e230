/*
 * Shows a roster as a tab page: a RecyclerView of section titles and player rows, plus a header
 * whose scroll progress is driven by the page animator. The span-count resource picks either a
 * spaced linear list or a grid where titles fill a whole row. When scrolling stops, the player row
 * at or just before the last visible position is passed to the container section's addItem.
 */
package roster.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.GenericViewModelAdapter
import com.dordetro.app.team.roster.RosterHeaderView
import app.databinding.RecyclerListBinding7
import app.recycler2.SpacingItemDecoration as GridSpacingItemDecoration
import app.resources.ResourceIdGroupSix
import app.resources.ResourceIdTable
import app.roster.ContainerSection
import app.roster.PlayerListSection
import app.roster.PlayerRowViewModel
import app.ui.spacing.SpacingItemDecoration
import app.model.state.TextModel
import ui.tabs.PageAnimator
import ui.tabs.TabItem
import ui.statusbar.dp
import ui.statusbar.integerResource

class RosterPageView(
    private val viewModel: ContainerSection,
    context: Context,
) : TabItem() {
    /**
     * A value of 1 selects the linear layout; any other value builds a grid with that many
     * columns.
     */
    private val spanCount = context.integerResource(ResourceIdGroupSix.rosterSpanCount)

    private val binding = RecyclerListBinding7
        .inflate(LayoutInflater.from(context))
        .apply { setViewModel(this@RosterPageView.viewModel.container) }

    private val headerView = RosterHeaderView(context, null).apply {
        setViewModel(this@RosterPageView.viewModel.header)
    }

    override fun createView(): View = binding.root

    override fun refresh() {
        viewModel.refresh()
    }

    override fun getTitle2(): String {
        // A null title text yields an empty string.
        return viewModel.title.text ?: ""
    }

    override fun getPageAnimator(): PageAnimator = PageAnimator(headerView::setScrollProgress)

    init {
        binding.list.apply {
            configureLayoutManager(this)

            // TextModel items get the title layout and every other item gets the player layout;
            // getSpanSize depends on this view-type split.
            val adapter = GenericViewModelAdapter<Any> {
                if (it is TextModel) ResourceIdTable.rosterTitleItem else ResourceIdTable.rosterPlayerItem
            }
            this.adapter = adapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the idle state triggers binding, so addItem runs once per scroll stop
                    // rather than on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        bindLastVisibleItem(this@apply)
                    }
                }
            })
        }
    }

    private fun configureLayoutManager(view: RecyclerView) = with(view) {
        if (spanCount == 1) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration(itemSpacing.dp, true))
        } else {
            // Section titles take the whole row, player rows one column each
            val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // For example, with spanCount 3 a title spans all 3 columns while each player
                    // row takes 1, so three players fit beside each other under it.
                    return if (adapter?.getItemViewType(position) == ResourceIdTable.rosterTitleItem) {
                        spanCount
                    } else {
                        1
                    }
                }
            }

            layoutManager = GridLayoutManager(context, spanCount).apply {
                this.spanSizeLookup = spanSizeLookup
            }

            addItemDecoration(GridSpacingItemDecoration(itemSpacing.dp))
        }
    }

    private fun bindLastVisibleItem(view: RecyclerView) = with(view) {
        val viewModels = (adapter as GenericViewModelAdapter<*>).currentList
        // This cast works in both modes because GridLayoutManager is a subclass of
        // LinearLayoutManager.
        val lastItemIndex = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // If the last visible item is not a player row, try the one before it
        if (!tryBindItem(lastItemIndex, viewModels)) {
            tryBindItem(lastItemIndex - 1, viewModels)
        }
    }

    private fun tryBindItem(index: Int, viewModels: List<Any?>): Boolean {
        // An empty list gives NO_POSITION (-1), and the fallback call can pass -2; this check
        // rejects both, along with indexes past the end.
        if (index >= 0 && index != RecyclerView.NO_POSITION && index < viewModels.size) {
            viewModels[index].let { viewModel ->
                if (viewModel is PlayerRowViewModel) {
                    // The label is needed because the lambda parameter shadows the viewModel
                    // property.
                    this@RosterPageView.viewModel.addItem(viewModel)
                    return true
                }
            }
        }

        return false
    }

    companion object {
        private const val itemSpacing = 5

        @JvmStatic
        fun flattenItems(playerSections: List<PlayerListSection>): List<Any?> {
            return playerSections.flatMap { section ->
                listOf(section.title) + section.players
            }
        }
    }
}
