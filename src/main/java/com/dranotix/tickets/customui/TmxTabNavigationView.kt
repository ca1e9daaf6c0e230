/*
 * Wraps TabLayout so that a tab selection reaches one NavigationListener, while unselect and
 * reselect events are ignored. createTabs replaces all tabs. TabLayout selects the first tab
 * added, so a listener set before createTabs hears that first selection.
 */
package com.dranotix.tickets.customui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * Tab row of the ticket access screen: one tab per title; a selected tab is reported to the
 * [NavigationListener].
 */
class TmxTabNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {

    interface NavigationListener {
        fun onTabChanged(tab: TabLayout.Tab)
    }

    private var navigationListener: NavigationListener? = null

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                navigationListener?.onTabChanged(tab)
            }

            override fun onTabUnselected(tab: Tab) = Unit

            override fun onTabReselected(tab: Tab) = Unit
        })
    }

    fun createTabs(tabTitles: Array<String>) {
        removeAllTabs()
        tabTitles.forEach { addTab(newTab().setText(it)) }
    }

    /**
     * Null stops forwarding.
     */
    fun setTabNavigationListener(listener: NavigationListener?) {
        navigationListener = listener
    }
}
