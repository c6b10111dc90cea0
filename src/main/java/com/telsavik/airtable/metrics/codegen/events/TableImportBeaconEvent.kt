/*
 * Carries the properties of a table.import beacon event and flattens them into a string-keyed map
 * through toMap. Nullable properties named in optionalFields are dropped from that map when null,
 * so a missing key means that value was absent.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("CyclomaticComplexMethod")
data class TableImportBeaconEvent(
    val origin: String,
    val sourceType: String,
    val importedTableCount: kotlin.Long,
    val firstRowIsHeaderRow: kotlin.Boolean?,
    val filepickerSource: String?,
    val shouldAutoDetectTypes: kotlin.Boolean,
    val importClientOrigin: String?,
    val importSourceType: String?,
    val maxSubtableDepth: kotlin.Long?,
    val numForeignKeyColumns: kotlin.Long?,
) : BeaconEventProperties {

    /**
     * Names here must match the toMap keys exactly; a nullable property left out of this list
     * would be emitted with a null value.
     */
    override val optionalFields: List<String> = listOf(
        "firstRowIsHeaderRow",
        "filepickerSource",
        "importClientOrigin",
        "importSourceType",
        "maxSubtableDepth",
        "numForeignKeyColumns",
    )

    override val canonicalEventName: String
        get() = "table.import"

    /**
     * Example: with filepickerSource null and maxSubtableDepth 3, the result holds nine keys,
     * omitting filepickerSource and keeping maxSubtableDepth.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "origin" to origin,
        "sourceType" to sourceType,
        "importedTableCount" to importedTableCount,
        "firstRowIsHeaderRow" to firstRowIsHeaderRow,
        "filepickerSource" to filepickerSource,
        "shouldAutoDetectTypes" to shouldAutoDetectTypes,
        "importClientOrigin" to importClientOrigin,
        "importSourceType" to importSourceType,
        "maxSubtableDepth" to maxSubtableDepth,
        "numForeignKeyColumns" to numForeignKeyColumns,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
