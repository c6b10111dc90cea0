/*
 * Describes creating a row as a fixed event name and a property map in which every field is
 * nullable. toMap builds eight entries and then filters out each null one, so the map can be
 * empty.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RowCreateBeaconEvent(
    val viewId: String?,
    val viewType: String?,
    val isViewGrouped: Boolean?,
    val origin: String?,
    val guidedOnboardingTemplateId: String?,
    val pageBundleId: String?,
    val pageId: String?,
    val pageElementId: String?,
) : BeaconEventProperties {
    /**
     * All eight toMap keys are listed here, so no null value survives the filter. With only viewId
     * and viewType set, the map holds just those two entries.
     */
    override val optionalFields: List<String> = listOf("viewId", "viewType", "isViewGrouped", "origin", "guidedOnboardingTemplateId", "pageBundleId", "pageId", "pageElementId")
    override val canonicalEventName = "row.create"

    // Optional fields that are null are left out of the map
    override fun toMap(): Map<String, Any?> = mapOf(
        "viewId" to viewId,
        "viewType" to viewType,
        "isViewGrouped" to isViewGrouped,
        "origin" to origin,
        "guidedOnboardingTemplateId" to guidedOnboardingTemplateId,
        "pageBundleId" to pageBundleId,
        "pageId" to pageId,
        "pageElementId" to pageElementId,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
