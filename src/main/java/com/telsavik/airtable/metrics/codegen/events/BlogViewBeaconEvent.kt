/*
 * Beacon event for a blog view whose route and route pattern are both optional, and each is left
 * out of the map when null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlogViewBeaconEvent(
    public val routePattern: String?,
    public val route: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf(
        "routePattern",
        "route",
    )
    override val canonicalEventName: String = "blog.view"

    override fun toMap(): Map<String, Any?> {
        // For example, with routePattern set and route null, the filter returns a map holding only
        // routePattern.
        return mapOf(

            "routePattern" to routePattern,
            "route" to route
        ).filterNot { (key, value) -> value == null && key in optionalFields }
    }
}
