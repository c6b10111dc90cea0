/*
 * Sealed base for row activity feed items, each with a string key.
 */
package com.telsavik.airtable.rowactivity

sealed interface RowActivityItemViewState {
    val itemKey: String
}
