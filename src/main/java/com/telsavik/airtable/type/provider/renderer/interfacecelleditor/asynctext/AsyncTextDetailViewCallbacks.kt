/*
 * Builds the callbacks that an async-text cell editor uses to read and write one column's cell.
 * Reads decode the cell's JSON into an AsyncText and fall back to null when the cell is empty or
 * cannot be decoded. Writes take the current AsyncText, replace its text, stamp the current user
 * and time as attribution, and pass the JSON result to the session's cell-set callback. The
 * column, user id and Json instance are captured once, when the object is created.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AsyncText
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.ApiAsyncCellAttribution

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement

interface AsyncTextDetailViewCallbacks {
    val typeOptions: ColumnTypeOptions?

    fun setTextValue(text: String, asyncText: AsyncText?)

    @Composable
    fun getAsyncTextCellValue(cellValueWithUpdateSource: CellValueWithUpdateSource): State<AsyncText?>
}

fun createAsyncTextDetailViewCallbacks(
    convertJavaRepresentationToJsonElement: (Any?) -> JsonElement,
    column: Column,
    onCellValueSetCallback: OnCellValueSetCallback,
    userId: String,
    json: Json,
) = object : AsyncTextDetailViewCallbacks {
    // Read once from the column when the object is created, so later changes to the column are not
    // seen through this property.
    override val typeOptions = column.typeOptions

    override fun setTextValue(text: String, asyncText: AsyncText?) {
        // With a null asyncText nothing is sent, so entering text into a cell that has no decoded
        // AsyncText is dropped.
        asyncText?.let {
            // copy keeps the other AsyncText fields and replaces the attribution with a single
            // entry for userId at the current wall-clock time in ms; the converted JsonElement is
            // the only thing placed in the metadata.
            onCellValueSetCallback.onCellValueSet(
                metadata = OnCellValueSetCallback.Metadata(
                    value = convertJavaRepresentationToJsonElement(
                        it.copy(
                            value = text,
                            attribution = listOf(
                                ApiAsyncCellAttribution(
                                    userId = userId,
                                    timestampMs = System.currentTimeMillis()
                                )
                            ),
                        )
                    )
                )
            )
        }
    }

    @Composable
    override fun getAsyncTextCellValue(cellValueWithUpdateSource: CellValueWithUpdateSource): State<AsyncText?> {
        // Keyed on the raw value, so a new cell value rebuilds the decoded state, while
        // recomposition with the same value reuses the earlier result.
        return remember(cellValueWithUpdateSource.value) {
            derivedStateOf {
                when (val value = cellValueWithUpdateSource.value) {
                    // A missing value and a JSON null both mean an empty cell.
                    null, is JsonNull -> null
                    else -> {
                        // kotlinx.serialization's SerializationException is a subclass of
                        // IllegalArgumentException, so decoding errors land in this catch.
                        try {
                            json.decodeFromJsonElement<AsyncText>(value)
                        } catch (_: IllegalArgumentException) {
                            // Malformed cell values are treated as empty.
                            null
                        }
                    }
                }
            }
        }
    }
}
