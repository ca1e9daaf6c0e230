/*
 * Applies a seat location state to a label and value text view pair plus a general admission view.
 * Calling the instance with a state updates the label text or the visibility, and isFieldVisible
 * records when the field was hidden.
 */
package com.dranotix.presencesdk.event_tickets

import android.view.View
import android.widget.TextView

internal class SeatLocationView(
        private val labelView: TextView,
        private val valueView: TextView,
        private val defaultLabel: String,
        private val generalAdmissionView: TextView
) {

    var isFieldVisible = true
        private set

    private fun makeViewGone() {
        labelView.visibility = View.GONE
        valueView.visibility = View.GONE
    }

    private fun makeViewInvisible() {
        labelView.visibility = View.INVISIBLE
        valueView.visibility = View.INVISIBLE
    }

    operator fun invoke(seatLocationState: SeatLocationStateType) {
        // The general admission view is reset to INVISIBLE on every call, so only a
        // GeneralAdmission state leaves it shown.
        generalAdmissionView.visibility = View.INVISIBLE
        when (seatLocationState) {
            // Default and Overriden only set the label text and leave visibility as an earlier
            // call set it.
            SeatLocationStateType.Default -> {
                labelView.text = defaultLabel
            }
            is SeatLocationStateType.Overriden -> {
                labelView.text = if (seatLocationState.value.isBlank()) defaultLabel else seatLocationState.value
            }
            SeatLocationStateType.Suppressed -> {
                isFieldVisible = false
                makeViewInvisible()
            }
            is SeatLocationStateType.GeneralAdmission -> {
                isFieldVisible = false
                generalAdmissionView.visibility = View.VISIBLE
                when (seatLocationState.viewState) {
                    // GONE removes the label and value from the layout, while INVISIBLE hides them
                    // but keeps their space.
                    SeatLocationStateType.GeneralAdmission.GAViewState.GONE -> {
                        makeViewGone()
                    }
                    SeatLocationStateType.GeneralAdmission.GAViewState.INVISIBLE -> {
                        makeViewInvisible()
                    }
                }
            }
        }
    }
}
