/*
 * Shows the selected options of a multi-select field as a wrapping row of colored pills, followed
 * by a plus icon when the field is editable. The first overload resolves ids against the choice
 * map and picks a color for each. It then passes the resolved pairs to the second overload, which
 * only does layout. The previews cover empty, unknown-color and full-color cases using one shared
 * sample list.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastMap

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.select.SelectItemPill
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.model.lib.api.SelectItemColor

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun MultiSelectComposeDetailView(
    isFieldEditable: Boolean,
    selectIds: List<String>,
    selectChoicesById: Map<String, SelectChoice>,
    useUnknownColor: Boolean,
    modifier: Modifier = Modifier,
) {
    // Remembered on all three inputs, so the lookup and color parsing rerun only when one of them
    // changes.
    val selectedChoiceWithColors = remember(selectIds, selectChoicesById, useUnknownColor) {
        // mapNotNull drops ids missing from the map and keeps selectIds order; for example ["2",
        // "99", "1"] yields Choice 2 then Choice 1, and a repeated id yields a repeated pill. When
        // useUnknownColor is true, every pill gets UNKNOWN instead of its own color string.
        selectIds.mapNotNull { selectId ->
            selectChoicesById[selectId]?.let { it to
                    (if (useUnknownColor) SelectItemColor.UNKNOWN else SelectItemColor.fromString(it.color))
            }
        }
    }
    MultiSelectComposeDetailView(
        isFieldEditable = isFieldEditable,
        selectedChoiceWithColors = selectedChoiceWithColors,
        modifier = modifier,
    )
}

/**
 * This overload takes pairs that are already resolved, so callers that have the colors can skip
 * the map lookup. Items are spaced by Spacing.normal within a line and by Spacing.xsmall between
 * wrapped lines.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun MultiSelectComposeDetailView(
    isFieldEditable: Boolean,
    selectedChoiceWithColors: List<Pair<SelectChoice, SelectItemColor>>,
    modifier: Modifier = Modifier,
) = FlowRow(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
    verticalArrangement = Arrangement.spacedBy(Spacing.xsmall, Alignment.CenterVertically),
) {
    // Pills follow list order; an empty list leaves only the plus icon, or nothing when the field
    // is not editable.
    for ((choice, color) in selectedChoiceWithColors) {
        SelectItemPill(
            text = choice.name,
            selectItemColor = color,
        )
    }
    if (isFieldEditable) {
        // The icon has no content description and no click handler here. The background comes
        // before size in the chain, so it fills the whole AddIconSize box, while the later padding
        // shrinks only the glyph, to 24dp minus twice Spacing.xsmall.
        Icon(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = null,
            tint = AirtableTheme.colors.foreground.default,
            modifier = Modifier
                .background(
                    color = AirtableTheme.colors.background.subtle,
                    shape = RoundedCornerShape(CornerRadii.small),
                )
                .size(AddIconSize)
                .padding(Spacing.xsmall),
        )
    }
}

/**
 * Outer size of the add icon, including its background and inner padding.
 */
private val AddIconSize = 24.dp

/**
 * Twelve sample choices with ids "1" to "12", each carrying a different color string, used by all
 * previews below.
 */
internal val PreviewSelectChoices = listOf(
    SelectChoice("1", "Choice 1", "blueDark"),
    SelectChoice("2", "Choice 2", "cyanDarker"),
    SelectChoice("3", "Choice 3", "tealMedium"),
    SelectChoice("4", "Choice 4", "green"),
    SelectChoice("5", "Choice 5", "yellowDark"),
    SelectChoice("6", "Choice 6", "orangeDarker"),
    SelectChoice("7", "Choice 7", "redMedium"),
    SelectChoice("8", "Choice 8", "pink"),
    SelectChoice("9", "Choice 9", "purpleDark"),
    SelectChoice("10", "Choice 10", "greyDarker"),
    SelectChoice("11", "Choice 11", "grayMedium"),
    SelectChoice("12", "Choice 12", "gray"),
)

/**
 * No ids and not editable, so the FlowRow renders with no children.
 */
@Preview
@Composable
private fun PreviewUneditableEmpty() {
    AirtableTheme {
        MultiSelectComposeDetailView(
            isFieldEditable = false,
            selectIds = emptyList(),
            selectChoicesById = PreviewSelectChoices.associateBy { it.id },
            useUnknownColor = false,
        )
    }
}

/**
 * No ids but editable, so only the plus icon appears.
 */
@Preview
@Composable
private fun PreviewEditableEmpty() {
    AirtableTheme {
        MultiSelectComposeDetailView(
            isFieldEditable = true,
            selectIds = emptyList(),
            selectChoicesById = PreviewSelectChoices.associateBy { it.id },
            useUnknownColor = false,
        )
    }
}

/**
 * The first six choices, all drawn with the UNKNOWN color.
 */
@Preview
@Composable
private fun PreviewUnknownColor() {
    AirtableTheme {
        MultiSelectComposeDetailView(
            isFieldEditable = true,
            selectIds = PreviewSelectChoices.fastMap { it.id }.subList(0, 6),
            selectChoicesById = PreviewSelectChoices.associateBy { it.id },
            useUnknownColor = true,
        )
    }
}

/**
 * All twelve choices, each parsed from its own color string.
 */
@Preview
@Composable
private fun PreviewColors() {
    AirtableTheme {
        MultiSelectComposeDetailView(
            isFieldEditable = true,
            selectIds = PreviewSelectChoices.fastMap { it.id },
            selectChoicesById = PreviewSelectChoices.associateBy { it.id },
            useUnknownColor = false,
        )
    }
}
