/*
 * Records a row page navigation button click; its only property, navigationType, is a required
 * string mapped under the same key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibRowPageNavigationButtonClickedBeaconEvent(
    val navigationType: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.rowPage.navigationButtonClicked"
    override fun toMap(): Map<String, Any?> = mapOf(
        "navigationType" to navigationType
    )
}
