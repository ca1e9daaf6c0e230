package com.dranotix.tickets.newarchitecture.assign.common.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
// Re-runs the warning sheet with the arguments it was first called with.
internal class WarningSheetRestart(
    private val sheetState: SheetState,
    private val titleText: String,
    private val subtitleText: String,
    private val buttonText: String,
    private val onDismiss: () -> Unit,
) {
    /**
     * Composable, so invoke can only be called from another composable function.
     */
    @Composable
    fun invoke() {
        WarningSheet(sheetState, titleText, subtitleText, buttonText, onDismiss)
    }
}
