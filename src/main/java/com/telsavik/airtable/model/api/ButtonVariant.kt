/*
 * Pairs a variant type with a staticVariant string, the kind getButtonFieldVariant parses.
 */
package com.telsavik.airtable.model.api

data class ButtonVariant(
    val type: String,
    val staticVariant: String
)
