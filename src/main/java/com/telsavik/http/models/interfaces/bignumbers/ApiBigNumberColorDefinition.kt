package com.telsavik.http.models.interfaces.bignumbers

import com.telsavik.http.models.ApiConjunction
import kotlinx.serialization.Serializable

/**
 * One conditional colour of a big number: used when its filters, joined by [conjunction], match.
 */
@Serializable
data class ApiBigNumberColorDefinition(
    val color: ApiBigNumberColorThemeConfigColorValue,
    val conjunction: ApiConjunction,
    val filterSet: List<ApiStaticValueColorConfigFilter> = emptyList(),
)
