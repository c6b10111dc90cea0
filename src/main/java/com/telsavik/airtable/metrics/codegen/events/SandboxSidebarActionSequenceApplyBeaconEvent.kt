/*
 * Describes the sandbox.sidebar.actionSequence.apply beacon event for a sandbox application id,
 * with two optional fields, didSelectSpecificChanges and numChangesSelected.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SandboxSidebarActionSequenceApplyBeaconEvent(
    val sandboxApplicationId: String,
    val didSelectSpecificChanges: Boolean?,
    val numChangesSelected: Long?,
) : BeaconEventProperties {
    override val optionalFields = listOf("didSelectSpecificChanges", "numChangesSelected")

    override val canonicalEventName: String = "sandbox.sidebar.actionSequence.apply"

    /**
     * Both nullable fields are listed in optionalFields, so each is dropped when null. For
     * example, with didSelectSpecificChanges false and numChangesSelected null, the map holds only
     * sandboxApplicationId and didSelectSpecificChanges.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "sandboxApplicationId" to sandboxApplicationId,
            "didSelectSpecificChanges" to didSelectSpecificChanges,
            "numChangesSelected" to numChangesSelected
        )
            // Drop optional fields that have no value
            .filter { !(it.value == null && optionalFields.contains(it.key)) }
    }
}
