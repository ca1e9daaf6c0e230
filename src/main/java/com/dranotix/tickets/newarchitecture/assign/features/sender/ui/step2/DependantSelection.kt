/*
 * Shows the card for a step of the assign flow: the ticket from the view state, a status label,
 * and a section for picking dependant tickets. View state data flows into a ConstraintLayout whose
 * children are chained by constraints: the icon is placed against the two text lines, and the
 * dependant section sits below them. Cancel is forwarded unchanged. Confirm pairs the list chosen
 * in DependantSection with viewState.ticket, so the caller receives both together.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.DependantSection
import java.util.Locale

/**
 * Holds no state of its own, so every recomposition draws only from viewState and forwards user
 * actions through the two callbacks.
 */
@Composable
fun DependantSelection(
    viewState: AssignSenderState.Step2.DependantSelection,
    onCancel: () -> Unit,
    onConfirm: (Ticket, List<Ticket>) -> Unit,
) {

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Color(android.graphics.Color.parseColor("#d6d6d6")))
    ) {
        ConstraintLayout(
            modifier = Modifier.padding(16.dp)
        ) {
            // Each of the four references is attached to exactly one child through constrainAs,
            // and the children's constraints refer to one another by these names.
            val (
                icon,
                section,
                status,
                dependants,
                ) = createRefs()

            Image(
                painter = painterResource(id = R.drawable.ticket),
                contentDescription = "",
                contentScale = ContentScale.FillHeight,
                modifier = Modifier
                    .constrainAs(icon) {
                        // Linking the icon's top to the title's top and its bottom to the status
                        // label's bottom centres the fixed 20dp icon across both text lines.
                        top.linkTo(section.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(status.bottom)
                    }
                    .size(20.dp)
            )


            Text(
                text = viewState.ticket.title,
                style = MaterialTheme.typography.titleSmall,
                color = Color(android.graphics.Color.parseColor("#121212")),
                modifier = Modifier
                    .constrainAs(section) {
                        // The title starts 10dp after the icon, so the status label, which aligns
                        // to the title's start, is also indented by the icon width plus 10dp.
                        start.linkTo(icon.end, margin = 10.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(status.top)
                    }
            )

            // Locale.ROOT keeps the uppercasing independent of the device locale, for example
            // Turkish dotted i rules.
            Text(
                text = stringResource(R.string.tickets_assign_your_ticket).uppercase(Locale.ROOT),
                style = MaterialTheme.typography.bodySmall,
                color = Color(android.graphics.Color.parseColor("#646464")),
                modifier = Modifier
                    .constrainAs(status) {
                        top.linkTo(section.bottom)
                        start.linkTo(section.start)
                    })

            DependantSection(
                modifier = Modifier.constrainAs(dependants) {
                    // The dependant section starts at the parent edge rather than the title's
                    // start, so it spans under the icon too, 8dp below the status label.
                    top.linkTo(status.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                },
                text = stringResource(R.string.tickets_assign_step2_dependants),
                confirmButtonText = stringResource(R.string.tickets_assign_confirm),
                availableDependantTickets = viewState.dependantTickets,
                onCancelTicketSelection = onCancel,
                onConfirm = {
                    onConfirm(viewState.ticket, it)
                }
            )
        }

    }

}
