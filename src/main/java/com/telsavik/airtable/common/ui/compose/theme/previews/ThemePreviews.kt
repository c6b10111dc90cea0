/*
 * Declares preview-only entry points that each run one color-group preview composable inside
 * AirtableTheme, so every preview renders under the theme. It also has a helper that flattens an
 * extended palette into labeled colors for those previews.
 */
package com.telsavik.airtable.common.ui.compose.theme.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.color.AirtableExtendedColorPaletteBase

@Preview
@Composable
private fun PreviewNeutralColorPalette() {
    AirtableTheme {
        NeutralColorsPreview()
    }
}

@Preview
@Composable
private fun PreviewBackgroundPalette() {
    AirtableTheme {
        BackgroundColorsPreview()
    }
}

@Preview
@Composable
private fun PreviewForegroundPalette() {
    AirtableTheme {
        ForegroundColorsPreview()
    }
}

@Preview
@Composable
private fun PreviewBorderPalette() {
    AirtableTheme {
        BorderColorPreview()
    }
}

@Preview
@Composable
private fun PreviewHyperlinkPalette() {
    AirtableTheme {
        HyperlinkColorPreview()
    }
}

@Preview
@Composable
private fun PreviewExtendedColorPalette() {
    AirtableTheme {
        ExtendedColorsPreview()
    }
}

/**
 * Returns six label and color pairs in a fixed order, normal through dusty, with each label
 * prefixed by baseName. For example, baseName "red" yields "red.normal" first and "red.dusty"
 * last.
 */
internal fun AirtableExtendedColorPaletteBase.toColorList(baseName: String): List<Pair<String, Color>> = listOf(
    "$baseName.normal" to normal,
    "$baseName.light1" to light1,
    "$baseName.light2" to light2,
    "$baseName.light3" to light3,
    "$baseName.dark1" to dark1,
    "$baseName.dusty" to dusty,
)
