/*
 * Builds a directions card from a latitude and longitude. build returns a ModuleBase with a header
 * image and a left button whose click opens a map app at that point. When either coordinate is
 * null or exactly zero, build returns a bare ModuleBase with no header, button text or listener
 * set.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotix.presencesdk.R

internal class DirectionsModule(
    private val activity: AppCompatActivity,
    private val latitude: Float?,
    private val longitude: Float?
) {

    private fun launchGoogleaMapsApp() {
        val gmmIntentUri =
            Uri.parse("geo:0,0?z=16&q=${latitude},${longitude}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        // The intent starts only when some activity resolves it, so with no matching app installed
        // the click does nothing.
        if (mapIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(mapIntent)
        }
    }

    fun build(): ModuleBase {
        if (latitude == null || longitude == null || latitude == 0.0f || longitude == 0.0f) {
            return ModuleBase(activity)
        }

        val directionsModuleBase = ModuleBase(activity)
        val moduleHeader = ImageView(directionsModuleBase.context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.presence_sdk_directions_header)
        }
        directionsModuleBase.setHeader(moduleHeader)

        val buttonText: String = directionsModuleBase.context.getString(R.string.precense_sdk_get_directions)
        directionsModuleBase.setLeftButtonText(buttonText)
        // The listener reads the coordinates given at construction, so the map opens at the point
        // that passed the check in build.
        directionsModuleBase.setLeftClickListener { launchGoogleaMapsApp() }
        return directionsModuleBase
    }
}
