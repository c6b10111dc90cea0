package com.telsavik.airtable.interfaces.lib.compose.ui.string

/**
 * The receiver must be a string resource id, not an arbitrary number.
 */
fun Int.asUiString(): UiString {
    return ResourceString(this)
}
fun String.asUiString(): UiString {
    return LiteralString(this)
}
