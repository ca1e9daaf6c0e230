package com.google.android.material.tabs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.floor
import app.ui.SnapPositionListener
import app.ui2.SnapHelperKt
import ui.statusbar.measuredWidthWithMargins

/**
 * Links a RecyclerView with a TabLayout so that the tabs in the TabLayout are synced with the
 * item snapped by the RecyclerView's [SnapHelper]. The tabs are created from the RecyclerView's
 * adapter by [HabsTabLayoutMediator.populateTabsFromPagerAdapter].
 *
 *
 * A [RecyclerViewOnTabSelectedListener] is added to the TabLayout so that selecting a tab
 * scrolls the RecyclerView to the matching item.
 *
 *
 * The tabs are recreated whenever the adapter's data changes.
 */
class HabsTabLayoutMediator(
  private val tabLayout: TabLayout,
  private val recyclerView: RecyclerView,
  private val snapHelper: SnapHelper,
  private val mOnConfigureTabCallback: HabsOnConfigureTabCallback
) {

  private var adapter: RecyclerView.Adapter<*>? = null

  private var mPreviousScrollState = androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
  private var mScrollState = androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE

  /**
   * Selects the tab of the newly snapped item. Positions at or past tabCount are skipped, because
   * tabs are rebuilt only once the adapter observer fires.
   */
  private val snapOnScrollListener = SnapPositionListener(snapHelper) { position ->
    if (tabLayout.selectedTabPosition != position && position < tabLayout.tabCount) {
      // The indicator moves with the selection only when idle, or when settling that started from
      // idle, such as the smoothScrollToPosition a tab tap causes. During a drag,
      // setScrollPosition in scrollListener moves it instead.
      val updateIndicator = (mScrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE || mScrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING && mPreviousScrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE)

      val tab: TabLayout.Tab? = tabLayout.getTabAt(position)
      tabLayout.selectTab(tab, updateIndicator)
    }
  }

  private val scrollListener = object : RecyclerView.OnScrollListener() {
    private var snappedView: View? = null
    // Horizontal pixels scrolled since the last idle state, measured from the position snapped at
    // that time.
    private var distance = 0f
    private var position: Int? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      mPreviousScrollState = mScrollState
      mScrollState = newState

      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        distance = 0f
        // Each idle state resets the origin, so drift cannot build up across scrolls.
        position = currentPosition()
        snappedView = snapHelper.findSnapView(this@HabsTabLayoutMediator.recyclerView.layoutManager)
      }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      if (snappedView == null) {
        snappedView = snapHelper.findSnapView(this@HabsTabLayoutMediator.recyclerView.layoutManager)
      }

      if (position == null) {
        position = currentPosition()
      }

      distance += dx
      // Falls back to 1 when no snap view exists, which avoids dividing by a missing width.
      val width = snappedView?.measuredWidthWithMargins()?.toFloat() ?: 1f
      var offset = distance / width

      var currentPosition = position ?: 0

      // This normalises the offset to the range 0 to 1 around a whole position. With a width of
      // 300, a distance of -450 gives -1.5, which becomes position-2 plus 0.5, while 450 gives
      // position+1 plus 0.5.
      if (offset < 0f) {
        val diff = floor(offset).toInt() * -1
        offset += diff
        currentPosition -= diff
      } else if (offset > 1f) {
        val diff = floor(offset).toInt()
        offset -= diff
        currentPosition += diff
      }

      // The tab text and indicator stay put only while settling from idle, which is the
      // programmatic scroll started by a tab tap, so the tapped tab is not overwritten mid-scroll.
      val updateText =
        mScrollState != androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING || mPreviousScrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
      val updateIndicator =
        mScrollState != androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING ||
            mPreviousScrollState != androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE

      // Ignore invalid positions, as TabLayout is automatically updated in populateTabsFromPagerAdapter()
      if (tabLayout.getTabAt(currentPosition) != null) {
        // Deferred to the next frame so the tab layout is not updated from inside the scroll
        // callback.
        tabLayout.post { tabLayout.setScrollPosition(currentPosition, offset, updateText, updateIndicator) }
      }
    }
  }

  private fun currentPosition(): Int {
    return SnapHelperKt.getSnappedPosition(snapHelper, recyclerView)
  }

  /**
   * Link the TabLayout and the RecyclerView together. Must be called after the RecyclerView has
   * an adapter set. To be called on a new HabsTabLayoutMediator if a new adapter is set on the
   * RecyclerView.
   */
  fun attach() {
    // The adapter is captured once, so a later adapter swap is not seen by this instance.
    this.adapter = recyclerView.adapter

    recyclerView.addOnScrollListener(snapOnScrollListener)
    // Calling attach twice on one instance registers every listener twice.
    recyclerView.addOnScrollListener(scrollListener)

    // Add our custom OnTabSelectedListener to the TabLayout
    tabLayout.addOnTabSelectedListener(RecyclerViewOnTabSelectedListener(recyclerView))

    // The observer is registered before the first population so that no change is missed between
    // the two steps.
    adapter?.registerAdapterDataObserver(HabsPagerAdapterObserver())
    populateTabsFromPagerAdapter()

    tabLayout.setScrollPosition(currentPosition(), 0f, true)
  }

  /**
   * Recreates one tab per adapter item. The text, icon or styling of each [TabLayout.Tab] is set
   * through the [HabsOnConfigureTabCallback].
   */
  internal fun populateTabsFromPagerAdapter() {
    // Every adapter change rebuilds all tabs from scratch, whatever range changed.
    tabLayout.removeAllTabs()

    adapter?.let { adapter ->
      val adapterCount = adapter.itemCount

      for (i in 0 until adapterCount) {
        val tab: TabLayout.Tab = tabLayout.newTab()
        mOnConfigureTabCallback.onConfigureTab(tab, i)
        // Tabs are added unselected, so selection is set only once, from the snapped position
        // below.
        tabLayout.addTab(tab, false)
      }

      // Make sure we reflect the currently snapped item
      if (adapterCount > 0) {
        val currentPosition = currentPosition()
        if (currentPosition != tabLayout.selectedTabPosition) {
          tabLayout.getTabAt(currentPosition)?.select()
        }
      }
    }
  }

  /**
   * A callback interface that must be implemented to set the text and styling of newly created
   * tabs.
   */
  interface HabsOnConfigureTabCallback {
    /**
     * Called to configure the tab for the item at the specified position. Typically calls
     * [TabLayout.Tab.setText], but any form of styling can be applied.
     *
     * @param tab The Tab which is being configured.
     * @param position The position in the [RecyclerView.Adapter] that this tab represents.
     */
    fun onConfigureTab(tab: TabLayout.Tab, position: Int)
  }

  private inner class HabsPagerAdapterObserver : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
      populateTabsFromPagerAdapter()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
      populateTabsFromPagerAdapter()
    }

    override fun onChanged() {
      populateTabsFromPagerAdapter()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      populateTabsFromPagerAdapter()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
      populateTabsFromPagerAdapter()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
      populateTabsFromPagerAdapter()
    }
  }

  /**
   * A [TabLayout.OnTabSelectedListener] class
   * that scrolls a [RecyclerView] to the selected tab.
   */
  private class RecyclerViewOnTabSelectedListener(
    private val recyclerView: RecyclerView
  ) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
      // This produces the IDLE to SETTLING transition that the scroll listeners treat as
      // programmatic.
      recyclerView.smoothScrollToPosition(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
      // No-op
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
      // No-op
    }
  }
}
