/*
 * Top link holding a title, URL and type, each possibly null.
 */
package com.dranotix.category.model

data class TopLinks(
    val title: String?,
    val url: String?,
    val type: String?
)
