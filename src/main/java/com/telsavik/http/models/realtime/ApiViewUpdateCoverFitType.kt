/*
 * Serializable wrapper for one optional ApiCoverFitType, null when the key is absent.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiCoverFitType
import kotlinx.serialization.Serializable

@Serializable
data class ApiViewUpdateCoverFitType(
    val coverFitType: ApiCoverFitType? = null,
)
