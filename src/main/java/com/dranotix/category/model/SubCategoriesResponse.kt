/*
 * Subcategory entry holding a URL, name and id, each nullable.
 */
package com.dranotix.category.model

data class SubCategoriesResponse(
    val url: String?,
    val name: String?,
    val id: String?
)
