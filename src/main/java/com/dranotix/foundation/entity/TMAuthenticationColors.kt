/*
 * Holds the twelve Material color slots as packed ARGB ints, plus the light flag, and implements
 * Parcelable by hand. writeToParcel and CREATOR form a pair that must match: values are written
 * and read positionally, in constructor order, with no keys. Reordering one side without the other
 * would swap colors silently.
 */
package com.dranotix.foundation.entity

import android.os.Parcelable
import androidx.annotation.ColorInt
import android.os.Parcel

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
) : Parcelable {
    /**
     * Returns zero because the object holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the twelve colors in declaration order, which is exactly the order
        // createFromParcel reads them back.
        listOf(primary, primaryVariant, secondary, secondaryVariant, background, surface, error,
            onPrimary, onSecondary, onBackground, onSurface, onError).forEach { parcel.writeInt(it) }
        // The Boolean is written as 1 or 0, and on reading any non-zero value means true.
        parcel.writeInt(if (isLight) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMAuthenticationColors> = object : Parcelable.Creator<TMAuthenticationColors> {
            override fun createFromParcel(parcel: Parcel): TMAuthenticationColors = TMAuthenticationColors(
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<TMAuthenticationColors?> = arrayOfNulls(size)
        }
    }
}
