package com.dranotix.foundation

/**
 * Remembers that a favourite was added from a purchase screen, so other screens can refresh.
 */
object FavoritesStateUtil {
    @Volatile
    var updatedFavoritesForDiscoveryEvent: Boolean = false
        private set

    fun setUpdatedFavoritesForDiscoveryEvent(updated: Boolean) {
        updatedFavoritesForDiscoveryEvent = updated
    }
}
