/*
 * Picks the item layout id for each view model shown by EvneRexAdapter.
 */
package app.evnerex

import app.button.ImageSource
import app.feed.challenge.BadgeItem
import app.resources.ResourceIdTable
import app.viewmodel2.ViewModel2

object LayoutTypeMapper : (ViewModel2) -> Int {
    override fun invoke(it: ViewModel2): Int {
        // A view model of any other type throws RuntimeException when its layout is looked up.
        return when (it) {
            is BadgeItem -> ResourceIdTable.badgeItemLayout
            is ImageSource -> ResourceIdTable.imageItemLayout
            else -> throw RuntimeException("invalid layout")
        }
    }
}
