package com.telsavik.http.models.query

import com.telsavik.http.models.ApiConjunction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A group of filters joined by [conjunction], nested inside another filter set.
 */
@Serializable
@SerialName("nested")
data class ApiQueryNestedFilterSpec(
    val conjunction: ApiConjunction,
    val filterSet: List<ApiQueryFilterSpec>,
) : ApiQueryFilterSpec
