/*
 * Marks a page view in an automation action's custom-script docs, carrying the action id, page id,
 * fragment and source as non-null strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// AUTO-GENERATED: Do not modify this file directly.
data class AutomationsActionCustomScriptDocsPageViewBeaconEvent(
    val workflowActionId: String,
    val pageId: String,
    val fragment: String,
    val source: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.action.customScript.docs.pageView"

    /**
     * Each call builds a new four-entry map, with keys in declaration order.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "workflowActionId" to workflowActionId,
            "pageId" to pageId,
            "fragment" to fragment,
            "source" to source,
        )
    }
}
