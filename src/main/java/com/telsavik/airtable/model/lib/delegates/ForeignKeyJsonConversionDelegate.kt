/*
 * Declares how foreign-key cell JSON is turned into API and app foreign-record lists and how
 * foreign-key arrays are edited. It also has a list extension that detects dangling links, meaning
 * records that lack a foreign row id.
 */
package com.telsavik.airtable.model.lib.delegates

import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignRecordsWithDanglingLinksCheck
import com.telsavik.http.models.ApiForeignRecord
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

interface ForeignKeyJsonConversionDelegate {
    fun getApiForeignRecords(cellValue: JsonElement?): List<ApiForeignRecord>
    fun getApiForeignRecords(jsonString: String?): List<ApiForeignRecord>
    fun convertApiForeignRecordsToAbstractCellValue(apiForeignRecords: List<ApiForeignRecord>): JsonElement
    fun getForeignRecordsForDisplayOnly(cellValue: JsonElement?): List<ForeignRecord>
    /**
     * Returns the displayable records together with a flag for dangling links, so the caller
     * decodes the cell only once.
     */
    fun getForeignRecordsForDisplayOnlyWithDanglingCheck(cellValue: JsonElement?): ForeignRecordsWithDanglingLinksCheck
    fun getForeignRecordsForDisplayOnlyWithDanglingCheck(cellValueJsonString: String?): ForeignRecordsWithDanglingLinksCheck
    fun hasDanglingRecords(cellValue: JsonElement?): Boolean
    fun filterApiForeignRecordsForDisplayOnly(apiForeignRecords: List<ApiForeignRecord>): List<ForeignRecord>
    fun isItemInForeignKeyValueArray(jsonArray: JsonArray, newItem: JsonElement): Boolean
    fun foreignRecordItemMatchesId(item: JsonElement, id: String): Boolean
    fun removeForeignRecordItemFromForeignKeyArray(jsonArray: JsonArray, item: JsonElement): JsonArray
}

/**
 * Any record other than WithForeignRowId counts as dangling, and an empty list gives false.
 */
fun List<ApiForeignRecord>.hasDanglingRecords(): Boolean = any { it !is ApiForeignRecord.WithForeignRowId }
