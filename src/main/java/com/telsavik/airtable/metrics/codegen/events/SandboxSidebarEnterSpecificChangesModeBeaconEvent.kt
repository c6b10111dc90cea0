/*
 * Reports entry to specific-changes mode and carries only the sandbox application id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SandboxSidebarEnterSpecificChangesModeBeaconEvent(
    val sandboxApplicationId: String,
) : BeaconEventProperties {
    /**
     * This is declared in the class body, so the data-class equals, hashCode and toString ignore
     * it.
     */
    override val canonicalEventName: String = "sandbox.sidebar.enterSpecificChangesMode"

    override fun toMap(): Map<String, Any> = mapOf(
        "sandboxApplicationId" to sandboxApplicationId,
    )
}
