/*
 * Renders a stepped sheet whose whole content comes from the view model's state, collected as
 * Compose state. Control makes a loop: the sheet dispatches an initial event once, every child
 * section reports user actions back through viewModel.dispatch, and each new state emission
 * recomposes the sheet. Navigation takes three routes. System back and the FAQ call the navigator
 * directly, the step sections receive the navigator, and the return button only dispatches an
 * event. The FAQ step also dispatches OnResetNavigations so that a one-shot flag in the state gets
 * cleared.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.common.ui.ProgressDialog
import com.dranotix.tickets.newarchitecture.assign.common.ui.WarningSheet
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.AssignSenderNavigator
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderViewModel
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.Stepper
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step1.Step1Section
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step2.Step2Section
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3.Step3Section

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssignSheet(
    viewModel: AssignSenderViewModel,
    initialEvent: AssignSenderEvents,
    navigator: AssignSenderNavigator
) {
    // System back skips the view model entirely and leaves for the my-tickets screen, whatever
    // step or status is showing.
    BackHandler {
        navigator.toMyTicketsScreen()
    }

    // Until viewState emits, the sheet draws from a default AssignSenderState, so the first frame
    // shows that default stepper and step1 with no step2 or step3.
    val state by viewModel.viewState
        .collectAsState(
            initial = AssignSenderState()
        )

    // The Unit key makes this run once when the sheet enters composition, not on each
    // recomposition. It runs again only if the sheet leaves composition and comes back.
    LaunchedEffect(key1 = Unit) {
        viewModel.dispatch(event = initialEvent)
    }

    // Each status is drawn before the Column below. The warning sheet or progress dialog therefore
    // appears together with the step content instead of replacing it.
    when (val viewStatus = state.viewStatus) {
        is AssignSenderState.ViewStatus.Error -> {

            // The sheet state is remembered only while the status stays Error, so each new error
            // starts with a fresh sheet state.
            val modalBottomSheetState = rememberModalBottomSheetState()

            WarningSheet(
                sheetState = modalBottomSheetState,
                title = stringResource(R.string.tickets_assign_something_wrong),
                message = stringResource(R.string.tickets_assign_resubmit),
                buttonText = stringResource(R.string.tickets_assign_ok),
                onDismiss = {
                    viewModel.dispatch(AssignSenderEvents.OnResetNavigations)
                }
            )
        }
        // Idle adds nothing, and only the step content below is shown.
        AssignSenderState.ViewStatus.Idle -> {

        }
        AssignSenderState.ViewStatus.Loading -> {
            ProgressDialog()
        }
    }

    Column(
        modifier = Modifier
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The stepper sits outside the scrolling column, so it stays in place while the steps
        // scroll.
        Stepper(stepperModel = state.stepper)

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // All three callbacks forward events unchanged to the same dispatch, so the view model
            // alone decides what each action does.
            Intro(state = state, onEvent = {
                viewModel.dispatch(it)
            }, navigator)

            Spacer(modifier = Modifier.height(24.dp))

            Step1Section(state = state.step1, onEvent = {
                viewModel.dispatch(it)
            }, navigator)

            // Step2 and step3 appear only once the state holds a non-null value for them, each
            // preceded by its own 16dp gap.
            state.step2?.let {
                Spacer(modifier = Modifier.height(16.dp))
                Step2Section(viewState = it, onEvent = { event ->
                    viewModel.dispatch(event)
                })
            }

            state.step3?.let {
                Spacer(modifier = Modifier.height(16.dp))
                Step3Section(viewState = it, onEvent = { event ->
                    viewModel.dispatch(event)
                },navigator)

                // The button depends on a flag in step3's state and is absent whenever step3 is
                // null.
                if (it.showReturnToMyTickets) {

                    Spacer(modifier = Modifier.height(8.dp))
                    val btnRadius = 4.dp
                    val shape = RoundedCornerShape(btnRadius)
                    val buttonColors: Color = Color(android.graphics.Color.parseColor("#024DDF"))
                    Button(
                        modifier = Modifier.fillMaxWidth().padding(top=16.dp),
                        shape = shape,
                        colors = ButtonDefaults.buttonColors(containerColor = buttonColors),
                        onClick = {
                            viewModel.dispatch(AssignSenderEvents.OnAssignee.ReturnToMyTickets)
                        }
                    ) {
                        Text(text = "Return to My Tickets")
                    }
                }
            }

        }
    }
}

/**
 * Shows the title, the styled intro text and the FAQ trigger above step1.
 */
@Composable
private fun Intro(
    state: AssignSenderState,
    onEvent: (AssignSenderEvents) -> Unit,
    navigator: AssignSenderNavigator
) {

    Spacer(modifier = Modifier.height(24.dp))

    Text(
        text = stringResource(id = R.string.tickets_assign_transfer_tickets),
        color = Color(android.graphics.Color.parseColor("#121212")),
        style = MaterialTheme.typography.titleLarge,
    )

    Spacer(modifier = Modifier.height(8.dp))

    val compatibilityText = stringResource(id = R.string.tickets_assign_transfer_tickets_others)
    val annotatedText = buildAnnotatedString {
        append(compatibilityText)
        // Both spans run to the end of the text, and the later one overrides where they overlap.
        // For example, if the transfer phrase starts at index 10 and the learn-more phrase at 30,
        // characters 10 to 29 are gray and 30 onward are blue.
        addStyle(
            style = SpanStyle(color = Color(android.graphics.Color.parseColor("#777777"))),
            start = compatibilityText.indexOf(
                stringResource(id = R.string.tickets_assign_transfer_tickets_others_transfer)
            ),
            end = compatibilityText.length
        )
        addStyle(
            style = SpanStyle(color = Color(android.graphics.Color.parseColor("#0b58df"))),
            start = compatibilityText.indexOf(
                stringResource(id = R.string.tickets_assign_transfer_tickets_others_learnmore)
            ),
            end = compatibilityText.length
        )
    }
    // The onClick handler ignores the tapped offset, so a tap anywhere in the text dispatches
    // OnLearnMoreClick, not just a tap on the blue part.
    ClickableText(style = MaterialTheme.typography.bodyMedium, text = annotatedText,
        onClick = {
            onEvent(AssignSenderEvents.OnLearnMoreClick)
        })

    // Open the FAQ once requested, then clear the navigation flag
    if (state.showTransferFAQ) {
        // This runs in the composition body, so it repeats on every recomposition of Intro while
        // the flag stays true. It stops only once the reset produces a state with the flag
        // cleared.
        navigator.toFaqs()
        onEvent(AssignSenderEvents.OnResetNavigations)
    }

}
