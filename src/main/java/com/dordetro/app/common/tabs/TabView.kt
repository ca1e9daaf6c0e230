package com.dordetro.app.common.tabs

import android.view.View
import tabs.ScrollProgressListener
import ui.tabs.PageAnimator
import ui.tabs.TabItem

/**
 * Selection hooks default to no-ops. Subclasses override only the ones they need. The pager
 * (ui.tabs.TabPagerAdapter, TabSelectionListener) drives a tab through TabItem; the tab's header
 * (tabModel) follows the pager's scroll progress.
 */
abstract class TabView : TabItem() {
    abstract val view: View
    abstract val tabModel: ScrollProgressListener?
    abstract val title: String

    open fun onTabUnselected() {
    }

    open fun onTabSelected() {
    }

    open fun onTabReselected() {
    }

    override fun createView(): View = view

    override fun getTitle2(): String = title

    override fun refresh() = onTabReselected()

    override fun onShow() = onTabSelected()

    override fun onHide() = onTabUnselected()

    override fun getPageAnimator(): PageAnimator? =
        tabModel?.let { header -> PageAnimator { progress -> header.setScrollProgress(progress) } }
}
