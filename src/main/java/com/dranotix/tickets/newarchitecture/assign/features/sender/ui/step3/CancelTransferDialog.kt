/*
 * Shows a modal bottom sheet that asks the user to confirm removing a pending ticket transfer to
 * the named contact, and reports the choice through two callbacks. The caller owns the sheet state
 * and decides what each callback does, including hiding the sheet. Dismissing the sheet and
 * tapping the outlined button both go to onCancel, while only the filled button goes to onConfirm.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.dranotix.tickets.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelTransferDialog(
    sheetState: SheetState,
    contactName: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Passing onCancel as the dismiss handler makes a swipe-down or outside tap behave exactly
    // like the outlined button.
    ModalBottomSheet(
        onDismissRequest = onCancel,
        sheetState = sheetState
    ) {
        // The 32dp bottom padding keeps the buttons clear of the sheet's lower edge.
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 32.dp)
                .fillMaxWidth()
        ) {
            // Each reference is used only inside the constrainAs blocks below, where the title,
            // subtitle and buttons are positioned against one another.
            val (title, subtitle, cancelButton, confirmButton) = createRefs()

            Text(
                text = stringResource(id = R.string.tickets_assign_step3_cancel_assigned),
                style = MaterialTheme.typography.titleMedium,
                color = Color(AndroidColor.parseColor("#121212")),
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(subtitle.top)
                }
            )

            // The contactName argument is substituted into the string resource's format
            // placeholder, so the message names the person losing access.
            Text(
                text = stringResource(
                    id = R.string.tickets_assign_step3_cancel_access_message,
                    contactName
                ),
                style = MaterialTheme.typography.bodyMedium,
                color = Color(AndroidColor.parseColor("#121212")),
                modifier = Modifier.constrainAs(subtitle) {
                    // fillToConstraints lets the subtitle span the full width between the parent
                    // edges and wrap long names onto more lines.
                    top.linkTo(title.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
            )

            OutlinedButton(
                onClick = onCancel,
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, Color(AndroidColor.parseColor("#024DDF"))),
                modifier = Modifier.constrainAs(cancelButton) {
                    start.linkTo(parent.start)
                    top.linkTo(subtitle.bottom, margin = 20.dp)
                    // Linking the cancel button's end to the confirm button's start, and back at
                    // the confirm button's start, places the two side by side. With
                    // fillToConstraints on both, they share the row, and the two 4dp margins leave
                    // an 8dp gap.
                    end.linkTo(confirmButton.start, margin = 4.dp)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
            ) {
                Text(text = "Cancel Pending Transfer")
            }

            Button(
                onClick = onConfirm,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(AndroidColor.parseColor("#024DDF"))
                ),
                modifier = Modifier.constrainAs(confirmButton) {
                    start.linkTo(cancelButton.end, margin = 4.dp)
                    end.linkTo(parent.end)
                    // Matching the cancel button's top keeps both buttons in one row even if their
                    // heights differ.
                    top.linkTo(cancelButton.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
            ) {
                Text(text = "Remove Assigned")
            }

        }
    }
}
