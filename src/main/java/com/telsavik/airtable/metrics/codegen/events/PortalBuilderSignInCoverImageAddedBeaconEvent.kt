/*
 * Reports that a sign-in cover image was added in the portal builder, with a single portalId
 * property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PortalBuilderSignInCoverImageAddedBeaconEvent(
    val portalId: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "portal.builder.signInCoverImage.added"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "portalId" to portalId
        )
    }
}
