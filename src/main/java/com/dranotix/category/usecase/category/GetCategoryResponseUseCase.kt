/*
 * Builds a Category for a market and language. The raw category list is fetched from the service
 * once per market-language pair, cached in memory, and mapped on every call.
 */
package com.dranotix.category.usecase.category

import com.dranotix.category.CategoryParams
import com.dranotix.category.CategoryService
import com.dranotix.category.model.CategoryResponse
import com.dranotix.discoveryapi.mapper.CategoryMapper
import com.dranotix.discoveryapi.models.category.Category
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal class GetCategoryResponseUseCase constructor(
  private val categoryRepository: CategoryService,
  private val categoryMapper: CategoryMapper,
  coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<CategoryParams, Category>(
  coroutineDispatcher = coroutineDispatcher
) {

  // Categories cached per "market-language" key
  private val categoryMap = LinkedHashMap<String, List<CategoryResponse>?>()

  override suspend fun execute(parameter: CategoryParams): Resource<Category> {

    // For example, market US and language en give the key US-en.
    val apikey = "${parameter.market}-${parameter.language}"

    // A stored null counts as missing, so a success with no body or no categories is fetched again
    // on the next call.
    if (categoryMap[apikey] == null) {

      val categoryParams: Map<String, String> =
        categoryMapper.fromCategoryParams(categoryParams = parameter)

      val response = categoryRepository.getCategoryResponse(categoryParams)

      if (response.isSuccessful) {
        categoryMap[apikey] = response.body()?.categories
      } else {
        // Failures are not cached; the error body text, which may be null, becomes the Throwable
        // message.
        return Resource.Error(Throwable(response.errorBody()?.string()))
      }
    }

    return Resource.Success(
      data = categoryMapper.getCategory(
        categoryResponse = categoryMap[apikey],
        params = parameter
      )
    )
  }
}
