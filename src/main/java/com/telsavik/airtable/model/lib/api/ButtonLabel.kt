/*
 * Serializable pair of a label type string and its static text.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class ButtonLabel(
    val type: String,
    val staticText: String
)
