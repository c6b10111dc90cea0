/*
 * Immutable state of one filter entry: a key, an integer title id and a selected flag.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

data class BottomSheetFilterOptionUiState(
    val key: String,
    val filterTitleResId: Int,
    val isSelected: Boolean,
)
