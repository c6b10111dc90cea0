/*
 * A sealed set of the input shapes a summary function can receive. Each implementation fixes one
 * shape as its INPUT_VALUE_TYPE, so aggregate gets values that are already typed. Only Default and
 * Primitive also carry a totalCellCount, kept separately from their values list.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import com.telsavik.airtable.model.lib.api.Attachment
import java.time.ZonedDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

sealed interface SummaryInputTypeValue {

    data class Default(val totalCellCount: Int, val values: List<JsonElement>) : SummaryInputTypeValue
    data class Primitive(val totalCellCount: Int, val values: List<JsonPrimitive>) : SummaryInputTypeValue
    data class Numeric(val values: List<Double>) : SummaryInputTypeValue {

    }

    data class DateValue(val values: List<ZonedDateTime>) : SummaryInputTypeValue
    data class AttachmentValue(val values: List<Attachment>) : SummaryInputTypeValue

    data object None : SummaryInputTypeValue {
        override fun toString(): String = "None"
    }
}
