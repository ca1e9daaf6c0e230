package com.dranotix.category.model

/**
 * network response model for json parsing
 */
data class ConfigurationHeaderResponse(
    val myAccountUrl: String?,
    val title: String?,
    val description: String?,
    val topLinks: List<TopLinks>?,
    val categories: List<CategoryResponse>?
)
