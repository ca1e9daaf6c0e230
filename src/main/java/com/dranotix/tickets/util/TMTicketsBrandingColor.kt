/*
 * Stores up to three colors (branding, header, ticket) in preferences and resolves each with a
 * fallback. Header and ticket fall back to branding, and branding falls back to the SDK's brand
 * color resource. For example, if only branding is set to red, getHeaderColor and getTicketColor
 * both return red.
 */
package com.dranotix.tickets.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dranotix.tickets.R

/**
 * The branding colors set for the SDK, kept in the app's preferences. Without a branding color
 * the SDK's own default color is used.
 */
object TMTicketsBrandingColor {
    private const val PREFS = "tickets_branding"
    private const val KEY_BRANDING = "branding_color"
    private const val KEY_HEADER = "header_color"
    private const val KEY_TICKET = "ticket_color"

    @JvmStatic
    fun setBrandingColors(context: Context, @ColorInt branding: Int?, @ColorInt header: Int?, @ColorInt ticket: Int?) {
        // All three values go through one editor, so a call is saved as a single asynchronous
        // apply.
        val editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        // A null argument leaves the stored value as it was, so these setters cannot clear a
        // color.
        branding?.let { editor.putInt(KEY_BRANDING, it) }
        header?.let { editor.putInt(KEY_HEADER, it) }
        ticket?.let { editor.putInt(KEY_TICKET, it) }
        editor.apply()
    }

    @JvmStatic
    @ColorInt
    fun getBrandingColor(context: Context?): Int {
        // Without a context, 0 is returned, which is fully transparent black.
        val ctx = context ?: return 0
        val preferences = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // contains is checked instead of using a sentinel default, because 0 is itself a valid
        // stored color.
        return if (preferences.contains(KEY_BRANDING)) preferences.getInt(KEY_BRANDING, 0) else getTMColor(ctx)
    }

    /**
     * Identical to getBrandingColor.
     */
    @JvmStatic
    @ColorInt
    fun getBrandingOrTMColor(context: Context): Int = getBrandingColor(context)

    @JvmStatic
    @ColorInt
    fun getHeaderColor(context: Context): Int {
        val preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The header color is used when one is stored, otherwise the branding chain applies.
        return if (preferences.contains(KEY_HEADER)) preferences.getInt(KEY_HEADER, 0) else getBrandingColor(context)
    }

    @JvmStatic
    @ColorInt
    fun getTicketColor(context: Context): Int {
        val preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The ticket color follows the same fallback as the header color.
        return if (preferences.contains(KEY_TICKET)) preferences.getInt(KEY_TICKET, 0) else getBrandingColor(context)
    }

    /**
     * "#RRGGBB" of the branding color.
     */
    @JvmStatic
    fun getHexBrandingColor(context: Context): String =
        String.format("#%06X", 0xFFFFFF and getBrandingColor(context))

    /**
     * The last fallback, read from resources with the context's theme.
     */
    @ColorInt
    private fun getTMColor(context: Context): Int = ContextCompat.getColor(context, R.color.tickets_tm_brand_color)
}
