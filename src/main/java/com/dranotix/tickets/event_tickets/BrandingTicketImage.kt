package com.dranotix.tickets.event_tickets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.dranotix.tickets.R
import com.squareup.picasso.Picasso

/**
 * The ticket card of a ticket page: the event's image, title, description and state overlay.
 */
class BrandingTicketImage : BaseTicketImage {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        /** Tag of the image requests of ticket cards, cancelled when the pager goes away. */
        const val BRANDING_EVENT_IMAGE_TAG = "branding_event_image"
    }

    fun showEventImage(url: String?) {
        val imageView = findViewById<ImageView>(R.id.tickets_iv_event_image) ?: return
        if (url.isNullOrEmpty()) return
        Picasso.get().load(url).tag(BRANDING_EVENT_IMAGE_TAG).into(imageView)
    }
}
