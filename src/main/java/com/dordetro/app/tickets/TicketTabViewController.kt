package com.dordetro.app.tickets

import android.view.View
import android.view.WindowInsets
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.extensions.forEachViewModel
import com.dordetro.app.main.MainActivity
import com.dordetro.app.main.MainTabViewController
import com.dralanor.coffeeshop.extensions.q
import com.dralanor.coffeeshop.extensions.y
import databinding.TicketTabBinding
import decoration.SpacingItemDecoration
import app.resources.AppModule
import routing.Route
import scheduling.AppSchedulers
import ticketing.HighlightableItemViewModel
import ticketing.TicketItemViewModel
import ticketing.TicketsRouteHandler
import ticketing.TicketsViewModel
import ui.openRoute
import units.dp
import units.dpToPx

class TicketTabViewController(private val activity: MainActivity) : MainTabViewController<TicketsViewModel>(activity), TicketsRouteHandler {
    override val binding = TicketTabBinding.inflate(activity.layoutInflater)
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private lateinit var viewModel: TicketsViewModel

    lateinit var scheduler: AppSchedulers

    init {
        // Injection runs in init, so scheduler is set before any other method uses it.
        AppModule.getInstance().injectMembers(this)
    }

    /**
     * This runs on every bind. The decoration check stops spacing from stacking, and the old
     * scroll listener is removed so only one stays attached.
     */
    private fun setupRecyclerView() = binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = TicketsAdapter()
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(10.dp, false))
            }

            scrollListener?.let { removeOnScrollListener(it) }
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    refreshAndApplyHighlights()
                }
            }.also { addOnScrollListener(it) }

            // Posted so the first highlight pass runs after layout.
            post { refreshAndApplyHighlights() }
    }

    override fun applyWindowInsets(insets: WindowInsets) {
        super.applyWindowInsets(insets)

        // The toolbar and header are pushed below the stable top inset, with the header a further
        // 16 dp down.
        binding.toolbar.q(insets.stableInsetTop)

        binding.ticketsHeader.root.y(insets.stableInsetTop + 16.dpToPx())
    }

    override fun onViewBound() {
        super.onViewBound()
        viewModel.refresh()
        refreshAndApplyHighlights()
    }

    override fun onReady() {
        super.onReady()
        viewModel.pause()
    }

    override fun bindViewModel(viewModel: TicketsViewModel) {
        this.viewModel = viewModel

        binding.setViewModel(viewModel)

        setupRecyclerView()

        viewModel.setRouteHandler(this)
    }

    private fun refreshAndApplyHighlights() {
        // Only items that are HighlightableItemViewModel get a refresh. Other items are skipped.
        binding.recyclerView.forEachViewModel { item: TicketItemViewModel, _: Int ->
            if (item is HighlightableItemViewModel) {
                val highlightAdapter = item.highlightAdapter()
                highlightAdapter.refresh()
            }
        }
    }

    override val view: View
        get() = binding.root

    override fun navigateTo(route: Route) {
        openRoute(activity, route)
    }

    override fun showRouteToast(route: Route) { }
}
