/*
 * Serializable x-axis sort for a chart, with an optional axis and an optional order string, each
 * wrapped in ApiOptional.
 */
package com.telsavik.http.models.interfaces.charts

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ApiChartPageElementXAxisSort(
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val axis: ApiOptional<ChartPageElementDefinitionCartesianAxis> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val order: ApiOptional<String> = ApiOptional.None,
)
