/*
 * A plain enum that is parsed by string match, not by kotlinx.
 */
package com.telsavik.airtable.model.lib.api

/**
 * A number column's format; the serialized names are the "format" strings of its type options.
 * "percent" is the legacy percent whose values are already multiplied by 100.
 */
enum class NumberFormat(val serializedName: String) {
    INTEGER("integer"),
    DECIMAL("decimal"),
    CURRENCY("currency"),
    LEGACY_PERCENT("percent"),
    PERCENT("percentV2"),
    DURATION("duration");

    /**
     * The match is exact: "percentV2" gives PERCENT, "percent" gives LEGACY_PERCENT, and null or
     * "Integer" gives DECIMAL.
     */
    companion object {
        /**
         * A missing or unknown format reads as DECIMAL.
         */
        fun fromSerializedString(value: String?): NumberFormat =
            entries.firstOrNull { it.serializedName == value } ?: DECIMAL
    }
}
