package com.telsavik.airtable.common.ui.compose.component.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * The ribbon is 24dp tall and 5dp wide; the 4dp corner radius rounds almost the full width at each
 * end.
 */
private val RowColorIndicatorHeight = 24.dp
private val RowColorIndicatorThickness = 5.dp
private val RowColorIndicatorShape = RoundedCornerShape(4.dp)

/**
 * A rounded vertical ribbon showing the row color.
 *
 * @param color - The [Color] of the ribbon
 * @param modifier - A [Modifier]
 */
@Composable
public fun RowColorIndicator(
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Height is applied before clip so the rounded 4dp corners are cut from the fixed 24dp bar.
    val initialModifier = modifier
        .height(RowColorIndicatorHeight)
        .clip(RowColorIndicatorShape)

    // Use a VerticalDivider to get a "ribbon" look without having to specify width.
    VerticalDivider(
        modifier = initialModifier,
        thickness = RowColorIndicatorThickness,
        color = color,
    )
}

@Composable
@AirtableComposablePreview
private fun PreviewIndicator() {
    // The 56dp box with top-start alignment shows the ribbon's fixed height against a taller
    // container.
    Box(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        RowColorIndicator(
            color = AirtableTheme.colors.blueExtended.normal,
        )
    }
}
