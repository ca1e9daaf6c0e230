/*
 * Builds a ModuleBase card that advertises the next home game for an event. build() runs
 * NextHomeGameRetriever on the IO dispatcher, passing it eventId and wiring it with the
 * repository, a date manager and an image manager that reads the module's context. If a game comes
 * back, its image, a fixed heading, its title and a get-tickets button are written into a header
 * layout. The button hands the game's attractionId to clickListener. The view setup runs back on
 * the caller's own dispatcher after the retrieval.
 */
package com.dranotix.tickets.event_tickets.modules.next_home_game

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dranotix.tickets.R
import com.dranotix.presencesdk.event_tickets.ModuleBase
import com.dranotix.tickets.event_tickets.TicketsSDKModule
import com.dranotix.tickets.event_tickets.modules.next_home_game.retriever.NextHomeGameRetriever
import com.dranotix.tickets.event_tickets.modules.next_home_game.utils.date.NextHomeDateManagerImpl
import com.dranotix.tickets.event_tickets.modules.next_home_game.utils.device.NextHomeDeviceImpl
import com.dranotix.tickets.event_tickets.modules.next_home_game.utils.image.NextHomeImageManagerImpl
import com.dranotix.tickets.event_tickets.modules.repository.DiscoveryEventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NextHomeGameModule(
    private val context: Context,
    private val eventId: String,
    private val repository: DiscoveryEventRepository,
    internal val clickListener: (attractionId: String?) -> Unit
) : TicketsSDKModule {

    suspend fun build(): ModuleBase {
        val moduleBase = ModuleBase(context = context)

        // Only the lookup leaves the caller's dispatcher; the header is inflated after withContext
        // returns.
        val nextHomeGame = withContext(Dispatchers.IO) {
            NextHomeGameRetriever(
                repository = repository,
                NextHomeDateManagerImpl(),
                imageManager = NextHomeImageManagerImpl(
                    device = NextHomeDeviceImpl(moduleBase.context)
                )
            ).invoke(eventId)
        }

        // On a null result no header or button is set, and the bare ModuleBase is still returned.
        nextHomeGame?.apply {
            val header = moduleBase.setHeader(R.layout.tickets_venue_concession_image)
            // This layout is shared, so its merch and experiences labels are hidden here.
            header.findViewById<TextView>(R.id.tickets_tv_merch).visibility = View.GONE
            header.findViewById<TextView>(R.id.tickets_tv_experiences).visibility = View.GONE

            // Setup the Image
            ModuleBase.ImageOverride(image, 0.5f).override(
                imageView = header.findViewById(R.id.tickets_iv_venue_consession)
            )

            // Setup the Food text
            ModuleBase.TextOverride(
                text = moduleBase.context.getString(R.string.tickets_next_home_game),
                orientation = ModuleBase.TextOverride.Orientation.LEFT
            ).override(
                textView = header.findViewById(R.id.tickets_tv_food)
            )

            // The title goes in the right-aligned view, with a line break after "vs." (see
            // getFormattedLabel).
            ModuleBase.TextOverride(
                text = title.getFormattedLabel(),
                orientation = ModuleBase.TextOverride.Orientation.RIGHT
            ).override(
                textView = header.findViewById(R.id.tickets_tv_at_your_fingertips)
            )

            // Setup the Button text
            moduleBase.setLeftButtonText(
                moduleBase.context.getString(R.string.tickets_next_home_game_get_tickets)
            )

            // Setup the Button click
            moduleBase.setLeftClickListener {
                // The attractionId is read when the click happens and may be null; clickListener
                // must accept that.
                clickListener.invoke(attractionId)
            }
        }

        return moduleBase
    }

    /**
     * Replaces every "vs." in the string, so "Home vs. Away" becomes "Home vs.\n Away", which
     * keeps the leading space on the second line.
     */
    private fun String.getFormattedLabel() = replace(
        oldValue = "vs.",
        newValue = "vs.\n"
    )
}
