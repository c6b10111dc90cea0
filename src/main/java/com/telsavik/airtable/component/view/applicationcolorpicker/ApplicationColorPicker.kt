/*
 * Draws a color picker from a view model's state. Each palette becomes an optional label above a
 * grid of square tiles, COLUMN_COUNT per row, and tapping a tile reports its color definition to
 * the view model. State flows one way: ApplicationColorPicker collects viewState and passes the
 * selected definition down through ColorPaletteView and TileGrid. Each ColorTile checks it by
 * equality to decide whether to show an animated checkmark. The picker holds no selection of its
 * own, so the checked tile changes only after the view model emits new state, while the two
 * previews drive tiles from locally remembered state instead.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.testdata.BooleanPreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.ext.applicationColorValue
import com.telsavik.airtable.common.ui.ext.overlayColorValue
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition

@Composable
fun ApplicationColorPicker(
    model: ApplicationColorPickerViewModel = scopedViewModel(),
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below started, and every emitted state recomposes
    // the whole picker.
    val state by model.viewState.collectAsStateWithLifecycle()
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Spacing.large),
    ) {
        // Palettes stack in list order with Spacing.large between them; a null selectedColor
        // simply leaves every tile unchecked.
        state.colorPalettes.forEach { palette ->
            ColorPaletteView(
                palette = palette,
                selectedColorDefinition = state.selectedColor,
                onSelectColor = model::onColorSelected,
            )
        }
    }
}

@Composable
private fun ColorPaletteView(
    palette: ColorPalette,
    selectedColorDefinition: ApplicationColorDefinition?,
    onSelectColor: (ApplicationColorDefinition) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label appears only when the palette has a name; with a null name the grid starts at
        // the top with no extra padding.
        palette.name?.toStringValue()?.let {
            Text(
                modifier = Modifier.padding(bottom = Spacing.normal),
                text = it,
                color = AirtableTheme.colors.quiet,
                style = AirtableTheme.typography.text.smallNormal,
            )
        }

        TileGrid(
            palette = palette,
            selectedColorDefinition = selectedColorDefinition,
            onColorSelected = onSelectColor,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun TileGrid(
    palette: ColorPalette,
    selectedColorDefinition: ApplicationColorDefinition?,
    onColorSelected: (ApplicationColorDefinition) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.normal),
        horizontalAlignment = Alignment.Start,
    ) {
        // Enough rows to hold every color, COLUMN_COUNT per row
        val totalRows: Int = ((palette.colors.size + COLUMN_COUNT - 1) / COLUMN_COUNT)
        // Ceiling division: 23 colors gives (23 + 9) / 10 = 3 rows, and an empty palette gives 0
        // rows, so nothing is drawn.
        for (row in 0 until totalRows) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
                verticalAlignment = Alignment.Top
            ) {
                // Despite its name, column is a flat index into palette.colors, so row 2 covers
                // indices 20 through 29.
                for (column in row * COLUMN_COUNT until row * COLUMN_COUNT + COLUMN_COUNT) {
                    // Slots past the last color still get a weight-1 Spacer, so a partial last row
                    // keeps tiles the same width as full rows; with 23 colors, row 2 holds 3 tiles
                    // and 7 spacers.
                    if (column <= palette.colors.lastIndex) {
                        val colorTile = palette.colors[column]
                        ColorTile(
                            colorDefinition = colorTile,
                            isSelected = colorTile == selectedColorDefinition,
                            onSelect = onColorSelected,
                            modifier = Modifier.weight(1f)
                        )
                    } else {
                        Spacer(
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ColorTile(
    colorDefinition: ApplicationColorDefinition,
    isSelected: Boolean,
    onSelect: (ApplicationColorDefinition) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tile's fill comes from the definition itself, while the border below uses the theme's
    // default border color for every tile.
    val colorValue = colorDefinition.applicationColorValue.composeColor
    val colorTileShape = RoundedCornerShape(CornerRadii.large)
    // Clipping comes before clickable and background in the chain, so both the press feedback and
    // the fill are confined to the rounded shape. BoxWithConstraints exposes the tile's measured
    // size for the checkmark.
    BoxWithConstraints(
        modifier = modifier
            .aspectRatio(1f)
            .clip(colorTileShape)
            .clickable {
                onSelect(colorDefinition)
            }
            .background(
                color = colorValue,
            )
            .border(
                width = 1.dp,
                color = AirtableTheme.colors.border.default,
                shape = colorTileShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Toggling selection grows the checkmark out of the center and shrinks it back into the
        // center, rather than switching it instantly.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.Center),
            visible = isSelected,
            enter = expandIn(
                expandFrom = Alignment.Center,
            ),
            exit = shrinkOut(
                shrinkTowards = Alignment.Center,
            ),
        ) {
            // The icon scales with the tile: a 40dp tile gets a 30dp checkmark, and min keeps it
            // inside even if constraints are not square.
            val size = min(maxWidth, maxHeight) * CHECKMARK_RELATIVE_SIZE
            // With a null content description the checkmark is not announced on its own. Its tint
            // follows each definition's overlay color rather than one fixed theme color.
            Icon(
                modifier = Modifier.size(size),
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                tint = colorDefinition.overlayColorValue.composeColor,
            )
        }
    }
}

@Preview
@Composable
private fun ColorTilePreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isSelected: Boolean,
) {
    // The provider supplies the starting state, and tapping the preview flips it, so both
    // directions of the animation can be tried.
    val isSelectedState = remember {
        mutableStateOf(isSelected)
    }
    ColorTile(
        colorDefinition = ApplicationColor.RED,
        isSelected = isSelectedState.value,
        onSelect = { isSelectedState.value = !isSelectedState.value },
        modifier = Modifier.size(48.dp)
    )
}

@Preview
@Composable
private fun ColorPalettePreview() {
    val selectedColorState = remember {
        // The explicit type argument lets the selection lambda below store any
        // ApplicationColorDefinition the grid reports.
        mutableStateOf<ApplicationColorDefinition>(ApplicationColor.BLUE_DUSTY)
    }
    // Concatenating three color lists gives a palette long enough to span several rows, exercising
    // the spacer padding in the last row.
    ColorPaletteView(
        palette = ColorPalette(
            name = DisplayableStringResource.WithAndroidResId(
                R.string.application_color
            ),
            colors = ApplicationColor.LIGHT_APP_COLORS +
                    ApplicationColor.DEFAULT_APP_COLORS +
                    ApplicationColor.DUSTY_APP_COLORS
        ),
        selectedColorDefinition = selectedColorState.value,
        onSelectColor = { selectedColorState.value = it }
    )
}

/**
 * Fraction of the tile's smaller side used for the checkmark.
 */
private const val CHECKMARK_RELATIVE_SIZE: Float = 0.75f
/**
 * Changing this alters both the row count and the index range each row covers.
 */
private const val COLUMN_COUNT: Int = 10
