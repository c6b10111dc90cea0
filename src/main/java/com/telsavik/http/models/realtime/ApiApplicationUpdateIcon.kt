/*
 * Serializable icon payload; a missing icon key decodes to null.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiApplicationUpdateIcon(val icon: String? = null)
