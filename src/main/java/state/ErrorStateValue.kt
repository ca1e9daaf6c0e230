package state

import icon.IconModel
import viewmodel2.ButtonModel

/**
 * An error shown in place of content: its message, an icon and the button that leads away.
 */
data class ErrorStateValue(
    val message: String,
    val icon: IconModel,
    val action: ButtonModel,
)
