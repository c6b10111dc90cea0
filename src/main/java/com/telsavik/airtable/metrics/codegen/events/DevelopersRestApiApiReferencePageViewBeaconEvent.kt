/*
 * Beacon event for a REST API reference page view with four required string properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DevelopersRestApiApiReferencePageViewBeaconEvent(
    val name: String,
    val pageType: String,
    val apiPath: String,
    val path: String,
) : BeaconEventProperties {

    override val canonicalEventName: String = "developers.restApi.apiReference.pageView"

    /**
     * Keys are literal strings equal to the field names, so renaming a field does not change them.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "name" to name,
            "pageType" to pageType,
            "apiPath" to apiPath,
            "path" to path,
        )
    }
}
