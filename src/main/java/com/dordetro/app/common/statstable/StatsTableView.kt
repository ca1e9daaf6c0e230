/*
 * Shows a stats table as two RecyclerViews that share one adapter class: column 0 of a
 * PlayerStatsSummary fills a vertical header list, and the remaining columns fill a horizontal
 * grid. setViewModel flattens every column into StatsCell records and sizes the grid's spans to
 * the row count. It also subscribes to each column's highlight flag, so a highlighted column
 * repaints in both lists. Binding picks a layout per cell type, then a background colour and text
 * style from the cell's flags. Label cells get their text view asynchronously, so listeners bind
 * them once the view arrives, and when the grid stops scrolling the summary is asked to refresh.
 */
package com.dordetro.app.common.statstable

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.BR
import com.dordetro.app.R
import app.databinding.TitleBinding6 as StatsTableItemButtonBinding
import app.databinding.TextPairBinding3 as StatsTableItemStatsPlayerNameBinding
import app.databinding.TitleBarBinding
import com.dralanor.scratch.core.event.GroupObserver
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.model.state.TextModel
import app.operation.MainThreadOperationQueue
import app.ui.pool.ConfiguredRecycledViewPool
import pool.StatsItemDecoration
import app.recycler.CellModel
import app.recycler.CellType
import app.recycler.SectionModel
import app.recycler.SectionProperties
import app.stats.PlayerStatsSummary
import extensions.applyStyle
import ui.isValidIndex
import ui.statusbar.resColor

/**
 * A custom view that displays the stats table
 */
