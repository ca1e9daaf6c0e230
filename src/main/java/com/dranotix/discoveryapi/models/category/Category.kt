/*
 * A category with id, name and URL, all three required.
 */
package com.dranotix.discoveryapi.models.category

data class Category(
    val id: String,
    val name: String,
    val url: String
)
