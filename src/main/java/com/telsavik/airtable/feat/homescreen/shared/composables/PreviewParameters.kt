/*
 * Holds one homescreen item preview case: favorite flag, title and optional title prefix.
 */
package com.telsavik.airtable.feat.homescreen.shared.composables

internal data class PreviewParameters(
    val isFavorite: Boolean,
    val title: String,
    val titlePrefix: String?
)
