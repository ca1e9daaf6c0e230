/*
 * Maps each post-game item to the row layout for its type; any type other than the four handled
 * here throws a RuntimeException.
 */
package com.dordetro.app.challenges

import app.resources.ResourceIdTable
import app.postgame2.ItemType
import app.postgame2.VideoSettings as PostGameItem

/**
 * As a function object it can be passed straight to the adapter as the layout chooser.
 */
internal object ItemLayoutResolver : (PostGameItem) -> Int {
    override fun invoke(it: PostGameItem): Int {
        return when (it.type) {
            ItemType.INFO -> ResourceIdTable.item_postgame_info
            ItemType.GENERIC_MULTI_CHOICES -> ResourceIdTable.item_postgame_single_choice
            ItemType.SUBMISSION -> ResourceIdTable.item_postgame_submission
            ItemType.LOCKED -> ResourceIdTable.item_postgame_locked_state
            else -> throw RuntimeException("Unknown viewmodel $it")
        }
    }
}
