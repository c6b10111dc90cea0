package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * One conditional colour: rows matching the filter set (joined by conjunction) get [color].
 */
@Serializable
data class ApiColorDefinition(
    val id: String? = null,
    val color: String,
    val conjunction: ApiConjunction,
    val filterSet: List<ApiFilterExpression> = emptyList(),
)
