/*
 * Holds one invite record as a kotlinx-serializable value whose email domain alone may be null.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any non-null field is absent.
 */
@Serializable
data class MultiUseInvite(
    val inviteId: String,
    val permissionLevel: PermissionLevel,
    val emailDomain: String?,
    val referredByUserId: String,
    val createdTime: String,
    val inviteUrl: String,
)
