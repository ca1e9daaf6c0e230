/*
 * Drives the calendar tab of the main screen. bindViewModel links a CalendarContent model to a
 * horizontal, snapping RecyclerView of calendar pages and to a tab layout. It reports each settled
 * page to the grid along with whether a drag or some other scroll caused it. onCreate makes the
 * header, tabs and top filler follow the scroll view until they collapse. A StateFragment holds
 * the snapped page across pause and visibility changes. bindViewModel must run before the
 * lifecycle callbacks that use viewModel.
 */
package com.dordetro.app.calendar

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.common.ExtraLayoutSpaceLinearLayoutManager
import com.dordetro.app.customcontent.CustomContentDetailsActivity
import com.dordetro.app.event.EventActivity
import com.dordetro.app.gamedetails.GameDetailsActivity
import com.dordetro.app.main.MainActivity
import com.google.android.material.tabs.HabsTabLayoutMediator
import app.databinding.ScrollTabsBinding
import app.resources.AppModule
import app.route.Route
import app.calendar.CalendarGridAdapter
import app.calendar2.CalendarContent
import app.calendar2.CalendarListener
import app.calendar2.InteractionMode
import app.ui2.SnapHelperKt.getSnappedPosition
import app.ui.SnapPositionListener
import com.dordetro.app.main.MainTabViewController
import ui.statusbar.setHeight
import ui.statusbar.setPaddingTop

