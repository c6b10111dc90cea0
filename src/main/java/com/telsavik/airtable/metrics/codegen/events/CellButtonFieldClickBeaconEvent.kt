/*
 * Holds the properties of a button-field click on a cell as a data class implementing
 * BeaconEventProperties, and flattens them into a map keyed by property name. toMap pairs each
 * property with its name, then removes an entry only when its value is null and its key appears in
 * optionalFields. canonicalEventName gives the fixed name for this event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties for cell.buttonField.click event.
 */
public data class CellButtonFieldClickBeaconEvent(
    val columnId: String,
    val rowId: String,
    val actionType: String,
    val viewType: String,
    val permissionLevel: String,
    val contextType: String,
    val isInSameApplication: Boolean?,
    val shouldOpenInNewTab: Boolean?,
    val blockId: String?,
    val blockSlug: String?,
    val blockInstallationId: String?,
    val blockInstallationType: String?,
    val shouldFullscreenBlock: Boolean?,
) : BeaconEventProperties {
    /**
     * These names must match the keys in toMap exactly, or a null entry is kept. All seven
     * nullable properties are listed and the six non-null ones are not, so blockId = null drops
     * "blockId" while columnId is always kept.
     */
    override val optionalFields: List<String> = listOf(
        "isInSameApplication",
        "shouldOpenInNewTab",
        "blockId",
        "blockSlug",
        "blockInstallationId",
        "blockInstallationType",
        "shouldFullscreenBlock",
    )

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnId" to columnId,
        "rowId" to rowId,
        "actionType" to actionType,
        "viewType" to viewType,
        "permissionLevel" to permissionLevel,
        "contextType" to contextType,
        "isInSameApplication" to isInSameApplication,
        "shouldOpenInNewTab" to shouldOpenInNewTab,
        "blockId" to blockId,
        "blockSlug" to blockSlug,
        "blockInstallationId" to blockInstallationId,
        "blockInstallationType" to blockInstallationType,
        "shouldFullscreenBlock" to shouldFullscreenBlock,
    ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }

    /**
     * This name is fixed and stays the same whatever the property values are.
     */
    override val canonicalEventName: String = "cell.buttonField.click"
}
