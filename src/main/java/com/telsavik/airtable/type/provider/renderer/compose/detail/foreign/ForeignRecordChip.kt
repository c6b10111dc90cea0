package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.utils.applyDarkModeAlphaIfDarkMode

/**
 * Background color for foreign-key record chips. Dark-mode alpha is applied via
 * [applyDarkModeAlphaIfDarkMode] inside the composable body.
 */
private val ForeignKeyBlue = Color(0xFFE9EEF9)

/**
 * Pill shape of the chip.
 */
private val ChipShape = RoundedCornerShape(CornerRadii.small)

/**
 * A small colored pill that represents a linked foreign record.
 *
 * When [text] is null or empty, the chip renders [getEmptyStringFallback] in the
 * subtler foreground color instead of a blank pill.
 *
 * The fallback text is a [Composable] lambda resolved only when [text] is null or empty.
 *
 * @param modifier The Jetpack Compose modifier to be applied to the chip
 * @param text The text to display inside the chip; a null or empty value renders the empty fallback
 * @param getEmptyStringFallback Composable lambda producing the string to render when [text] is null or empty
 */
@Composable
fun ForeignRecordChip(
    modifier: Modifier,
    text: String?,
    getEmptyStringFallback: @Composable () -> String,
) {
    // The alpha is chosen from the system theme at composition time, so the chip recomposes with a
    // different background when the theme changes.
    val backgroundColor = ForeignKeyBlue.applyDarkModeAlphaIfDarkMode(isSystemInDarkTheme())
    // Background and clip are applied before the caller's modifier, so caller padding lands inside
    // the pill and the text sits within the colored shape.
    val rowModifier = Modifier
        .background(color = backgroundColor, shape = ChipShape)
        .clip(shape = ChipShape)
        .then(modifier)
    // The same null-or-empty test drives both the text and the color, so fallback text always
    // shows in the subtler color.
    Text(
        text = if (text.isNullOrEmpty()) getEmptyStringFallback() else text,
        modifier = rowModifier,
        color = if (text.isNullOrEmpty()) {
            // Subtler color marks the fallback as a placeholder rather than a record name.
            AirtableTheme.colors.foreground.subtler
        } else {
            // Real record names use the default foreground color.
            AirtableTheme.colors.foreground.default
        },
        softWrap = false,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Renders in both light and dark modes, which exercises the dark-mode alpha path.
 */
@PreviewLightDark
@Composable
private fun ForeignRecordChipPreview() {
    // The theme wrapper is needed because the chip reads its colors from the theme.
    AirtableTheme {
        // The chip sits inside a Row to preview it in a typical horizontal list layout.
        Row {
            // A non-empty name is passed, so the preview shows the default color and not the
            // fallback.
            ForeignRecordChip(
                modifier = Modifier,
                text = "Foreign Record Name",
                getEmptyStringFallback = { "No value" },
            )
        }
    }
}
