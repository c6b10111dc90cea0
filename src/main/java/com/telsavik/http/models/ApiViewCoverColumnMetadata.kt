/*
 * Carries a view's cover column and fit type as optional serialized fields.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault NEVER skips fields still equal to ApiOptional.None, so only values that were set
 * get encoded.
 */
@Serializable
data class ApiViewCoverColumnMetadata(
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val coverColumnId: ApiOptional<String?> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val coverFitType: ApiOptional<ApiCoverFitType?> = ApiOptional.None,
)
