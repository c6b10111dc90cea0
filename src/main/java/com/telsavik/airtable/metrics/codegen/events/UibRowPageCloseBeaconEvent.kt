/*
 * Describes closing a row page by its visual variant, its closeMethod and the closeAll flag, each
 * mapped under its own property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibRowPageCloseBeaconEvent(
    val visualVariant: String,
    val closeMethod: String,
    val closeAll: Boolean
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.rowPage.close"
    override fun toMap(): Map<String, Any?> = mapOf(
        "visualVariant" to visualVariant,
        "closeMethod" to closeMethod,
        "closeAll" to closeAll
    )
}
