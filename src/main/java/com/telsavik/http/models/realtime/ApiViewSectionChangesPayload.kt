/*
 * Same shape as the view change payload, but a created section arrives as a full ApiViewSection;
 * omitted fields take the defaults.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiViewSection
import kotlinx.serialization.Serializable

@Serializable
public data class ApiViewSectionChangesPayload(
    val destroyed: Boolean = false,
    val created: ApiViewSection? = null,
    val updated: ApiViewSectionUpdates? = null,
)
