/*
 * Preview composables wrapped in AirtableTheme, plus DemoText, which shows one fixed sample
 * sentence in whatever style it is given.
 */
package com.telsavik.airtable.common.ui.compose.theme.typography

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

private const val TEXT_TO_DISPLAY = "The quick brown fox jumps over the lazy dog"

@Composable
fun TypographyHeadersPreview() = AirtableTheme {
}

@Composable
fun TypographyTextsPreview() = AirtableTheme {
}

@Composable
internal fun DemoText(style: TextStyle) = Text(
    text = TEXT_TO_DISPLAY,
    style = style
)
