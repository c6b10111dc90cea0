/*
 * Models the three outcomes of sharing with a guest as one sealed JSON type, whose "status" field
 * picks which variant is decoded and is written when encoding.
 */
package com.telsavik.http.models.interfaces.sharing

import com.telsavik.airtable.core.lib.basevalues.InviteId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("status")
sealed interface ApiShareResponse {
    @Serializable
    @SerialName("GUEST_NOT_ALREADY_INVITED_BY_YOU_SO_JUST_SENT_INVITE_EMAIL")
    data class NotAlreadyInvitedByYouSoJustSentInviteEmail(
        val inviteId: InviteId,
        val wasInviteAutoAccepted: Boolean,
    ) : ApiShareResponse

    @Serializable
    @SerialName("GUEST_ALREADY_INVITED_BUT_NEVER_ACCEPTED")
    data class AlreadyInvitedButNeverAccepted(val inviteId: InviteId) : ApiShareResponse

    /**
     * Has no fields, so its JSON holds only the status value.
     */
    @Serializable
    @SerialName("GUEST_ALREADY_ACTIVE")
    data object AlreadyActive : ApiShareResponse
}
