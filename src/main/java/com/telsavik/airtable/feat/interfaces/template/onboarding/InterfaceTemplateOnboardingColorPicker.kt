/*
 * Shows a fixed grid of the default app colors so the user can pick one, then a next button below
 * it. ColorPicker owns the layout and pushes the current selection into the grid; each cell
 * reports a tap through onColorPicked and draws a check mark when its color is the selected one.
 * The selection itself lives with the caller, which must pass the picked color back in as
 * currentlySelectedColor for the check mark to move.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.component.appbar.appBarColors
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.utils.toComposeColor
import com.telsavik.airtable.model.lib.api.ApplicationColor

/**
 * Grid shape: 5 columns by 2 rows gives 10 cells, so default colors past the tenth are never
 * shown.
 */
private const val COLUMN_COUNT = 5
private const val ROW_COUNT = 2

@Composable
fun ColorPicker(
    colorPickerRowHeight: Dp,
    currentlySelectedColor: ApplicationColor,
    onColorPicked: (ApplicationColor) -> Unit,
    onNext: () -> Unit,
) {
    // Fall back to a random default color when the current one is not offered in the picker.
    LaunchedEffect(currentlySelectedColor) {
        // The effect is keyed on the selection, so it runs again whenever the caller passes in a
        // new color; a randomly chosen default is in the list, so that second run makes no further
        // call.
        if (currentlySelectedColor !in ApplicationColor.DEFAULT_APP_COLORS) {
            onColorPicked(ApplicationColor.DEFAULT_APP_COLORS.random())
        }
    }
    // The column gets the caller's fixed height; the grid takes whatever the next button and
    // spacing leave over through its weight.
    Column(
        Modifier
            .height(colorPickerRowHeight),
        verticalArrangement = Arrangement.spacedBy(Spacing.normal, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        ColorsPage(
            currentlySelectedColor = currentlySelectedColor,
            onColorPicked = onColorPicked,
            modifier = Modifier
                .weight(1f),
        )
        InterfaceTemplateOnboardingPickerNextButton(
            onNext,
        )
    }
}

@Composable
private fun ColorsPage(
    currentlySelectedColor: ApplicationColor,
    onColorPicked: (ApplicationColor) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ApplicationColor.DEFAULT_APP_COLORS
    // IntrinsicSize.Min together with the rows' weight splits the available height evenly between
    // the rows.
    Column(
        modifier
            .height(IntrinsicSize.Min)
            .padding(horizontal = Spacing.large, vertical = Spacing.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Row-major order maps each cell to one list index, for example row 1, column 2 gives 1 *
        // 5 + 2 = 7.
        repeat(ROW_COUNT) { rowNumber ->
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                repeat(COLUMN_COUNT) { colNumber ->
                    val index = rowNumber * COLUMN_COUNT + colNumber
                    // getOrNull leaves a cell empty instead of throwing when the list has fewer
                    // colors than cells.
                    val color = colors.getOrNull(index)
                    // Weight plus a 1:1 aspect ratio makes every cell a square one fifth of the
                    // row width, and empty cells keep their space so the columns stay aligned.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (color != null) {
                            PickColorButton(
                                color = color,
                                currentlySelectedColor = currentlySelectedColor,
                                onColorPicked = onColorPicked,
                                modifier = Modifier
                                    .matchParentSize(),
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun PickColorButton(
    color: ApplicationColor,
    currentlySelectedColor: ApplicationColor,
    onColorPicked: (ApplicationColor) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding insets the circle inside its square cell, which leaves gaps between neighbouring
    // swatches.
    IconButton(
        onClick = { onColorPicked(color) },
        modifier = modifier.padding(Spacing.normal)
    ) {
        // The swatch uses the app bar colors for this color, so the circle fill and the check mark
        // tint match how that color looks in the app bar.
        val colorDefinition = color.appBarColors()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorDefinition.backgroundColor.toComposeColor(),
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Only the cell whose color equals the current selection gets the check mark; all
            // other cells show only the plain circle.
            if (color == currentlySelectedColor) {
                Icon(
                    painter = painterResource(R.drawable.ic_check_bold),
                    contentDescription = stringResource(R.string.content_description_checked),
                    tint = colorDefinition.contentColor.toComposeColor(),
                    modifier = Modifier.size(IconSizes.medium),
                )
            }
        }
    }
}

@Composable
@Preview
private fun PreviewPickColorButton() {
    AirtableTheme {
        // The selection comes from the last default color, so this preview shows a check mark only
        // when that entry is BLUE.
        PickColorButton(
            color = ApplicationColor.BLUE,
            currentlySelectedColor = ApplicationColor.DEFAULT_APP_COLORS.last(),
            onColorPicked = {},
        )
    }
}

@Composable
@Preview
private fun PreviewPickColorButtonChecked() {
    AirtableTheme {
        // Selection equals the button's own color, so this preview always shows the checked state.
        PickColorButton(
            color = ApplicationColor.BLUE,
            currentlySelectedColor = ApplicationColor.BLUE,
            onColorPicked = {},
        )
    }
}

@Composable
@Preview
private fun PreviewColorPicker() {
    AirtableTheme {
        // BLUE is passed as the selection, so if it is not among the defaults, the effect replaces
        // it with a random default color.
        ColorPicker(
            300.dp,
            ApplicationColor.BLUE,
            {},
            {}
        )
    }
}
