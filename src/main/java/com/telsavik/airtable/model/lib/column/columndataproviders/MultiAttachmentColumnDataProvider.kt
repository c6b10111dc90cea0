/*
 * Decodes a multiple-attachment cell from its JSON array into Attachment objects and renders the
 * cell as those attachments' filenames joined into one string.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray

class MultiAttachmentColumnDataProvider(
    exceptionLogger: ExceptionLogger,
    json: Json
) : UngroupableColumnDataProvider(exceptionLogger, json) {
    override val forType = ColumnType.MULTIPLE_ATTACHMENT

    override fun convertCellValueToString(
        cellValue: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        context: Context?,
    ): String {
        // Attachments with a null filename are skipped, and joinToString's default ", " separator
        // applies, so two files give "a.png, b.pdf" while no attachments give "".
        return getAttachments(cellValue, json).mapNotNull { it.filename }.joinToString()
    }

    /**
     * Returns true for any options, so convertFlattenedValuesToString hands a lookup of this
     * column its whole non-null array in one call instead of converting each value separately.
     */
    override fun isArrayTypeCellValue(typeOptions: ColumnTypeOptions?) = true

    companion object {
        fun getAttachments(cellValue: JsonElement?, json: Json): List<Attachment> {
            return if (cellValue != null && cellValue !is JsonNull) {
                // A Kotlin null, JSON null, a non-array element (jsonArray throws) or an
                // undecodable entry all yield an empty list rather than an exception.
                try {
                    json.decodeFromJsonElement(ListSerializer(Attachment.serializer()), cellValue.jsonArray)
                } catch (exception: Exception) {
                    emptyList()
                }
            } else emptyList()
        }
    }
}
