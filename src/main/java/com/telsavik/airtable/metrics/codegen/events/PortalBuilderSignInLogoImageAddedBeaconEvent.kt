package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * A portal builder sign in logo image was added
 *
 * @param portalId The ID of the portal
 */
data class PortalBuilderSignInLogoImageAddedBeaconEvent(
    val portalId: String,
) : BeaconEventProperties {
    /**
     * The map key "portalId" is spelled as it appears in the event payload, so renaming the
     * property leaves the key unchanged.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "portalId" to portalId,
        )
    }

    /**
     * This name is what distinguishes this event from its "removed" counterpart, since both carry
     * only portalId.
     */
    override val canonicalEventName: String = "portal.builder.signInLogoImage.added"
}
