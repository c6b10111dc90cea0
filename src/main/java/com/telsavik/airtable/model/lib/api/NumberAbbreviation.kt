/*
 * Decodes the abbreviation names of number type options; any other string makes kotlinx decoding
 * throw.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The unit a number column shows its values in (K, M, B).
 */
@Serializable
enum class NumberAbbreviation {
    @SerialName("none") NONE,
    @SerialName("thousand") THOUSAND,
    @SerialName("million") MILLION,
    @SerialName("billion") BILLION,
}
