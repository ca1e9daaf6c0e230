package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.dranotix.tickets.R

/**
 * Button contents used by the new contact screen.
 */
@Suppress("unused")
public object ComposableSingletonsNewContactKt {
  // Label of the "cancel" text button.
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
          Text(
              text = stringResource(R.string.tickets_assign_cancel),
              color = Color(android.graphics.Color.parseColor("#024DDF")),
              style = MaterialTheme.typography.titleMedium,
          )
  }
}
