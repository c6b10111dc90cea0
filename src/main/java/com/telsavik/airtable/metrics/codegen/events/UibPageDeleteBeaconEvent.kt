/*
 * Describes the uib.page.delete event; toMap places all four non-null constructor values under
 * keys equal to their property names, so every map has exactly four entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPageDeleteBeaconEvent(
    val pageBundleId: String,
    val pageId: String,
    val pageType: String,
    val isStandaloneForm: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "uib.page.delete"

    override fun toMap(): Map<String, Any> = mapOf(
        "pageBundleId" to pageBundleId,
        "pageId" to pageId,
        "pageType" to pageType,
        "isStandaloneForm" to isStandaloneForm,
    )
}
