/*
 * Provides the pending-transfers title text and close icon as composable lambdas built once, when
 * the object is first accessed. Callers reuse these same instances instead of creating new lambdas
 * on every recomposition.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.dranotix.tickets.R

/**
 * Composable singleton instances for PendingTransfersScreen
 */
internal object ComposableSingletonsPendingTransfersScreen {
    /**
     * Title composable
     */
    private val titleLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.tickets_assign_pending_transfers),
            color = Color.White,
            style = MaterialTheme.typography.titleLarge
        )
    }

    /**
     * The title reads its string resource at composition time, so it follows the current locale.
     */
    val getTitleLambda: @Composable (() -> Unit) = titleLambda

    /**
     * Close icon composable
     */
    private val closeIconLambda: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            tint = Color.White
        )
    }

    /**
     * Like the title, it is white and takes no parameters, so one shared instance serves every
     * caller.
     */
    val getCloseIconLambda: @Composable (() -> Unit) = closeIconLambda
}
