/*
 * Shows the details of a transfer invite handed over in the launching intent and lets the user
 * accept or deny it. onCreate builds an EventDetailsDIFactory, gives the decoded model to its
 * uiActions, wires the accept button to AcceptInviteClickListener and then calls
 * screenController.listenInvite. The toolbar back arrow and the deny button both just close the
 * screen.
 */
package com.dranotix.presencesdk.transfer.inapp.details

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.dranotix.presencesdk.R
import com.dranotix.tickets.base.TmxBaseActivity
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.presencesdk.transfer.inapp.common.widget.ButtonAcceptInvite
import com.dranotix.presencesdk.transfer.inapp.details.di.EventDetailsDIFactory
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

class TransferInAppDetailsActivity : TmxBaseActivity() {

  companion object {
    const val EXTRA_EVENT_DETAILS = "EVENT_DETAILS"

    /**
     * Stores the model under EXTRA_EVENT_DETAILS and starts the activity from the fragment's host;
     * onCreate reads it back with getSerializable.
     */
    fun newInstance(from: Fragment, eventDetails: EventDetailUIModel) {
      Intent(from.activity, TransferInAppDetailsActivity::class.java).apply {
        putExtra(EXTRA_EVENT_DETAILS, eventDetails)
        from.startActivity(this)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    setContentView(R.layout.presence_sdk_fragment_transfer_inapp_details)
    super.onCreate(savedInstanceState)

    getToolbar().setNavigationOnClickListener {
      finish()
    }

    val tmxNetworkRequestQueue = TmxNetworkRequestQueue.getInstance(this)
    val eventDetailsDIFactory = EventDetailsDIFactory(this, tmxNetworkRequestQueue)
    // If the extra is absent or is not an EventDetailUIModel, no details are shown and the accept
    // button gets no listener, but the deny button and listenInvite are still set up.
    getIntent().extras?.getSerializable(EXTRA_EVENT_DETAILS)?.let { serializable ->
      if (serializable is EventDetailUIModel) {
        val eventDetails = serializable
        eventDetailsDIFactory.uiActions.showDetails(eventDetails)
        findViewById<ButtonAcceptInvite>(R.id.tickets_transfer_inapp_details_accept_button)!!.setOnClickListener(
          AcceptInviteClickListener(eventDetails = eventDetails, context = this, diFactory = eventDetailsDIFactory)
        )
      }
    }
    findViewById<View>(R.id.presence_sdk_transfer_inapp_details_deny_button)!!.setOnClickListener {
      finish()
    }
    eventDetailsDIFactory.screenController.listenInvite()
  }

  override fun getToolbar(): Toolbar {
    return findViewById(R.id.presence_sdk_tb_transfer_inapp_details)!!
  }
}
