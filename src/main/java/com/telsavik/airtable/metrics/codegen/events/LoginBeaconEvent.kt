/*
 * Defines the login event, whose map holds the method only when it is set.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Event name: login
data class LoginBeaconEvent(
    val method: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("method")
    override val canonicalEventName: String = "login"
    
    /**
     * LoginBeaconEvent(null).toMap() yields an empty map.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "method" to method,
    ).filter { (key, value) -> value != null || key !in optionalFields }
}
