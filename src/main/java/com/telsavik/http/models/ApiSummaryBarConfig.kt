package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Summary bar settings; the function may be explicitly null, which is sent unlike an unset value.
 */
@Serializable
data class ApiSummaryBarConfig(
    // Left out of the payload while unset
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val aggregationFunction: ApiOptional<String?> = ApiOptional.None,
)
