/*
 * Serializable wrapper around an optional page layout, which is null when the field is absent.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.interfaces.ApiPageLayout
import kotlinx.serialization.Serializable

@Serializable
data class ApiPublishedLayout(
    val layout: ApiPageLayout? = null
)
