package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * An emoji in unified form: its hexadecimal code points joined by dashes, e.g. "1f44d-1f3fb".
 */
@Serializable
data class ApiUnifiedEmoji(
    val unified: String,
)
