/*
 * Serializable grouping of categories: two optional single categories, null when absent, and a
 * gallery list that defaults to empty.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiCategoryGroups(
    val featuredCategory: ApiCategory? = null,
    val newUserCategory: ApiCategory? = null,
    val galleryCategories: List<ApiCategory> = emptyList()
)
