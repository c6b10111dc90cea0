package com.telsavik.airtable.interfaces.lib.compose.ui.string

import androidx.compose.runtime.Composable

/** In Compose, get the string by calling [getString] */
@Deprecated("Use DisplayableStringResource instead.")
interface UiString {
    /**
     * Marked composable because resource-backed implementations need the Compose resource context.
     */
    @Composable
    fun getString(): String
}

/**
 * The receiver must be a string resource id, not an arbitrary number.
 */
fun Int.asUiString(): UiString {
    return ResourceString(this)
}
fun String.asUiString(): UiString {
    return LiteralString(this)
}