@StabilityInferred(parameters = 0)
open class StatsTableView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    companion object

    private val gridView: RecyclerView
    private val headerView: RecyclerView
    /**
     * The grid receives this pool in init, which runs after this initializer. Assigning a new pool
     * later does not reach the grid, because setRecycledViewPool is called only there, and the
     * header list never uses it.
     */
    var cellViewPool: RecyclerView.RecycledViewPool = ConfiguredRecycledViewPool()
    private var viewModel: PlayerStatsSummary? = null
    private val listDecoration = StatsItemDecoration(context)
    private val gridDecoration = StatsItemDecoration(context)
    /**
     * Refreshes the current summary only when a grid scroll settles to idle, not on each scrolled
     * frame; with no summary set it does nothing.
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView, newState: Int
            ) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel?.refresh()
                }
            }
        }

    /** The summary's stats are its columns, one section of cells each. */
    @Suppress("UNCHECKED_CAST")
    private val PlayerStatsSummary.columns: List<SectionModel>
        get() = stats as List<SectionModel>

    /**
     * Replaces the summary and rebuilds both adapters from it. Example: three columns of four
     * cells give four header cells and eight grid cells; the span count becomes 4, so the
     * horizontal grid lays the eight out as two columns of four. The row count is read from column
     * 0, so the spans line up only if the other columns have that many cells too.
     */
    fun setViewModel(viewModel: PlayerStatsSummary) {
        this.viewModel = viewModel

        // With zero or one column nothing is rebuilt, and both adapters are cleared.
        if (viewModel.columns.size > 1) {
            val rowCount = viewModel.columns[0].cells.size

            val optionsCells = mutableListOf<StatsCell>()
            val statsCells = mutableListOf<StatsCell>()

            for ((columnIndex, section) in viewModel.columns.withIndex()) {
                val sectionCells = (section.cells as List<CellModel>).mapIndexed { rowIndex, cell ->
                    val isColumnHighlighted = section.isHighlighted
                    // Both flags compare the row index with a number held by the summary: teamId
                    // marks the row tagged with the special delimiter, and goals marks the row
                    // coloured habs_row.
                    val isSpecialDelimiterFlag = rowIndex == viewModel.teamId
                    val isHabsRow = rowIndex == viewModel.goals
                    StatsCell(
                        cell,
                        isColumnHighlighted,
                        columnIndex,
                        rowIndex,
                        rowCount,
                        isSpecialDelimiterFlag,
                        isHabsRow
                    )
                }

                // Column 0 goes to the header list. Every other column is appended in order, one
                // column after another, which matches the grid filling one span column at a time.
                if (columnIndex == 0) {
                    optionsCells.addAll(sectionCells)
                } else {
                    statsCells.addAll(sectionCells)
                }
            }

            (gridView.layoutManager as GridLayoutManager).spanCount = rowCount
            (gridView.adapter as StatGridAdapter).items = statsCells

            (headerView.adapter as StatGridAdapter).items = optionsCells

            // Each call adds new subscriptions. The identity check in onEvent drops events from a
            // summary that has since been replaced.
            for ((k, section) in viewModel.columns.withIndex()) {
                section.observe(SectionProperties.isHighlighted)
                    .observeOn(MainThreadOperationQueue.create()).subscribe(object : GroupObserver<Boolean?>(SubscriptionGroup()) {
                        override fun onEvent(value: Boolean?) {
                            if (this@StatsTableView.viewModel !== viewModel) return
                            handleHighlight(value)
                        }

                        private fun handleHighlight(value: Boolean?) {
                            // Only a true value acts: the emitting column k becomes the single
                            // highlighted column in both lists, and every other cell is
                            // un-highlighted, while null or false leaves the current highlight as
                            // it is. Header cells all carry columnIndex 0, so they are highlighted
                            // only when k is 0.
                            value?.let { highlighted ->
                                if (highlighted) {
                                    (headerView.adapter as StatGridAdapter).items.forEach {
                                        it.isColumnHighlighted = (it.columnIndex == k)
                                    }
                                    (gridView.adapter as StatGridAdapter).items.forEach {
                                        it.isColumnHighlighted = (it.columnIndex == k)
                                    }

                                    // Both adapters rebind fully because background colour and
                                    // text style both depend on the changed flag.
                                    gridView.adapter?.notifyDataSetChanged()
                                    headerView.adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    })
            }
        } else {
            (gridView.adapter as StatGridAdapter).items = emptyList()
            (headerView.adapter as StatGridAdapter).items = emptyList()
        }
    }

    /**
     * Binds the cell's component, cast to TextModel, through a TitleBarBinding attached to the
     * given text view. It is called directly when the label view exists, or from CellTextBinder
     * once the asynchronously inflated view arrives.
     */
    protected open fun bindLabel(textView: TextView, statsCell: StatsCell) {
        val binding: TitleBarBinding? = DataBindingUtil.bind(textView)
        binding?.setItem(statsCell.viewModel.cellComponent as TextModel)
    }

    /**
     * Takes the first matching case: a highlighted tappable header gets hfc_3, any other
     * highlighted cell gets hfc_5, then comes the habs row, then rows above 0 that pass
     * isValidIndex get habs_0, and everything else, row 0 included, gets habs_3. Example: an
     * unhighlighted cell at row 2 that is not the habs row resolves to habs_0.
     */
    protected open fun StatGridAdapter.getCellBackground(statsCell: StatsCell): Int {
        return this@StatsTableView.resColor(
            if (statsCell.isColumnHighlighted && statsCell.viewModel.cellType == CellType.TAPPABLE_HEADER) {
                R.color.hfc_3
            } else if (statsCell.isColumnHighlighted) {
                R.color.hfc_5
            } else  if (statsCell.isHabsRow) {
                R.color.habs_row
            } else if (statsCell.rowIndex.isValidIndex && statsCell.rowIndex > 0) {
                R.color.habs_0
            } else {
                R.color.habs_3
            }
        )
    }

    inner class StatGridAdapter internal constructor() :
        RecyclerView.Adapter<StatGridAdapter.CellViewHolder>() {
        /**
         * Assigning a list triggers a full rebind. The highlight handler instead mutates the cells
         * in place and notifies separately.
         */
        var items: List<StatsCell> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        /**
         * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
         * directly and bindCellView can branch on it.
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                RecyclerView.NO_POSITION -> RecyclerView.NO_POSITION
                else -> {
                    when (items[position].viewModel.cellType) {
                        CellType.TAPPABLE_HEADER -> R.layout.binding_stats_cell_header
                        CellType.LABEL -> R.layout.binding_stats_cell_label
                        CellType.STATS_PLAYER_NAME -> R.layout.binding_stats_cell_name
                        CellType.STANDINGS_TEAM -> R.layout.binding_standings_team
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
            // Label cells are created with an empty root. The placeholder label is inflated off
            // the main thread and added to the root in the callback, so a bind can run before that
            // child exists.
            return CellViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)).also { viewHolder: CellViewHolder ->
                viewHolder.binding.root.let { view ->
                    if (viewType == R.layout.binding_stats_cell_label && view is ViewGroup) {
                        val viewStub = AsyncLayoutInflater(context)
                        viewStub.inflate(R.layout.stats_table_item_label_placeholder, view) { cellView, _, _ ->
                            view.addView(cellView)
                        }
                    }
                }
            }
        }

        /**
         * executePendingBindings applies the item variable now rather than on the next frame, so
         * the view is current before the background, tag and per-type styling are set on it.
         */
        fun bindItem(holder: CellViewHolder, position: Int) {
            val statsCell = items[position]
            holder.binding.setVariable(BR.item, statsCell.viewModel.cellComponent)
            holder.binding.executePendingBindings()

            holder.binding.root.setBackgroundColor(getCellBackground(statsCell))
            // The flag is stored on the root view under specialDelimiterTag, so code holding only
            // the view can read it.
            holder.binding.root.setTag(R.id.specialDelimiterTag, statsCell.hasSpecialDelimiter)
            bindCellView(
                statsCell,
                holder,
                getItemViewType(position)
            )
        }

        override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
            bindItem(holder, position)
        }

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        inner class CellViewHolder(val binding: ViewDataBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    data class StatsCell(
        val viewModel: CellModel,
        var isColumnHighlighted: Boolean,
        val columnIndex: Int,
        val rowIndex: Int,
        val rowCount: Int,
        val hasSpecialDelimiter: Boolean,
        val isHabsRow: Boolean
    )

    /**
     * Runs after the property initializers above, so the decorations, the scroll listener and
     * cellViewPool already exist.
     */
    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.stats_table_layout, this, true)

        gridView = findViewById<RecyclerView>(R.id.gridView)!!
        (gridView as RecyclerView).apply {
            // Starts with one span; setViewModel resets it to the row count.
            layoutManager = GridLayoutManager(context, 1, HORIZONTAL, false)
            adapter = StatGridAdapter()
            // With no item animator, full-set notifications repaint without change animations.
            itemAnimator = null
            addOnScrollListener(scrollListener)
            setRecycledViewPool(cellViewPool)
            addItemDecoration(gridDecoration)
        }

        headerView = findViewById<RecyclerView>(R.id.headerView)!!
        (headerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, VERTICAL, false)
            adapter = StatGridAdapter()
            itemAnimator = null
            addItemDecoration(listDecoration)
        }

        /**
         * Refreshes the header once its first child is added; see HeaderReadyListener.
         */
        val listener = HeaderReadyListener(headerView, this)
        (headerView as RecyclerView).setOnHierarchyChangeListener(listener)
    }

    /**
     * Applies per-type alignment and text style after the data binding has run. A header cell in
     * column 0 is start-aligned and the other header cells are centred, and each style has a
     * highlighted variant.
     */
    private fun bindCellView(statsCell: StatsCell, holder: StatGridAdapter.CellViewHolder, viewType: Int) {
        if (viewType == R.layout.binding_stats_cell_header) {
            val binding = holder.binding as StatsTableItemButtonBinding
            val view = binding.titleView
            if (statsCell.columnIndex == 0) {
                view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                view.applyStyle(
                    if (statsCell.isColumnHighlighted) R.dimen.header_text_highlighted else R.dimen.header_text
                )
            } else {
                view.gravity = Gravity.CENTER
                view.applyStyle(
                    if (statsCell.isColumnHighlighted) R.dimen.center_text_highlighted else R.dimen.center_text
                )
            }
        } else if (viewType == R.layout.binding_stats_cell_label) {
            // If the asynchronously inflated label view is already attached, it is bound now;
            // otherwise a one-shot hierarchy listener binds it when it arrives. A recycled holder
            // keeps its child, so its later binds take the direct path.
            val root = holder.itemView as? ViewGroup ?: return
            if (root.childCount > 0) {
                bindLabel(root[0] as TextView, statsCell)
            } else {
                // Wait for the asynchronously inflated label view to be added, then bind it
                val listener = CellTextBinder(root, this@StatsTableView, statsCell)
                root.setOnHierarchyChangeListener(listener)
            }
        } else if (viewType == R.layout.binding_stats_cell_name) {
            val binding: StatsTableItemStatsPlayerNameBinding =
                holder.binding as StatsTableItemStatsPlayerNameBinding
            val view: TextView = binding.titleView
            view.applyStyle(
                if (statsCell.isColumnHighlighted) R.dimen.player_name_highlighted else R.dimen.player_name
            )
        }
    }

    /**
     * Binds the label once its asynchronously inflated view has been added
     */
    private class CellTextBinder(
        private val group: ViewGroup,
        private val view: StatsTableView,
        private val statsCell: StatsCell
    ) : ViewGroup.OnHierarchyChangeListener {
        /**
         * Unregisters on the first add or removal, so it acts at most once; a removal ends the
         * wait without binding.
         */
        override fun onChildViewAdded(parent: View, child: View) {
            group.setOnHierarchyChangeListener(null)
            val textView = child as TextView
            view.bindLabel(textView, statsCell)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            group.setOnHierarchyChangeListener(null)
        }
    }

    /**
     * Refreshes the header adapter once the header receives its first child
     */
    private class HeaderReadyListener(
        private val group: ViewGroup, private val view: StatsTableView
    ) : ViewGroup.OnHierarchyChangeListener {
        /**
         * The listener removes itself first, so this runs once. Posting defers the notification to
         * a later message-loop turn, outside the pass in which the child was added.
         */
        override fun onChildViewAdded(
            parent: View,
            child: View
        ) { // Unregister so this only runs once
            group.setOnHierarchyChangeListener(null)
            view.headerView.post(NotifyAdapterRunnable(view))
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            group.setOnHierarchyChangeListener(null)
        }
    }

    /**
     * Notifies the header adapter that its data changed
     */
    private class NotifyAdapterRunnable(private val view: StatsTableView) : Runnable {
        /**
         * Rebinds every header row from the adapter's current items.
         */
        override fun run() {
            view.headerView.adapter?.notifyDataSetChanged()
        }
    }
}
