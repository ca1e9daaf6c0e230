/*
 * Lays out the body of a warning sheet with ConstraintLayout. A 28dp warning icon sits beside a
 * title. A subtitle starts under the title and reaches the right edge. A full-width button below
 * them calls onDismiss when tapped. As a ColumnScope extension, it can be called only inside a
 * Column's content.
 */
package com.dranotix.tickets.newarchitecture.assign.common.ui

import android.graphics.Color.parseColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dranotix.tickets.R

@Composable
internal fun ColumnScope.WarningSheetContent(
    titleText: String,
    subtitleText: String,
    onDismiss: () -> Unit,
    buttonText: String
) {
    ConstraintLayout(
        modifier = Modifier
            .padding(start = 12.dp, end = 12.dp, bottom = 32.dp)
            .fillMaxWidth()
    ) {
        // Each of the four children gets one ref, and constraints link the children to one another
        // through these refs.
        val (icon, title, subtitle, button) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.warning),
            contentDescription = "",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .constrainAs(icon) {
                    top.linkTo(title.top)
                    start.linkTo(parent.start)
                }
                .size(28.dp)
        )
        Text(
            text = titleText,
            color = Color(parseColor("#121212")),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.constrainAs(title) {
                // The icon and the title link their tops to each other, so their top edges line
                // up.
                top.linkTo(icon.top)
                // The title starts 8dp after the icon, and the subtitle reuses this start.
                start.linkTo(icon.end, margin = 8.dp)
                // This places the title between the shared top line and the subtitle's top.
                bottom.linkTo(subtitle.top)
            }
        )
        Text(
            text = subtitleText,
            color = Color(parseColor("#121212")),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier
                .constrainAs(subtitle) {
                    top.linkTo(title.bottom, margin = 12.dp)
                    start.linkTo(title.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the subtitle from the title's start to the
                    // parent's end, so long text wraps within that width.
                    width = Dimension.fillToConstraints
                }
        )
        Button(
            onClick = onDismiss,
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(parseColor("#024DDF"))
            ),
            modifier = Modifier
                .constrainAs(button) {
                    top.linkTo(subtitle.bottom, margin = 32.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The button spans the parent's full width, which is the sheet width minus
                    // 24dp because of the 12dp padding on each side.
                    width = Dimension.fillToConstraints
                }
        ) {
            Text(buttonText)
        }
    }

}
