/*
 * Moshi's @Json and kotlinx's @SerialName give each constant the same wire string, so JSON read by
 * either library maps to the same constant.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Who may invite others to a workspace.
 */
@Serializable
enum class WorkspaceInviteCreationRestriction {
    @Json(name = "unrestricted") @SerialName("unrestricted") UNRESTRICTED,
    @Json(name = "onlyOwners") @SerialName("onlyOwners") ONLY_OWNERS,
}
