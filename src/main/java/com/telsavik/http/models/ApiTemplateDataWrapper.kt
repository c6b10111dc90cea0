package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * Template gallery metadata: every template by id and the categories that list them.
 */
@Serializable
data class ApiTemplateDataWrapper(
    val templateMetadataById: Map<String, ApiTemplate> = emptyMap(),
    val categoryGroups: ApiCategoryGroups = ApiCategoryGroups(),
)
