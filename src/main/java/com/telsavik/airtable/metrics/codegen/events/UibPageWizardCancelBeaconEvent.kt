/*
 * Carries a wizard cancel event whose pageId, layout and step are all non-null and are mapped
 * under keys equal to their names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibPageWizardCancelBeaconEvent(
    val pageId: String,
    val layout: String,
    val step: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.pageWizard.cancel"

    override fun toMap(): Map<String, Any?> = mapOf(
        "pageId" to pageId,
        "layout" to layout,
        "step" to step,
    )
}
