package app.compose

import androidx.compose.ui.graphics.Color
import app.theme.accentColor
import app.theme.primaryColor

/** Fixed colours of the app's Compose buttons and texts. */
object AppColors {
    val BLUE: Color = Color.primaryColor
    val TEXT_BLUE: Color = Color(0xFF2E6FD1)
    val TEXT: Color = Color.accentColor
    val WHITE: Color = Color.White
}
