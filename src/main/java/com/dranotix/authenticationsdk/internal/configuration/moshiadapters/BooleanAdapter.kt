/*
 * Converts booleans to and from strings; only the exact text "true" reads back as true, so null or
 * any other spelling gives false.
 */
package com.dranotix.authenticationsdk.internal.configuration.moshiadapters

internal class BooleanAdapter {

    internal fun fromJson(value: String?): Boolean = value == "true"

    internal fun toJson(value: Boolean?): String {
        return value.toString()
    }

}
