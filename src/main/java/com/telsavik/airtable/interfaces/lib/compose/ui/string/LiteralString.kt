/*
 * Wraps a fixed string as a UiString that returns it unchanged in composition.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.string

import androidx.compose.runtime.Composable

data class LiteralString(
    private val string: String
): UiString {
    @Composable
    override fun getString(): String {
        return string
    }
}
