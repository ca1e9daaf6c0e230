/*
 * Exposes ActivityExtensionsKt.openUrlInCustomTab as an extension called on the Activity itself.
 */
package navigation

import android.app.Activity
import app.ui2.ActivityExtensionsKt

fun Activity.openUrlInCustomTab(url: String) = ActivityExtensionsKt.openUrlInCustomTab(this, url)
