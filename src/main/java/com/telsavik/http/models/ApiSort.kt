/*
 * Serializable sort entry naming a column and its direction.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding requires all three.
 */
@Serializable
data class ApiSort(
    val id: String,
    val columnId: String,
    val ascending: Boolean,
)
