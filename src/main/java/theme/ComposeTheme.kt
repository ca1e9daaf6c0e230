package theme

import app.theme.Dimensions

/** The values of the app's Compose theme (the Dimensions that AppTheme provides). */
class ComposeTheme(val dimensions: Dimensions) {
    companion object {
        /** The theme the app starts with. */
        @JvmField
        val defaultTheme = ComposeTheme(Dimensions())
    }
}
