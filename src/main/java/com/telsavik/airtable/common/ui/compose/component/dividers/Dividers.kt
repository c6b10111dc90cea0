/*
 * Wraps material3 HorizontalDivider in two deprecated thin divider composables that share the
 * thickness from AirtableDividerDefaults and differ only in color source. One uses a fixed
 * file-level color and the other the theme's default border color. A private preview renders the
 * themed variant inside AirtableTheme.
 */
package com.telsavik.airtable.common.ui.compose.component.dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * Fixed color constant used only by the legacy divider, so that divider does not follow theme
 * colors.
 */
private val LegacyDividerColor = Color(0xFFE5E5E5)

@Deprecated(
    message = "Only use this for legacy in base stuff. Use ThinDivider instead.",
    replaceWith = ReplaceWith("ThinHorizontalDivider(modifier = modifier)")
)
@Composable
fun LegacyColorThinHorizontalDivider(
    modifier: Modifier = Modifier
) {
    HorizontalDivider(
        modifier = modifier,
        thickness  = AirtableDividerDefaults.ThinDividerWeight,
        color = LegacyDividerColor,
    )
}

@Deprecated(
    message = "Just use HorizontalDivider or VerticalDivider directly in material3. Border color is set to border/subtle by default already in m3 components",
    replaceWith = ReplaceWith("HorizontalDivider()",
        imports = ["androidx.compose.material3.HorizontalDivider", ])
)
@Composable
fun ThinHorizontalDivider(
    modifier: Modifier = Modifier
) {
    // Same thickness as the legacy variant; only the color differs, read from AirtableTheme.colors
    // when composed.
    HorizontalDivider(
        modifier = modifier,
        thickness  = AirtableDividerDefaults.ThinDividerWeight,
        color = AirtableTheme.colors.border.default,
    )
}

/**
 * Renders the themed divider inside AirtableTheme for inspection.
 */
@Composable
private fun PreviewThinHorizontalDivider() {
    AirtableTheme {
        ThinHorizontalDivider()
    }
}
