/*
 * Loads an image URL into an ImageView through the given picasso instance, or shows the
 * placeholder drawable when the URL is null or blank.
 */
package com.dranotix.presencesdk.util

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.squareup.picasso.r

internal fun ImageView.loadWithPicasso(picasso: r, imageUrl: String?, placeholderId: Int) {
    if (imageUrl.isNullOrBlank()) {
        setImageDrawable(ContextCompat.getDrawable(context, placeholderId))
    } else {
        val displayMetrics = context.resources.displayMetrics
        // The screen width and half of it are passed on, for example 1080 and 540.
        val width = displayMetrics.widthPixels
        picasso
                .m(imageUrl)
                .c(placeholderId)
                .n(width, width / 2)
                .l()
                .i(this)
    }
}
