package theme

import android.content.Context

/**
 * Holds the app's dialog styling, set once by the main screen: the accent colour of dialog
 * buttons and the theme that dialogs are built with.
 */
class ThemeHelper private constructor() {
    var accentColor: Int = 0
        private set
    var dialogTheme: Int = 0
        private set

    fun configure(context: Context, accentColor: Int, dialogTheme: Int) {
        this.accentColor = accentColor
        this.dialogTheme = dialogTheme
    }

    companion object {
        private val instance = ThemeHelper()

        @JvmStatic
        fun getInstance(): ThemeHelper = instance
    }
}
