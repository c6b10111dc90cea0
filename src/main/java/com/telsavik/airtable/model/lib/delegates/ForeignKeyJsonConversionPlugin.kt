/*
 * Uses kotlinx.serialization to decode foreign-key cell values into ApiForeignRecord lists, encode
 * them back, and edit foreign-key JSON arrays. Every decode goes through runCatching, so null or
 * malformed input gives an empty list or null instead of throwing. The display methods keep only
 * records that have a foreign row id and map them to app models, while the dangling check flags
 * every other kind. The array edits decode each element and compare records by identifier value.
 */
package com.telsavik.airtable.model.lib.delegates

import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.model.lib.api.toAppModel
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignRecordsWithDanglingLinksCheck
import com.telsavik.http.models.ApiForeignRecord
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Converts between [JsonElement] and [ApiForeignRecord]/[ForeignRecord] for foreign key column types.
 */
@Reusable
class ForeignKeyJsonConversionPlugin @Inject constructor(
    private val kotlinxJson: Json,
) : ForeignKeyJsonConversionDelegate {

    /**
     * A missing value and JSON null both give an empty list. So does a failed decode, for example
     * an object where an array is expected, so callers cannot tell bad data apart from an empty
     * cell.
     */
    override fun getApiForeignRecords(cellValue: JsonElement?): List<ApiForeignRecord> = cellValue
        ?.takeUnless { it is JsonNull }
        ?.let { kotlinxJson.runCatching { decodeFromJsonElement<List<ApiForeignRecord>?>(it) }.getOrNull() }
        .orEmpty()

    /**
     * A null string or invalid JSON text gives an empty list.
     */
    override fun getApiForeignRecords(jsonString: String?): List<ApiForeignRecord> {
        return jsonString
            ?.let { kotlinxJson.runCatching { decodeFromString<List<ApiForeignRecord>>(string = it) }.getOrNull() }
            .orEmpty()
    }


    override fun convertApiForeignRecordsToAbstractCellValue(
        apiForeignRecords: List<ApiForeignRecord>,
    ): JsonElement {
        // Inverse of getApiForeignRecords. The explicit type argument picks the list serializer,
        // so the result is a JSON array.
        return kotlinxJson.encodeToJsonElement<List<ApiForeignRecord>>(
            apiForeignRecords
        )
    }

    /**
     * Records without a foreign row id are dropped silently. Use the dangling-check variants to
     * find out whether any were lost.
     */
    override fun getForeignRecordsForDisplayOnly(cellValue: JsonElement?): List<ForeignRecord> {
        return getApiForeignRecords(
            cellValue = cellValue
        ).let(::filterApiForeignRecordsForDisplayOnly)
    }

    /**
     * Both fields come from one decoded list. For example, two records where one lacks a foreign
     * row id give one display record and hasDanglingRecords true.
     */
    override fun getForeignRecordsForDisplayOnlyWithDanglingCheck(cellValue: JsonElement?): ForeignRecordsWithDanglingLinksCheck {
        return getApiForeignRecords(
            cellValue = cellValue
        ).run {
            ForeignRecordsWithDanglingLinksCheck(
                foreignRecords = filterApiForeignRecordsForDisplayOnly(
                    apiForeignRecords = this
                ),
                hasDanglingRecords = hasDanglingRecords()
            )
        }
    }

    override fun getForeignRecordsForDisplayOnlyWithDanglingCheck(cellValueJsonString: String?): ForeignRecordsWithDanglingLinksCheck {
        return getApiForeignRecords(
            jsonString = cellValueJsonString
        ).run {
            ForeignRecordsWithDanglingLinksCheck(
                foreignRecords = filterApiForeignRecordsForDisplayOnly(
                    apiForeignRecords = this
                ),
                hasDanglingRecords = hasDanglingRecords()
            )
        }
    }

    /**
     * This calls the top-level list extension, not itself.
     */
    override fun hasDanglingRecords(cellValue: JsonElement?) = getApiForeignRecords(cellValue).hasDanglingRecords()

    override fun filterApiForeignRecordsForDisplayOnly(
        apiForeignRecords: List<ApiForeignRecord>
    ): List<ForeignRecord> {
        return apiForeignRecords
            .filterIsInstance<ApiForeignRecord.WithForeignRowId>()
            .map { it.toAppModel() }
    }

    /**
     * If newItem does not decode, the result is false. Otherwise the result is true when any
     * decoded array entry has an equal identifier.
     */
    override fun isItemInForeignKeyValueArray(jsonArray: JsonArray, newItem: JsonElement): Boolean {
        val apiForeignRecords = getApiForeignRecords(cellValue = jsonArray)
        val foreignKeyToCheckMaybe = decodeForeignRecordOrNull(newItem)
        return apiForeignRecords.any { apiForeignRecord ->
            foreignKeyToCheckMaybe?.identifier?.let { foreignKey -> apiForeignRecord.identifier == foreignKey } ?: false
        }
    }

    /**
     * An item that cannot be decoded gives null, which never equals id, so the result is false.
     */
    override fun foreignRecordItemMatchesId(item: JsonElement, id: String): Boolean {
        val apiForeignRecord: ApiForeignRecord? = decodeForeignRecordOrNull(item)
        return apiForeignRecord?.identifier?.value == id
    }

    /**
     * Drops every element whose identifier value matches the item's, so duplicates all go.
     * Elements that fail to decode are kept. An undecodable item returns the original array
     * unchanged.
     */
    override fun removeForeignRecordItemFromForeignKeyArray(jsonArray: JsonArray, item: JsonElement): JsonArray {
        val apiForeignRecord: ApiForeignRecord? = decodeForeignRecordOrNull(item)
        return if (apiForeignRecord != null) {
            val newValueArrayElements = jsonArray.filter { itemInArray ->
                !foreignRecordItemMatchesId(item = itemInArray, id = apiForeignRecord.identifier.value)
            }
            JsonArray(newValueArrayElements)
        } else jsonArray
    }

    /**
     * Any exception thrown during decoding becomes null.
     */
    private fun decodeForeignRecordOrNull(item: JsonElement) = runCatching {
        kotlinxJson.decodeFromJsonElement<ApiForeignRecord>(item)
    }.getOrNull()
}
