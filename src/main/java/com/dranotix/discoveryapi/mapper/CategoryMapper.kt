/*
 * Resolves a requested category URL against a fetched category tree into a Category of ID, name
 * and URL. It also builds the language-only query map for that fetch. Major URLs are looked up
 * among top-level entries first and then among subcategories. Other URLs are looked up only among
 * subcategories. When a subcategory is used, its ID comes from
 * CategoryImageMapper.fromMinorCategoryUrl rather than from the response.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.category.CategoryParams
import com.dranotix.category.model.CategoryResponse
import com.dranotix.category.model.SubCategoriesResponse
import com.dranotix.discoveryapi.models.category.Category
import com.dranotix.discoveryapi.utils.isMajorUrl

class CategoryMapper (
    private val categoryImageMapper: CategoryImageMapper
) {
    fun fromCategoryParams(categoryParams: CategoryParams): Map<String, String> {
        return mapOf(
            "language" to categoryParams.language
        )
    }

    /**
     * A null response yields null. An empty list still yields a Category with an empty name and
     * the requested URL.
     */
    fun getCategory(categoryResponse: List<CategoryResponse>?, params: CategoryParams): Category? {
        return categoryResponse?.let {
            val isMajorCategory = params.categoryUrl.isMajorUrl()
            return if (isMajorCategory) {
                val majorCategory = categoryResponse.firstOrNull {
                    // An entry matches when its URL equals the request or is a substring of it. A
                    // null entry URL is compared as "", which any request contains, so that entry
                    // matches.
                    it.url == params.categoryUrl || params.categoryUrl.contains(it.url.orEmpty())
                }
                if (majorCategory == null) {
                    // Parents whose subCategories is null contribute nothing to the flattened
                    // list.
                    val flattenResponse = categoryResponse.mapNotNull {
                        it.subCategories
                    }.flatten()
                    val selectedCategory = flattenResponse.firstOrNull {
                        it.url == params.categoryUrl || params.categoryUrl.contains(it.url.orEmpty())
                    }
                    // The ID is derived from the requested URL's substrings, not from the matched
                    // entry. It is "" when no pattern fits.
                    val majorCategoryId =
                        categoryImageMapper.fromMinorCategoryUrl(params.categoryUrl).orEmpty()
                    val categoryName = selectedCategory?.name.orEmpty()
                    // With no match, the name is empty and the requested URL is returned as the
                    // category URL.
                    val categoryUrl = selectedCategory?.url ?: params.categoryUrl

                    Category(majorCategoryId,categoryName, categoryUrl)
                } else {
                    // Null fields on the matched top-level entry become "", and a null URL falls
                    // back to the requested one.
                    Category(majorCategory.id.orEmpty(), majorCategory.name.orEmpty(), majorCategory.url ?: params.categoryUrl)
                }
            } else {
                // Sub categories whose name contains "All" are skipped, as are unnamed ones
                val flattenResponse = categoryResponse.mapNotNull {
                    // The "All" check is case-sensitive, so "Football" is kept while "All Sports"
                    // is dropped.
                    it.subCategories?.filter { data -> data.name?.contains("All") == false }
                }.flatten()
                val selectedCategory = flattenResponse.firstOrNull {
                    it.url == params.categoryUrl || params.categoryUrl.contains(it.url.orEmpty())
                }
                // As in the major path, the ID comes from the requested URL, so an unmatched URL
                // can still get an ID.
                val majorCategoryId =
                    categoryImageMapper.fromMinorCategoryUrl(params.categoryUrl).orEmpty()
                val categoryName = selectedCategory?.name.orEmpty()
                val categoryUrl = selectedCategory?.url ?: params.categoryUrl

                Category(majorCategoryId, categoryName, categoryUrl)
            }
        }
    }
}
