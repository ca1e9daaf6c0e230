/*
 * Holds the two button labels of the assign details sheet as composable lambdas with a RowScope
 * receiver, so they can be passed directly as button content.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.dranotix.tickets.R

/**
 * Each label reads its text from string resources at composition time. Only the not-now label sets
 * a fixed color; the accept label takes the surrounding content color.
 */
internal object ComposableSingletonsAssignDetailsSheetKt {

    // Content of the "not now" outlined button
    internal val notNowButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.tickets_assign_not_now),
            color = Color(android.graphics.Color.parseColor("#024DDF")),
            style = MaterialTheme.typography.titleMedium
        )
    }

    // Content of the "accept" button
    internal val acceptButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.tickets_assign_accept),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
