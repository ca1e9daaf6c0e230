/*
 * Hosts a ticketing screen. onCreate injects its two dependencies and shows a toolbar titled with
 * the localized my-tickets string for the device language. It then asks the injected service to
 * start its SDK inside the sdk_container view. Selecting any options item closes the activity.
 */
package com.dordetro.app.connections

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dordetro.app.service.AndroidTicketmasterService
import com.montrealcanadiens.Dordetro.R
import app.constants.LocalizedStringKey as StringKey
import app.databinding.PresenceSdkActivityBinding
import app.resources.AppModule
import localization.LocalizedStringSource
import java.util.Locale
import javax.inject.Inject

class PresenceSDKActivity : AppCompatActivity() {
    @Inject
    lateinit var androidTicketmasterService: AndroidTicketmasterService

    @Inject
    lateinit var localizedStringSource: LocalizedStringSource

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so both lateinit fields are set before anything in onCreate reads
        // them; reading one earlier would throw.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<PresenceSdkActivityBinding>(this, R.layout.presence_sdk_activity)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = localizedStringSource.getStringForLanguage(Locale.getDefault().language, StringKey.MY_TICKETS_TAB_TITLE)
        }
        // Runs after setContentView, so the sdk_container view already exists when the service is
        // asked to fill it.
        androidTicketmasterService.startPresenceSdk(this, R.id.sdk_container)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }
}
