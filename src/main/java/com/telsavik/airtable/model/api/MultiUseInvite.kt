/*
 * Models a multi-use invite whose fields are all marked @AutoDeserialized; emailDomain is the only
 * nullable field, so code reading it must handle null.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized
import com.telsavik.airtable.model.lib.api.PermissionLevel

data class MultiUseInvite(
  @AutoDeserialized val inviteId: String,
  @AutoDeserialized val permissionLevel: PermissionLevel,
  @AutoDeserialized val emailDomain: String?,
  @AutoDeserialized val referredByUserId: String,
  @AutoDeserialized val createdTime: String,
  @AutoDeserialized val inviteUrl: String,
)
