package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibInterfacePublishBeaconEvent(
    // publishedPageIds: the ids of the pages being published
    val publishedPageIds: List<String>,
    // pageBundleId: the id of the interface being published
    val pageBundleId: String,
    // origin: where the event was fired from
    val origin: String?,
    // isStandaloneForm: whether or not the interface being published is a standalone form
    val isStandaloneForm: Boolean?,
)  :  BeaconEventProperties{
    // optional fields that are null are left out of the map
    override fun toMap(): Map<String, Any?> = mapOf(
            "publishedPageIds" to publishedPageIds,
            "pageBundleId" to pageBundleId,
            "origin" to origin,
            "isStandaloneForm" to isStandaloneForm
        ).filterNot { (key, value) -> value == null && key in optionalFields }

    /**
     * Only these keys may be dropped, and only when null; publishedPageIds and pageBundleId always
     * stay, and an empty list is still sent.
     */
    override val optionalFields = listOf("origin", "isStandaloneForm")
    /**
     * Keys in optionalFields must match the map keys exactly, or a null value is kept instead of
     * dropped.
     */
    override val canonicalEventName = "uib.interface.publish"

}
