/*
 * Shows a spinner in a Compose dialog that nothing can close from inside. Callers decide its
 * lifetime by composing it and then no longer composing it.
 */
package com.dranotix.tickets.newarchitecture.assign.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A spinner over the screen while a request runs; it cannot be dismissed.
 */
@Composable
fun ProgressDialog() {
    // Dismissal is locked in two ways: the dismiss callback does nothing, and both dismiss flags
    // are off. Neither a back press nor a tap outside closes the dialog, so the caller must stop
    // composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The fixed 96dp box keeps the dialog small, and the indicator sits in its centre.
        Box(modifier = Modifier.size(96.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
