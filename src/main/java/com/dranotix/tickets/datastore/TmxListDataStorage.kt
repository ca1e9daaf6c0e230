package com.dranotix.tickets.datastore

import android.content.Context
import java.io.Serializable

/**
 * Keeps a list of [dataClass] items in a file of the SDK cache, through [TmxObjectDataStorage].
 */
class TmxListDataStorage<E>(context: Context?, private val dataClass: Class<E>) {

    private val storage = TmxObjectDataStorage<ArrayList<*>>(requireNotNull(context).applicationContext)

    /**
     * The stored list, or null when nothing is stored under the name or it holds other items.
     */
    fun getLatestKnownDataFromLocalFile(fileName: String): MutableList<E>? {
        val stored = storage.getLatestKnownDataFromLocalFile(fileName) ?: return null
        if (stored.any { it != null && !dataClass.isInstance(it) }) return null
        @Suppress("UNCHECKED_CAST")
        return stored as MutableList<E>
    }

    fun storeLatestDataToLocalFile(items: List<E>?, fileName: String): Boolean {
        if (items == null) return false
        return storage.storeLatestDataToLocalFile(ArrayList(items), fileName)
    }

    fun deleteFile(fileName: String) {
        storage.deleteFile(fileName, fileName)
    }
}
