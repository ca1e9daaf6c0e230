/*
 * Four states, OFF followed by three numbered steps, declared in that ordinal order.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model

enum class Stepper {
    OFF, STEP_1, STEP_2, STEP_3
}
