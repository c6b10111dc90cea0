/*
 * Builds the uib.page.create beacon event from seven page values and turns them into a map keyed
 * by property name for toMap; optionalFields lists the two nullable values the filter may drop.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPageCreateBeaconEvent(
    val pageBundleId: String,
    val pageId: String,
    val layout: String,
    val origin: String?,
    val sourcePageIdForDuplicate: String?,
    val applicationId: String,
    val isStandaloneForm: Boolean,
) : BeaconEventProperties {
    /**
     * The filter matches these strings against map keys, so each must equal its key exactly; with
     * a null origin and a set sourcePageIdForDuplicate, the map holds six entries.
     */
    override val optionalFields: List<String> = listOf(
        "origin",
        "sourcePageIdForDuplicate",
    )

    override val canonicalEventName: String
        get() = "uib.page.create"

    // Optional fields are left out of the map when they have no value.
    override fun toMap(): Map<String, Any?> = mapOf(
        "pageBundleId" to pageBundleId,
        "pageId" to pageId,
        "layout" to layout,
        "origin" to origin,
        "sourcePageIdForDuplicate" to sourcePageIdForDuplicate,
        "applicationId" to applicationId,
        "isStandaloneForm" to isStandaloneForm,
    ).filterNot { it.value == null && it.key in optionalFields }
}
