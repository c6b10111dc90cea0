package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * Select the color of the icon based on the state of the cell
 */
@Composable
fun iconColor(isHighlighted: Boolean, isSubtle: Boolean): Color = when {
    // Highlight takes precedence over subtle when both flags are set.
    isHighlighted -> AirtableTheme.colors.pinkExtended.dark1
    isSubtle -> AirtableTheme.colors.foreground.subtle
    else -> AirtableTheme.colors.foreground.subtler
}
