/*
 * Pairs a menu entry's display config with a no-argument callback for clicks.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

data class BottomSheetMenuOption(
    val config: BottomSheetMenuOptionConfig,
    val onClick: () -> Unit
)
