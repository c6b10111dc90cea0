/*
 * Draws a fixed "Confirm" text with a bare Modifier; because it is a RowScope extension, it can
 * only be called inside a Row's content.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun RowScope.NumberInputBottomSheetConfirm() {
    Text(
        "Confirm",
        modifier = Modifier
    )
}
