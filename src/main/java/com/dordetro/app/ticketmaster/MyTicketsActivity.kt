/*
 * Screen listing the user's tickets. onCreate injects dependencies, sets a toolbar layout and
 * titles the action bar from localized strings for the device locale. Once the base class confirms
 * a login, it attaches the events fragment into the tickets container.
 */
package com.dordetro.app.ticketmaster

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.constants.LocalizedStringKey
import app.databinding.ToolbarBinding2
import app.deeplink2.LocaleUtils
import app.resources.AppModule
import app.resources.ResourceIdGroupFive
import app.resources.ResourceIdTable
import java.util.Locale

class MyTicketsActivity : TMAuthenticatedFlowActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate so fields are set when the base class starts its login
        // check.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarBinding2>(this, ResourceIdTable.activityMyTickets)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = localizedStringSource.getStringForLanguage(
            LocaleUtils.getLocaleSuffix(Locale.getDefault()),
            LocalizedStringKey.MY_TICKETS_TAB_TITLE
        )
    }

    override suspend fun runAuthenticatedFlow() {
        ticketmasterService.attachEventsFragment(this, ResourceIdGroupFive.myTicketsContainer)
    }

    /**
     * Every menu item, including the toolbar's up button, closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }
}
