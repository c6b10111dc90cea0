/*
 * Holds one application record as a kotlinx-serializable data class, and every field has a default
 * so that missing keys still decode.
 */
package com.telsavik.http.models.homescreen.fordisplay

import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Plain defaults are written or skipped according to the format's encodeDefaults setting, while
 * the four ApiOptional fields are always skipped while equal to ApiOptional.None.
 */
@Serializable
data class ApiApplicationForDisplay(
    val id: String = "",
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val createdTime: ApiOptional<String> = ApiOptional.None,
    val color: String = "",
    val enterpriseColorId: EnterpriseColorId? = null,
    val currentUserEffectivePermissionLevel: String = "",
    val isOverPlanLimits: Boolean = false,
    val name: String = "",
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val icon: ApiOptional<String> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val sharedWithCurrentUser: ApiOptional<ApiSharedWithCurrentUserMetadata> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val workspaceId: ApiOptional<String> = ApiOptional.None,
)
