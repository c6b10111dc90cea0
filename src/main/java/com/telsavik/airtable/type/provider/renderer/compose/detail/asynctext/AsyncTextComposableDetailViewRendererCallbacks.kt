/*
 * Declares the conversions an async text renderer needs. One turns a cell's JSON value into
 * display text, using the column options, app data and per-table row units. The other turns an
 * edited value back into JSON.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynctext

import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.json.JsonElement

interface AsyncTextComposableDetailViewRendererCallbacks {
    fun convertJsonElementToString(
        jsonElement: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>
    ): String
    fun convertToJsonElement(value: Any?): JsonElement?

}
