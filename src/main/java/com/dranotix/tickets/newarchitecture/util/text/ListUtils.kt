package com.dranotix.tickets.newarchitecture.util.text

/**
 * Keeps the order in which keys are first seen and element order within each group, e.g. keys a,
 * b, a give {a=[1st, 3rd], b=[2nd]}.
 */
inline fun <T, K : Any> Iterable<T>.groupByNotNull(keySelector: (T) -> K?): Map<K, List<T>> {
    val map = LinkedHashMap<K, MutableList<T>>()
    for (element in this) {
        // Elements whose key is null are left out
        val key = keySelector(element) ?: continue
        map.getOrPut(key) { ArrayList() }.add(element)
    }
    return map
}
