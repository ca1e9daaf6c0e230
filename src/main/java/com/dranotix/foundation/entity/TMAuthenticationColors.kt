package com.dranotix.foundation.entity

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

/**
 * Colors are stored as packed ARGB Ints because this class must be Parcelable. Convert with
 * toColors() or toTMAuthenticationColors().
 */
@Parcelize
data class TMAuthenticationColors(
    @ColorInt val primary: Int,
    @ColorInt val primaryVariant: Int,
    @ColorInt val secondary: Int,
    @ColorInt val secondaryVariant: Int,
    @ColorInt val background: Int,
    @ColorInt val surface: Int,
    @ColorInt val error: Int,
    @ColorInt val onPrimary: Int,
    @ColorInt val onSecondary: Int,
    @ColorInt val onBackground: Int,
    @ColorInt val onSurface: Int,
    @ColorInt val onError: Int,
    val isLight: Boolean
) : Parcelable
