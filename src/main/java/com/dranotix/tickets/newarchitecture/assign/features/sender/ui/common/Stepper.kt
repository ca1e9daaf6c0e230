/*
 * Draws the assign flow's progress bar from a Stepper value: OFF draws nothing, and any other
 * value fills the bars up to and including its own step.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Stepper

/** Three bars, one a step: the steps reached so far are blue. Nothing shows while it is OFF. */
@Composable
fun Stepper(stepperModel: Stepper) {
    // Returning before the Row leaves no space at all for the bar while it is OFF.
    if (stepperModel == Stepper.OFF) return
    // Each bar takes weight 1, so the three split the width equally with 4 dp gaps between them.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // The bars compare with <=, so for STEP_2 the STEP_1 and STEP_2 bars take the first colour
        // and STEP_3 stays grey.
        listOf(Stepper.STEP_1, Stepper.STEP_2, Stepper.STEP_3).forEach { step ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .background(if (step <= stepperModel) Color(0xFF024DDF) else Color(0xFFD6D6D6))
            )
        }
    }
}
