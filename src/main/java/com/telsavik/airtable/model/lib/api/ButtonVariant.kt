/*
 * Serializable pair of a variant type string and its static variant name.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class ButtonVariant(
    val type: String,
    val staticVariant: String
)
