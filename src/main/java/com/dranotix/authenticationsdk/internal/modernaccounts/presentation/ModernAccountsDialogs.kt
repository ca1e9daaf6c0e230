/*
 * Provides Compose text elements for the login screen's dialogs, each showing one string resource
 * in the current locale: a login error message, a close label, a link accounts prompt and its
 * sign-in label.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranotix.authenticationsdk.R

@Composable
internal fun ModernAccountsDialogText() {
    Text(text = stringResource(R.string.tm_login_error))
}

@Composable
internal fun CloseErrorText() {
    Text(text = stringResource(R.string.tm_ok))
}

@Composable
internal fun ModernAccountLinkAccountsDialog() {
    Text(text = stringResource(R.string.sign_in_team_modern_accounts))
}

@Composable
internal fun ModernAccountLinkAccountsText() {
    Text(text = stringResource(R.string.sign_in))
}
