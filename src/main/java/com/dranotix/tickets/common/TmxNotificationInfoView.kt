/*
 * A full-screen error fragment. onViewCreated fills the title from the state, and the message from
 * the status code and description, all read from the arguments. The retry button runs the callback
 * the host set. If that callback returns REPLACE_WITH_EVENTS_FRAGMENT, the fragment swaps itself
 * for EventsFragment in its own container.
 */
package com.dranotix.tickets.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranotix.tickets.R
import com.dranotix.tickets.eventlist.EventsFragment

/**
 * Full-screen error of the events and tickets screens, with a retry button. The arguments carry
 * the state ("notification_info_state_key"), and for a failed call its "statusCode" and
 * "description".
 */
class TmxNotificationInfoView : Fragment() {

    /**
     * Each state carries the string resource used as the title.
     */
    enum class NotificationInfoState(val titleRes: Int) {
        GENERIC_ERROR(R.string.tickets_error_banner_request_failed),
        OFFLINE_ERROR(R.string.tickets_tmx_error_view_offline_error)
    }

    /**
     * What the error view does once the retry callback ran.
     */
    enum class AfterAction {
        NONE,
        REPLACE_WITH_EVENTS_FRAGMENT
    }

    /**
     * Not kept in the arguments, so a recreated fragment has no callback until setRetryCallback is
     * called again; while it is null, retry does nothing.
     */
    private var retryCallback: (() -> AfterAction)? = null

    fun setRetryCallback(callback: () -> AfterAction) {
        retryCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tickets_notification_info_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // A missing or unrecognised state shows the generic error.
        val state = args?.getSerializable(STATE_KEY) as? NotificationInfoState ?: NotificationInfoState.GENERIC_ERROR
        view.findViewById<TextView>(R.id.tickets_notification_info_title)!!.setText(state.titleRes)
        // getInt gives 0 for a missing key, and 0 is treated as "no code".
        val statusCode = args?.getInt(STATUS_CODE_KEY) ?: 0
        val description = args?.getString(DESCRIPTION_KEY).orEmpty()
        view.findViewById<TextView>(R.id.tickets_notification_info_message)!!.apply {
            // Example: status 500 with "Timeout" gives "Error: 500" and "Timeout" on two lines;
            // status 0 with no description gives empty text, and the view is hidden.
            text = listOfNotNull(statusCode.takeIf { it != 0 }?.let { "Error: $it" }, description.takeIf { it.isNotEmpty() })
                .joinToString("\n")
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<View>(R.id.tickets_notification_info_retry)!!.setOnClickListener {
            // NONE or a missing callback does nothing.
            when (retryCallback?.invoke()) {
                AfterAction.REPLACE_WITH_EVENTS_FRAGMENT -> replaceWithEvents()
                else -> Unit
            }
        }
    }

    private fun replaceWithEvents() {
        // The parent view's id is used as the container, so this works only while the fragment's
        // view is attached directly to that container.
        val containerId = (view?.parent as? View)?.id ?: return
        // parentFragmentManager throws when the fragment is not added, so the swap is skipped
        // then.
        if (isAdded) {
            parentFragmentManager.beginTransaction()
                .replace(containerId, EventsFragment(), "EventsFragment")
                .commitAllowingStateLoss()
        }
    }

    companion object {
        private const val STATE_KEY = "notification_info_state_key"
        private const val STATUS_CODE_KEY = "statusCode"
        private const val DESCRIPTION_KEY = "description"

        /**
         * The Bundle should use the keys above; a callback cannot travel in it and has to be set
         * separately.
         */
        @JvmStatic
        fun newInstance(args: Bundle): TmxNotificationInfoView =
            TmxNotificationInfoView().apply { arguments = args }
    }
}
