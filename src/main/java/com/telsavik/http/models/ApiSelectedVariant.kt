/*
 * Serializable wrapper carrying a single variant value as a string.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiSelectedVariant(
    val variant: String
)
