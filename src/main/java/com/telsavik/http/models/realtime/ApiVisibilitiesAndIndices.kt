/*
 * Serializable record pairing an index with a visibility flag and optional width.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

/**
 * Because width defaults to null, decoded input may omit it.
 */
@Serializable
data class ApiVisibilitiesAndIndices(
    val index: Int,
    val visibility: Boolean,
    val width: Int? = null
)
