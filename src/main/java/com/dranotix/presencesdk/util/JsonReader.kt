/*
 * Reads a raw resource fully into a string.
 */
package com.dranotix.presencesdk.util

import android.content.Context
import androidx.annotation.RawRes
import java.io.IOException

class JsonReader(private val context: Context) {

    fun loadJSONFromAsset(@RawRes rawResource: Int): String {
        try {
            // use closes the reader whether or not reading succeeds; an IOException is logged and
            // yields an empty string.
            return context.resources.openRawResource(rawResource).bufferedReader().use {
                it.readText()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            return ""
        }
    }
}
