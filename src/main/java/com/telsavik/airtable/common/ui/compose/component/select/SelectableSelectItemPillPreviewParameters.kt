/*
 * Holds one label and selection state that a pill preview renders.
 */
package com.telsavik.airtable.common.ui.compose.component.select

data class SelectableSelectItemPillPreviewParameters(
    val text: String,
    val isSelected: Boolean,
)
