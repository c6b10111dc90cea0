/*
 * Draws a fixed "Confirm" text with a bare Modifier, and as a RowScope extension it can be called
 * only within a Row.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun RowScope.NumberInputDialogConfirm() {
    Text(
        "Confirm",
        modifier = Modifier
    )
}
