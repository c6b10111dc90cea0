/*
 * Pairs a saved filter set id with its display text.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import com.telsavik.airtable.core.lib.basevalues.SavedFilterSetId

data class UiQuerySlice(
    val id: SavedFilterSetId,
    val text: String,
)
