/*
 * Decides whether a JSON cell value shows no visible content for a given column type. A null or
 * empty value counts as empty straight away. Otherwise the column type picks the check. Foreign
 * keys, checkboxes, barcodes and rich text are handed to their column data providers, and async
 * text is decoded here. Lookups are flattened and run back through invoke under the lookup's
 * result type.
 */
package com.telsavik.airtable.lib.usecases.summaryfunctions

import com.telsavik.airtable.lib.kotlinxjson.isNullOrEmpty
import com.telsavik.airtable.model.lib.api.AsyncText
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.columndataproviders.BarcodeColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.CheckboxColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.LookupColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.RichTextColumnDataProvider
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * json decodes async text and is also passed to the barcode check, while dataProviderFactory is
 * only used to ask whether a lookup column holds array-type cell values.
 */
@Reusable
class IsCellValueEmptyOfVisibleContentUseCase @Inject constructor(
    private val dataProviderFactory: ColumnDataProviderFactory,
    private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
    private val json: Json,
) {
    operator fun invoke(
        cellValue: JsonElement?,
        type: ColumnType,
        typeOptions: ColumnTypeOptions?,
    ): Boolean {
        // Because this check runs first, every branch below gets a non-null cellValue even though
        // the parameter type stays nullable.
        return if (cellValue.isNullOrEmpty()) {
            true
        } else when (type) {
            ColumnType.UNKNOWN,
            ColumnType.TEXT,
            ColumnType.MULTILINE_TEXT,
            ColumnType.NUMBER,
            ColumnType.MULTI_SELECT,
            ColumnType.SELECT,
            ColumnType.DATE,
            ColumnType.PHONE,
            ColumnType.MULTIPLE_ATTACHMENT,
            ColumnType.FORMULA,
            ColumnType.ROLLUP,
            ColumnType.COUNT,
            ColumnType.AUTO_NUMBER,
            ColumnType.COLLABORATOR,
            ColumnType.MULTI_COLLABORATOR,
            ColumnType.RATING,
            ColumnType.BUTTON,
            ColumnType.COMPUTATION -> {
                // Any non-empty value of these types counts as visible content
                false
            }
            ColumnType.ASYNC_TEXT -> {
                val rawValue = cellValue?.let {
                    // kotlinx.serialization reports decoding failures as IllegalArgumentException
                    // subclasses, so malformed JSON ends in the catch and gives null instead of
                    // throwing.
                    if (it !is JsonNull) {
                        // just return null if any JSON is malformed
                        try {
                            json.decodeFromJsonElement<AsyncText>(it)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } else {
                        null
                    }
                }
                // A missing decode result, or a decoded text such as "   " that is blank, makes
                // the cell count as empty.
                rawValue?.value.isNullOrBlank()
            }
            ColumnType.FOREIGN_KEY -> {
                // The cell is empty when no linked records are left to display.
                foreignKeyColumnDataProvider.getForeignRecordsForDisplayOnly(cellValue).isEmpty()
            }
            ColumnType.CHECKBOX -> {
                // An unchecked box counts as empty, so only checked boxes count as content.
                !CheckboxColumnDataProvider.isChecked(cellValue)
            }
            ColumnType.LOOKUP -> {
                // type is always LOOKUP here, which selects the lookup column's data provider for
                // the array-type check.
                isLookupValueEmpty(cellValue, type, typeOptions)
            }
            ColumnType.BARCODE -> {
                BarcodeColumnDataProvider.isBarcodeValueEmpty(cellValue, json)
            }
            ColumnType.RICH_TEXT -> {
                RichTextColumnDataProvider.isRichTextValueEmpty(cellValue)
            }
        }
    }

    /**
     * Throws through error() when typeOptions or its resultType is null. A null cellValue, or a
     * lookup that flattens to null, counts as empty.
     */
    private fun isLookupValueEmpty(
        cellValue: JsonElement?,
        type: ColumnType,
        typeOptions: ColumnTypeOptions?,
    ): Boolean {
        // Discriminated union check, if type == LOOKUP, column type options must exist
        return typeOptions?.resultType?.let { resultType ->
            cellValue?.let { unmapped ->
                val lookupValues = LookupColumnDataProvider.flatMapLookupCellValue(unmapped)
                lookupValues?.let { values ->
                    if (dataProviderFactory.dataProviderForColumn(type).isArrayTypeCellValue(typeOptions)) {
                        // Array-type lookups are judged as one whole value under resultType, so a
                        // single non-empty element makes the whole list count as non-empty.
                        invoke(values, resultType, typeOptions)
                    } else {
                        // Non-array type cell values are empty only if every looked up value is empty
                        values.all { invoke(it, resultType, typeOptions) }
                    }
                } ?: true
            } ?: true
        } ?: error("Expected resultType to exist when cellValue is non-null")
    }
}
