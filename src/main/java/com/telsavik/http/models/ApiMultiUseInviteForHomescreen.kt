/*
 * Serializable data holder for a multi-use homescreen invite; each property maps by its name, and
 * only emailDomain may be null.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.InviteId
import com.telsavik.airtable.core.lib.basevalues.UserId

import kotlinx.serialization.Serializable

@Serializable
data class ApiMultiUseInviteForHomescreen(
  val inviteId: InviteId,
  val permissionLevel: String,
  val emailDomain: String?,
  val referredByUserId: UserId,
  val createdTime: String,
  val inviteUrl: String,
)
