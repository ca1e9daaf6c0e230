package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.dranotix.tickets.R

/**
 * Button contents used by the cancel-transfer dialog.
 */
@Suppress("unused")
public object ComposableSingletonsCancelTransferDialogKt {
  // Label of the outlined "close" button.
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
          Text(
              text = stringResource(R.string.tickets_assign_close),
              color = Color(android.graphics.Color.parseColor("#024DDF")),
              style = MaterialTheme.typography.titleMedium,
          )
  }

  // Label of the button confirming the cancellation.
  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
          Text(
              text = stringResource(R.string.tickets_assign_step3_cancel_yes),
              style = MaterialTheme.typography.titleMedium,
          )
  }
}
