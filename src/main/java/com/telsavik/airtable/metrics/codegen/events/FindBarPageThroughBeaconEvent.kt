package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when the user pages through matches in the Find Bar.
 */
data class FindBarPageThroughBeaconEvent(
    
    val pageThroughDirection: String,
    val view: String,
) : BeaconEventProperties {
    /**
     * The dotted event name is the key this event is logged under; renaming it splits the event's
     * history into two names.
     */
    override val canonicalEventName: String = "findBar.pageThrough"
    
    /**
     * Map keys match the constructor property names, so renaming a property should keep the key
     * string.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "pageThroughDirection" to pageThroughDirection,
        "view" to view
    )
}
