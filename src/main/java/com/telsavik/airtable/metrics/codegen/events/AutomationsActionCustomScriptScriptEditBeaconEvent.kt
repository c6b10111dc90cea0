/*
 * Describes the script-edit beacon event, which carries only the workflow action id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when a user edits their script.
 */
public data class AutomationsActionCustomScriptScriptEditBeaconEvent(
    val workflowActionId: String,
) : BeaconEventProperties {

    override val canonicalEventName: String = "automations.action.customScript.script.edit"

    /**
     * Returns the map without null filtering, so it always holds exactly one key.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workflowActionId" to workflowActionId,
    )
}
