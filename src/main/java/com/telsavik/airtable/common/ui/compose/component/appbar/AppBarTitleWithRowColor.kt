package com.telsavik.airtable.common.ui.compose.component.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * Compose wrapper of [AppBarTitleText] which displays the app bar title with a vertical ribbon in
 * the row color if available.
 *
 * @param titleText - The row title text
 * @param color - The row color, or null if no row is being displayed
 * @param modifier - A [Modifier]
 * @param alpha - The alpha of this AppBarTitleWithRowColor
 */
@Composable
public fun AppBarTitleWithRowColor(
    titleText: String,
    color: Color?,
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
) {
    // The caller's modifier, full width and alpha go on whichever node is outermost, so both
    // branches size and fade the same way.
    val initialModifier = modifier
        .fillMaxWidth()
        .alpha(alpha)

    // With no row color the ribbon and its padding are dropped and the title sits at the start
    // edge.
    if (color != null) {
        Row(
            modifier = initialModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Centered against the title rather than top-aligned like the rest of the row, so the
            // 24dp ribbon lines up with the text.
            RowColorIndicator(
                color = color,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = Spacing.normal),
            )

            // The plain modifier here keeps the outer alpha from being applied twice.
            AppBarTitleText(
                titleText = titleText,
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
    } else {
        AppBarTitleText(
            titleText = titleText,
            modifier = initialModifier,
        )
    }
}

@AirtableComposablePreview(showBackground = true, backgroundColor = 0xFF1D1D1D)
@Composable
public fun PreviewAppBarTitleWithRowColor() {
    AirtableTheme {
        AppBarTitleWithRowColor(
            titleText = "Row title text",
            color = AirtableTheme.colors.blueExtended.normal,
        )
    }
}
