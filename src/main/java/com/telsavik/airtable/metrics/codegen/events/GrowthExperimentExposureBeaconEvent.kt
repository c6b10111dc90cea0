/*
 * Describes one exposure of a user to an experiment variant as a beacon event. toMap turns the
 * fields into a name-to-value map under canonicalEventName, dropping optional fields that are
 * null, so missing context is left out rather than sent as an explicit null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentExposureBeaconEvent(
    val experiment: String,
    val variant: String,
    val selector: String?,
    val workspaceId: String?,
    val applicationId: String?,
    val inviteId: String?,
    val emailLogId: String?,
    val userId: String?,
    val userHasPaidWorkspace: Boolean?,
    val source: String?,
) : BeaconEventProperties {

    override val canonicalEventName: String = "growth.experiment.exposure"

    /**
     * Each name here must match its toMap key exactly; a key left out of this list keeps its null
     * entry in the map.
     */
    override val optionalFields: List<String> = listOf(
        "selector",
        "workspaceId",
        "applicationId",
        "inviteId",
        "emailLogId",
        "userId",
        "userHasPaidWorkspace",
        "source"

    )

    override fun toMap(): Map<String, Any?> = mapOf(
        "experiment" to experiment,
        "variant" to variant,
        "selector" to selector,
        "workspaceId" to workspaceId,
        "applicationId" to applicationId,
        "inviteId" to inviteId,
        "emailLogId" to emailLogId,
        "userId" to userId,
        "userHasPaidWorkspace" to userHasPaidWorkspace,
        "source" to source
    ).filterNot { it.value == null && it.key in optionalFields }

}
