package com.dranotix.tickets.newarchitecture.assign.common.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

/**
 * A bottom sheet with a warning icon, a title, a message and one button; the button and a swipe
 * away both call [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WarningSheet(
    sheetState: SheetState,
    title: String,
    message: String,
    buttonText: String,
    onDismiss: () -> Unit
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        WarningSheetContent(
            titleText = title,
            subtitleText = message,
            onDismiss = onDismiss,
            buttonText = buttonText
        )
    }
}
