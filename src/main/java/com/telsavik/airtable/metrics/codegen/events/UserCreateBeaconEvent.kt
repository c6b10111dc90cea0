package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * user.create event.
 * Beacon event: Fired when a new user creates an account
 */
data class UserCreateBeaconEvent(
    /** User ID */
    val userId: String,
    /** Whether the user was referred by an invite */
    val wasReferredViaInvite: Boolean,
    /** Whether the user was referred by a referral */
    val wasReferredViaReferral: Boolean,
    /** Referring user ID */
    val referringUserId: String,
    /** The invite ID the user accepted */
    val acceptedInviteId: String,
    /** The user's country code */
    val countryCode: String,
    /** Whether the user consented to marketing */
    val didConsentToMarketing: Boolean,
    /** Represents how the user logged in */
    val loginType: String
) : BeaconEventProperties {

    /**
     * The event name must match "user.create" exactly, since it is the name this event is sent
     * under.
     */
    override val canonicalEventName: String = "user.create"

    /**
     * Each property is a key in the map, so this method grows with every field the event carries.
     */
    @Suppress("LongMethod")
    override fun toMap(): Map<String, Any> {
        // Map keys must match the property names, and every field is required, so all eight keys
        // are always present.
        return mapOf(
            "userId" to userId,
            "wasReferredViaInvite" to wasReferredViaInvite,
            "wasReferredViaReferral" to wasReferredViaReferral,
            "referringUserId" to referringUserId,
            "acceptedInviteId" to acceptedInviteId,
            "countryCode" to countryCode,
            "didConsentToMarketing" to didConsentToMarketing,
            "loginType" to loginType
        )
    }
}
