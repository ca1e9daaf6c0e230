package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranotix.tickets.newarchitecture.assign.common.ui.WarningSheet
import com.dranotix.tickets.R

/** A warning sheet that only informs: its one button and a swipe away both call onDismiss. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NotificationSheet(sheetState: SheetState, title: String, message: String, onDismiss: () -> Unit) {
    WarningSheet(sheetState, title, message, stringResource(R.string.tickets_assign_ok), onDismiss)
}
