/*
 * Holds the properties of a cell update as a data class implementing BeaconEventProperties and
 * turns them into a map keyed by property name. Only columnType is non-nullable, and the other
 * eight are listed in optionalFields. So toMap keeps columnType and drops each other entry whose
 * value is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties for cell.update event.
 */
public data class CellUpdateBeaconEvent(
    val rowId: String?,
    val columnId: String?,
    val columnType: String,
    val displayType: String?,
    val applicationSurface: String?,
    val origin: String?,
    val guidedOnboardingTemplateId: String?,
    val targetSyncId: String?,
    val actionType: String?,
) : BeaconEventProperties {
    /**
     * Every nullable property is listed here. An update with only columnType set therefore yields
     * a one-entry map, while a key that is misspelled here would keep its null entry.
     */
    override val optionalFields: List<String> = listOf(
        "rowId",
        "columnId",
        "displayType",
        "applicationSurface",
        "origin",
        "guidedOnboardingTemplateId",
        "targetSyncId",
        "actionType",
    )

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "rowId" to rowId,
        "columnId" to columnId,
        "columnType" to columnType,
        "displayType" to displayType,
        "applicationSurface" to applicationSurface,
        "origin" to origin,
        "guidedOnboardingTemplateId" to guidedOnboardingTemplateId,
        "targetSyncId" to targetSyncId,
        "actionType" to actionType,
    ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }

    /**
     * This name is fixed and does not depend on the property values.
     */
    override val canonicalEventName: String = "cell.update"
}
