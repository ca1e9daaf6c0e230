/*
 * Holds one user action as named strings plus a string-to-string payload map.
 */
package com.dranotix.purchase.entity

data class UALUserAction(
    val name: String,
    val category: String,
    val label: String,
    val value: String,
    val payload: Map<String, String>
)
