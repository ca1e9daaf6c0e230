/*
 * Draws a full-screen page in the theme's primaryVariant color holding an optional account-update
 * message and a sign-in button. Pressing the button only calls onContinueClick, so moving on to
 * the login page is up to the caller.
 */
package com.dranotix.authenticationsdk.internal.sportxr.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranotix.authenticationsdk.R

/**
 * The page shown before the SportXR login page, with a button to go on to it.
 */
@Composable
internal fun LegacyModernAccountsScreen(
    showBodyMessage: Boolean,
    onContinueClick: () -> Unit
) {
    Surface(color = MaterialTheme.colors.primaryVariant, modifier = Modifier.fillMaxSize()) {
        // The 24dp padding keeps content off the edges, and both children are centered vertically
        // and horizontally.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The message appears only when showBodyMessage is true, while the button is always
            // shown.
            if (showBodyMessage) {
                Text(text = stringResource(R.string.important_account_update), color = MaterialTheme.colors.onPrimary)
            }
            Button(onClick = onContinueClick) {
                Text(text = stringResource(R.string.sign_in))
            }
        }
    }
}
