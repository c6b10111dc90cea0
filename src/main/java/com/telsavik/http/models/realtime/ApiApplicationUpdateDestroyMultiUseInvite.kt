/*
 * Serializable payload holding one required inviteId field of type InviteId.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.InviteId
import kotlinx.serialization.Serializable

@Serializable
data class ApiApplicationUpdateDestroyMultiUseInvite(val inviteId: InviteId)
