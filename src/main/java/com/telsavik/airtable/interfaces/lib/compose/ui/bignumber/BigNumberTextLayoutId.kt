/*
 * Tells apart the text, loading spinner and error parts of a big number layout.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.bignumber

internal enum class BigNumberTextLayoutId {
    Text,
    LoadingSpinner,
    Error
}
