/*
 * Reports exit from specific-changes mode, with the same single id property as the enter event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SandboxSidebarExitSpecificChangesModeBeaconEvent(
    val sandboxApplicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "sandbox.sidebar.exitSpecificChangesMode"

    override fun toMap(): Map<String, Any> = mapOf(
        "sandboxApplicationId" to sandboxApplicationId,
    )
}
