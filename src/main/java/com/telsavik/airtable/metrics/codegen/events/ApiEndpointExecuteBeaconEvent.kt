/*
 * Builds the beacon event for an API endpoint execution, with the API name, the API version and
 * two routes that may be null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApiEndpointExecuteBeaconEvent(
    val routePattern: String?,
    val route: String?,
    val apiName: String,
    val apiVersion: String,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "api.endpoint.execute"

    /**
     * A key is filtered only when it is listed here under exactly the same spelling as in toMap.
     */
    override val optionalFields: List<String> = listOf("routePattern", "route")

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "routePattern" to routePattern,
        "route" to route,
        "apiName" to apiName,
        "apiVersion" to apiVersion,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
