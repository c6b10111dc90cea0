/*
 * Describes a table.inPlaceImport beacon event and turns its eight properties into a map via
 * toMap, omitting filepickerSource and importClientOrigin when they are null, while the other keys
 * stay in the map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("CyclomaticComplexMethod")
data class TableInPlaceImportBeaconEvent(
    val origin: String,
    val sourceType: String,
    val excludeFirstRowInImport: kotlin.Boolean,
    val filepickerSource: String?,
    val createMissingSelectOptions: kotlin.Boolean,
    val numDestinationTableColumns: kotlin.Long,
    val importedRowCount: kotlin.Long,
    val importClientOrigin: String?,
) : BeaconEventProperties {

    /**
     * Only these two nullable properties may be omitted; the other six are non-null and always
     * emitted.
     */
    override val optionalFields: List<String> = listOf(
        "filepickerSource",
        "importClientOrigin",
    )

    override val canonicalEventName: String
        get() = "table.inPlaceImport"

    /**
     * Example: with both optional fields null the map has six entries; with only
     * importClientOrigin set it has seven.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "origin" to origin,
        "sourceType" to sourceType,
        "excludeFirstRowInImport" to excludeFirstRowInImport,
        "filepickerSource" to filepickerSource,
        "createMissingSelectOptions" to createMissingSelectOptions,
        "numDestinationTableColumns" to numDestinationTableColumns,
        "importedRowCount" to importedRowCount,
        "importClientOrigin" to importClientOrigin,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
