/*
 * Picks header text from a page element label. It uses the label's value only when the label
 * exists, is enabled and is non-empty.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.interfaces.PageElementLabel

/**
 * Falls back to the column name, then to an empty string.
 */
fun PageElementLabel?.useLabelOrColumnNameAsHeaderText(column: Column?): String = useLabelOrFallback { column?.name }.orEmpty()

fun PageElementLabel?.useLabelOrFallback(fallback: () -> String?): String? {
    val enabledLabel =
        this?.takeIf { it.isEnabled }?.takeIf { !it.value.isNullOrEmpty() }

    return enabledLabel?.value ?: fallback()
}
