package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Wire model for shared column settings; unset fields are omitted, so the server sees no change
 * for them.
 */
@Serializable
data class ApiSharedColumnSettings(
    // Left out of the payload while unset
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val isEditable: ApiOptional<Boolean> = ApiOptional.None,
)
