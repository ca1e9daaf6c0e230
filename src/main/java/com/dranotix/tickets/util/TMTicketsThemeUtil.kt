/*
 * Saves and restores the chosen SDK theme as the enum constant's name in preferences.
 */
package com.dranotix.tickets.util

import android.content.Context

/**
 * The theme chosen for the SDK, kept in the app's preferences.
 */
object TMTicketsThemeUtil {
    private const val PREFS = "tickets_theme"
    private const val KEY_THEME = "theme"

    @JvmStatic
    fun getTheme(context: Context): TMTicketsTheme {
        val name = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_THEME, null)
        // A missing name or one that matches no constant gives LIGHT, so renaming a constant drops
        // saved choices.
        return TMTicketsTheme.values().firstOrNull { it.name == name } ?: TMTicketsTheme.LIGHT
    }

    @JvmStatic
    fun setTheme(context: Context, theme: TMTicketsTheme) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_THEME, theme.name).apply()
    }
}
