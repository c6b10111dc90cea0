/*
 * Each constant's serialized form is the lowercase serial name beside it, so renaming a constant
 * leaves the stored value unchanged.
 */
package com.telsavik.airtable.rowunits

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a table calls one of its rows. The lower-cased name prefixes the placeholder resources in
 * rowunits.android (e.g. record_quantity), so each constant needs those resources.
 */
@Serializable
enum class RowUnit {
    @SerialName("record") RECORD,
    @SerialName("unit") UNIT,
    @SerialName("accessory") ACCESSORY,
}
