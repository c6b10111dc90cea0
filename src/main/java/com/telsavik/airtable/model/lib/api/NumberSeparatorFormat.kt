/*
 * Decodes separator settings by their camel-case serial names; a string outside these five makes
 * kotlinx decoding throw.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Thousands and decimal separators of a number column; LOCAL follows the device locale.
 */
@Serializable
enum class NumberSeparatorFormat {
    @SerialName("local") LOCAL,
    @SerialName("commaPeriod") COMMA_PERIOD,
    @SerialName("periodComma") PERIOD_COMMA,
    @SerialName("spaceComma") SPACE_COMMA,
    @SerialName("spacePeriod") SPACE_PERIOD,
}
