/*
 * Shows a list of named colors as a scrolling grid of labelled swatches on the theme's default
 * background. PreviewColorGrid lays out the grid and passes each name and color pair to
 * PreviewColorCell, which draws one bordered cell.
 */
package com.telsavik.airtable.common.ui.compose.theme.previews

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Composable
fun PreviewColorGrid(
    colors: List<Pair<String, Color>>,
) {
    // Adaptive columns fit as many cells of at least 100dp as the width allows, so a 350dp width
    // gives three columns of about 116dp each.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 100.dp),
        modifier = Modifier
            .background(color = AirtableTheme.colors.background.default)
    ) {
        // Cells are made by index, so list order sets grid order, and an empty list gives no
        // cells.
        items(colors.size) {
            val (colorName, color) = colors[it]
            PreviewColorCell(
                colorName,
                color,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}

@Composable
private fun PreviewColorCell(colorName: String, color: Color, modifier: Modifier = Modifier) {
    // The border wraps both label and swatch, so each cell's edge shows even when its color
    // matches the background.
    Column(modifier = modifier.border(1.dp, AirtableTheme.colors.border.default)) {
        // One line only, so a long name is cut and every cell keeps the same height.
        Text(
            text = colorName,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
        )
        // This 30dp strip, filled with the color, is the swatch itself.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .background(color = color),
        )
    }
}
