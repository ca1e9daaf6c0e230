/*
 * Exposes category page loading by handing the given parameters straight to the category response
 * use case and returning its Resource result unchanged.
 */
package com.dranotix.category.usecase

import com.dranotix.category.CategoryParams
import com.dranotix.category.usecase.category.GetCategoryResponseUseCase
import com.dranotix.discoveryapi.models.category.Category
import com.dranotix.discoveryapi.usecase.Resource

class DiscoveryCategoryService internal constructor(
  private val categoryResponseUseCase: GetCategoryResponseUseCase
) {
  suspend fun getCategoryPage(parameter: CategoryParams): Resource<Category> {
    return categoryResponseUseCase(parameter)
  }
}
