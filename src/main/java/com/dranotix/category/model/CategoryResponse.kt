/*
 * Category entry of the response, where every field, including the subcategory list, is nullable.
 */
package com.dranotix.category.model

data class CategoryResponse(
    val id: String?,
    val title: String?,
    val description: String?,
    val name: String?,
    val url: String?,
    val subCategories: List<SubCategoriesResponse>?
)
