/*
 * Holds label display options for a chart element, whose one field tells an absent value apart
 * from an explicit true or false.
 */
package com.telsavik.http.models.interfaces.charts

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is required because EncodeDefault is marked as an experimental serialization API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ChartPageElementLabelAppearance(
    // Omitted from the output while it is still ApiOptional.None
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val shouldShowRecordCountOnChart: ApiOptional<Boolean> = ApiOptional.None,
)