class CalendarTabViewController(
    private val activity: MainActivity,
) : MainTabViewController<CalendarContent>(activity), CalendarListener {
    override val binding: ScrollTabsBinding = ScrollTabsBinding.inflate(activity.layoutInflater)
    /**
     * Set only in bindViewModel; onDestroy, onViewResumed and onViewPaused throw if it has not run
     * yet.
     */
    private lateinit var viewModel: CalendarContent
    /**
     * One instance is shared by the pager, the snap listener, the tab mediator and
     * getSnappedPosition, so they all agree on the current page.
     */
    private val snapHelper: PagerSnapHelper = PagerSnapHelper()
    /**
     * Set on a drag and cleared by the snap callback. For example, dragging gives
     * SCROLL_STATE_DRAGGING and then a snap to page 4, which calls setModeAt(4, SWIPE). A scroll
     * with no drag, such as a programmatic one, reports TAP.
     */
    private var userSwiping = false

    init {
        AppModule.getInstance().injectMembers(this)
    }

    override fun bindViewModel(viewModel: CalendarContent) {
        this.viewModel = viewModel
        // Registers this controller as the model's listener; onDestroy clears it.
        viewModel.setView(this)
        binding.setViewModel(viewModel)
        val recyclerView = binding.headerBinding.recyclerView
        snapHelper.attachToRecyclerView(recyclerView)
        // The layout is horizontal, not reversed. The start month is applied when the first
        // layout happens.
        recyclerView.layoutManager = ExtraLayoutSpaceLinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false, 3).apply {
            scrollToPosition(viewModel.grid.startMonthIndex)
        }
        recyclerView.adapter = CalendarGridAdapter(viewModel.grid)
        recyclerView.addOnScrollListener(
            SnapPositionListener(snapHelper) { position ->
                viewModel.grid.setModeAt(position as Int, if (userSwiping) InteractionMode.SWIPE else InteractionMode.TAP)
                userSwiping = false
            },
        )
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        userSwiping = true
                    }
                }
            },
        )
        // Keeps the tab selection and the snapped page in step, using the same adapter as the
        // RecyclerView.
        HabsTabLayoutMediator(
            binding.tabLayout,
            recyclerView,
            snapHelper,
            recyclerView.adapter as CalendarGridAdapter,
        ).attach()
    }

    /**
     * Uses MainTabViewController's implementation explicitly.
     */
    override fun openRoute(route: Route) = super<MainTabViewController>.openRoute(route)

    override fun openUrl(url: String) {
        activity.openUrl(url)
    }

    override fun onRefresh(route: Route) {
        activity.startActivityWithRoute(GameDetailsActivity::class.java, route)
    }

    override fun onUpdate(route: Route) {
        activity.startActivityWithRoute(EventActivity::class.java, route)
    }

    override fun onSelect(route: Route) = openTickets(route)

    fun openCustomContentDetails(route: Route) {
        activity.startActivityWithRoute(CustomContentDetailsActivity::class.java, route)
    }

    override val view: View get() = binding.root

    /**
     * The footer is padded by the stable top inset, and bottomBar, which acts as the top filler,
     * is made exactly that tall.
     */
    override fun applyWindowInsets(insets: WindowInsets) {
        super.applyWindowInsets(insets)
        with(binding.footerBinding.root) {
            setPaddingTop(insets.stableInsetTop)
        }
        binding.bottomBar.setHeight(insets.stableInsetTop)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Once the header is measured, the header and tabs follow the scroll until they collapse,
        // and the top filler fades in near the collapsed position.
        with(binding.footerBinding.root) {
            // If the header has not been measured yet, setup waits for its next layout; the
            // listener removes itself, so setup runs once. Inside the listener, measuredHeight is
            // the footer root's height.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        removeOnLayoutChangeListener(this)
                        // The content is padded down by the header height plus the tab height, so
                        // it starts below both.
                        val contentTop = measuredHeight + binding.tabLayout.measuredHeight
                        binding.scrollView.setPaddingTop(contentTop)
                        binding.scrollView.setOnScrollChangeListener(
                            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                                if (scrollY < measuredHeight - binding.bottomBar.measuredHeight) {
                                    binding.tabLayout.translationY = (-scrollY).toFloat()
                                    binding.progressView.translationY = (-scrollY).toFloat()
                                    binding.footerBinding.root.translationY = (-scrollY * 0.5f)
                                } else {
                                    binding.tabLayout.translationY = (-(measuredHeight - binding.bottomBar.measuredHeight)).toFloat()
                                    binding.progressView.translationY = (-(measuredHeight - binding.bottomBar.measuredHeight)).toFloat()
                                }
                                // With contentTop 700 and an 80 filler, fadeThreshold is 540 and
                                // startVisibleThreshold is 460. scrollY 500 gives alpha 1 - 40/100
                                // = 0.6, below 460 gives 0, and above 540 gives 1. Exactly 460 or
                                // 540 leaves alpha unchanged.
                                val fadeThreshold = contentTop - binding.bottomBar.measuredHeight * 2
                                val startVisibleThreshold = fadeThreshold - binding.bottomBar.measuredHeight
                                when {
                                    scrollY in (startVisibleThreshold + 1) until fadeThreshold -> {
                                        binding.bottomBar.alpha = 1f - (fadeThreshold - scrollY) / 100f
                                    }
                                    scrollY < startVisibleThreshold -> {
                                        binding.bottomBar.alpha = 0f
                                    }
                                    scrollY > fadeThreshold -> {
                                        binding.bottomBar.alpha = 1f
                                    }
                                }
                            },
                        )
                    }
                })
            } else {
                // The header is already measured, so the same padding and scroll handling are set
                // up immediately.
                val contentTop = measuredHeight + binding.tabLayout.measuredHeight
                binding.scrollView.setPaddingTop(contentTop)
                binding.scrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                        if (scrollY < measuredHeight - binding.bottomBar.measuredHeight) {
                            binding.tabLayout.translationY = (-scrollY).toFloat()
                            binding.progressView.translationY = (-scrollY).toFloat()
                            binding.footerBinding.root.translationY = (-scrollY * 0.5f)
                        } else {
                            binding.tabLayout.translationY = (-(measuredHeight - binding.bottomBar.measuredHeight)).toFloat()
                            binding.progressView.translationY = (-(measuredHeight - binding.bottomBar.measuredHeight)).toFloat()
                        }

                        val fadeThreshold = contentTop - binding.bottomBar.measuredHeight * 2
                        val startVisibleThreshold = fadeThreshold - binding.bottomBar.measuredHeight
                        when {
                            scrollY in (startVisibleThreshold + 1) until fadeThreshold -> {
                                binding.bottomBar.alpha = 1f - (fadeThreshold - scrollY) / 100f
                            }
                            scrollY < startVisibleThreshold -> {
                                binding.bottomBar.alpha = 0f
                            }
                            scrollY > fadeThreshold -> {
                                binding.bottomBar.alpha = 1f
                            }
                        }
                    },
                )
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Detaches the view so the model no longer calls back into this controller.
        viewModel.setView(null)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Saves the snapped page for onVisibilityChanged to restore. This needs a StateFragment
        // under the class-name tag, or the non-null cast throws.
        findStateFragment().calendarTab = getSnappedPosition(snapHelper, binding.headerBinding.recyclerView)
    }

    override fun onViewResumed() {
        super.onViewResumed()
        viewModel.refresh()
    }

    override fun onViewPaused() {
        super.onViewPaused()
        viewModel.deactivate()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            val recyclerView = binding.headerBinding.recyclerView
            // Scrolling waits for layout when the list is not laid out yet; the listener removes
            // itself after one call.
            if (!recyclerView.isLaidOut || recyclerView.isLayoutRequested) {
                recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v?.removeOnLayoutChangeListener(this)
                        val position = findStateFragment().calendarTab
                        // NO_POSITION (-1) means no page to restore, so no scroll happens.
                        if (position != RecyclerView.NO_POSITION) {
                            (v as RecyclerView).smoothScrollToPosition(position)
                        }
                    }
                })
            } else {
                val position = findStateFragment().calendarTab
                if (position != RecyclerView.NO_POSITION) {
                    recyclerView.smoothScrollToPosition(position)
                }
            }
        } else {
            // Hiding the tab adds a StateFragment under the class-name tag; commit() is
            // asynchronous, so the fragment is attached once the transaction runs.
            addStateFragment()
        }
    }

    private fun findStateFragment() =
        activity.supportFragmentManager.findFragmentByTag(StateFragment::class.java.name) as StateFragment

    /**
     * Returns the transaction id from commit().
     */
    private fun addStateFragment(): Int =
        activity.supportFragmentManager
            .beginTransaction()
            .add(StateFragment(), StateFragment::class.java.name)
            .commit()

    // Keeps the selected calendar tab across recreation.
    class StateFragment : Fragment() {
        // Defaults to the first page.
        var calendarTab = 0
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Restored from the saved bundle after recreation; with no saved state it stays 0.
            calendarTab = savedInstanceState?.getInt("calendarTab") ?: 0
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            // Written under the same key that onCreate reads.
            outState.putInt("calendarTab", calendarTab)
        }
    }
}
