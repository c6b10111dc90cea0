/*
 * Turns linked-record cell JSON into group keys, group-key comparisons and display strings.
 * getCellValueAsGroupKey decodes each array element on its own, sorts the records by display name
 * and then by id, and stores the sorted list, the same records re-encoded and a comma-joined name
 * label. innerCompareGroupKey then compares those sorted lists by display name only.
 * convertCellValueToString reads records through getForeignRecordsForDisplayOnly and can reverse
 * them depending on the type options.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.model.lib.delegates.ForeignKeyJsonConversionDelegate
import com.telsavik.airtable.model.lib.utils.isReversedFromTypeOptions
import com.telsavik.airtable.model.lib.utils.TextComparators
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import java.util.Locale
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonArray

class ForeignKeyColumnDataProvider @Inject constructor(
  exceptionLogger: ExceptionLogger,
  textComparators: TextComparators,
  foreignKeyJsonConversionDelegate: ForeignKeyJsonConversionDelegate,
  json: Json,
) : ColumnDataProvider<List<ForeignRecord>>(exceptionLogger, json), ForeignKeyJsonConversionDelegate by foreignKeyJsonConversionDelegate {
  /**
   * A null display name compares as an empty string, so unnamed records sort together.
   */
  private val displayNameNaturalSortTiebreakOnCase: Comparator<ForeignRecord> =
    compareBy(textComparators.naturalSortTiebreakOnCase()) { it.foreignRowDisplayName ?: "" }

  override val forType: ColumnType = ColumnType.FOREIGN_KEY

  override fun getCellValueAsGroupKey(
    jsonElement: JsonElement,
    typeOptions: ColumnTypeOptions?,
    appBlanket: AppBlanket?,
    comparisonContext: ComparisonContext?
  ): GroupKey<List<ForeignRecord>> {
    // Non-array input, JsonNull included, gives an empty list. Nulls and undecodable elements are
    // dropped one by one, so one bad entry does not empty the whole key.
    val records = if (jsonElement is JsonArray) {
      jsonElement.jsonArray.mapNotNull { element ->
        if (element is JsonNull) {
          null
        } else {
          // Elements that fail to decode are skipped
          try {
            json.decodeFromJsonElement<ForeignRecord>(element)
          } catch (e: IllegalArgumentException) {
            null
          }
        }
      }
    } else {
      emptyList()
    }.sortedWith(groupKeyComparator)
    // Null names give empty segments in the label, so two unnamed records give ",".
    return GroupKey(
      records,
      buildJsonArray {
        records.forEach {
          // This uses the default Json instance, not the injected json, so the injected instance's
          // settings do not apply to the encoded array.
          add(Json.encodeToJsonElement(it))
        }
      },
      records.joinToString(",") { it.foreignRowDisplayName ?: ""},
    )
  }

  override fun innerCompareGroupKey(
    groupKey1: GroupKey<List<ForeignRecord>>,
    groupKey2: GroupKey<List<ForeignRecord>>,
    typeOptions: ColumnTypeOptions?,
    appBlanket: AppBlanket?,
    comparisonContext: ComparisonContext?
  ): Int {
    val groupKey1KeyValue = groupKey1.keyValue as List<ForeignRecord>
    val groupKey2KeyValue = groupKey2.keyValue as List<ForeignRecord>
    // Both lists come sorted from getCellValueAsGroupKey, so the link order in the cell does not
    // affect the result.
    return compareRecordLists(groupKey1KeyValue, groupKey2KeyValue)
  }

  override fun convertCellValueToString(
    cellValue: JsonElement?,
    typeOptions: ColumnTypeOptions?,
    appBlanket: AppBlanket?,
    tableIdToRowUnit: Map<String, RowUnit>,
    context: Context?
  ): String {
    val foreignRecords = getForeignRecordsForDisplayOnly(cellValue).let {
      if (isReversedFromTypeOptions(typeOptions)) it.reversed() else it
    }

    // If there is no type options, no foreign table id or no entry for that table, the label falls
    // back to RowUnit.RECORD.
    val rowUnit = tableIdToRowUnit[typeOptions?.foreignTableId] ?: RowUnit.RECORD

    // Null or empty names become the unnamed-record label, or an empty string when context is
    // null. For example, names "A" and "" with no context give "A, ".
    return foreignRecords.joinToString(separator = ", ") { foreignRecord ->
      foreignRecord.foreignRowDisplayName.takeUnless { it.isNullOrEmpty() }
        ?: (context?.getEmptyRecordName(rowUnit) ?: "")
    }
  }

  override fun isArrayTypeCellValue(typeOptions: ColumnTypeOptions?) = true

  /**
   * Compares the lists lexicographically by display name, and the first differing name decides.
   * ["A","B"] against ["A"] gives 1, ["A"] against ["A","B"] gives -1, and lists with equal names
   * give 0 even when their record ids differ.
   */
  private fun compareRecordLists(recordsList1: List<ForeignRecord>, recordsList2: List<ForeignRecord>): Int {
    recordsList1.forEachIndexed { index, foreignRecord1 ->
      val foreignRecord2 = recordsList2.getOrNull(index) ?: return 1
      val displayNameComparison = displayNameNaturalSortTiebreakOnCase.compare(foreignRecord1, foreignRecord2)
      if (displayNameComparison != 0) return displayNameComparison

    }
    if (recordsList1.size < recordsList2.size) return -1
    return 0
  }

  // Ties on display name fall back to the record id, first case-insensitively, then exactly
  private val groupKeyComparator: Comparator<ForeignRecord> =
    displayNameNaturalSortTiebreakOnCase
      .thenBy { it.foreignRowId.uppercase(Locale.ROOT) }
      .thenBy { it.foreignRowId }

  companion object {
    /**
     * Picks the unnamed-record string for the given row unit.
     */
    fun Context.getEmptyRecordName(rowUnit: RowUnit): String {
      return this.getRowUnitString(RowUnitStringsResource.UNNAMED_RECORD, rowUnit)
    }

    @Deprecated(
      "Will be removed soon. Use getForeignRecordsForDisplayOnly instead.",
      ReplaceWith("getForeignRecordsForDisplayOnly(cellValue)")
    )
    /**
     * Decodes the whole array at once, so one undecodable element makes the result an empty list.
     * Any other exception thrown while decoding also yields an empty list.
     */
    fun getForeignRecords(cellValue: JsonElement?, json: Json): List<ForeignRecord> {
      if (cellValue !is JsonArray) {
        return emptyList()
      }
      return try {
        val records: List<ForeignRecord>? = try {
          json.decodeFromJsonElement<List<ForeignRecord>>(cellValue)
        } catch (e: IllegalArgumentException) {
          null
        }
        records ?: emptyList()
      } catch (throwable: Exception) {
        // Parsing exception, return an empty list
        emptyList()
      }
    }
  }
}
