package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.common.ui.compose.component.select.SelectItemPill
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.model.lib.api.SelectItemColor

import io.sentry.compose.SentryModifier.sentryTag

/**
 * View for showing a SingleSelect choice when it's in a detail position.
 * [selectedChoiceText] is the thing to actually display to the end user.
 *
 * [selectedChoiceColor] is the color of the choice pill.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SingleSelectDetailView(
    selectedChoiceText: String?,
    selectedChoiceColor: SelectItemColor,
    modifier: Modifier = Modifier,
) {
    // The tag comes first so that a caller's modifier is chained after it and cannot replace it.
    FlowRow(
        modifier = Modifier.sentryTag("SingleSelectDetailView").then(modifier),
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
        verticalArrangement = Arrangement.spacedBy(Spacing.xsmall, Alignment.CenterVertically),
    ) {
        // A null text leaves the FlowRow empty rather than drawing a blank pill. An empty string
        // still draws a pill.
        selectedChoiceText?.let { choiceText ->
            SelectItemPill(
                text = choiceText,
                selectItemColor = selectedChoiceColor,
            )
        }
    }
}

/**
 * View for showing a SingleSelect choice from a map of choices, when it's in a detail position.
 *
 * [selectedChoiceId] is the selected ID in the column to look up.
 *
 * [selectChoicesById] is the mapping of ID to SelectChoice to use for display.
 *
 * If [useUnknownColor] is true, we ignore the color in the SelectChoice.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SingleSelectDetailView(
    selectedChoiceId: String?,
    selectChoicesById: Map<String, SelectChoice>,
    useUnknownColor: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Keyed on both the ID and the map, so a changed map with the same ID is looked up again. A
    // null ID or an ID missing from the map both give a null choice.
    val selectedChoice = remember(selectedChoiceId, selectChoicesById) {
        selectedChoiceId?.let { selectChoicesById[it] }
    }
    // A missing choice falls back to UNKNOWN, so the color is never derived from a null choice.
    // useUnknownColor wins even when the choice exists.
    val selectedChoiceColor = remember(selectedChoice, useUnknownColor) {
        if (useUnknownColor || selectedChoice == null) SelectItemColor.UNKNOWN else SelectItemColor.fromString(selectedChoice.color)
    }
    // The overload below adds its own sentryTag before the caller's modifier, so this path carries
    // the tag twice.
    SingleSelectDetailView(
        selectedChoiceText = selectedChoice?.name,
        selectedChoiceColor = selectedChoiceColor,
        modifier = Modifier.sentryTag("SingleSelectDetailView").then(modifier),
    )
}

@Preview()
@Composable
private fun PreviewEmpty() {
    // Previews need the theme wrapper because the pill and Spacing read their values from it.
    AirtableTheme {
        SingleSelectDetailView(
            selectedChoiceText = "",
            selectedChoiceColor = SelectItemColor.BLUE_DARK,
        )
    }
}

@Preview()
@Composable
private fun PreviewUnknownColor() {
    AirtableTheme {
        SingleSelectDetailView(
            selectedChoiceText = "My thign",
            selectedChoiceColor = SelectItemColor.UNKNOWN,
        )
    }
}

/**
 * Picks the choice with ID "6" from the shared list to check that a stored color string maps to a
 * pill color.
 */
@Preview()
@Composable
private fun PreviewColors() {
    AirtableTheme {
        SingleSelectDetailView(
            selectedChoiceId = "6",
            selectChoicesById = PreviewSelectChoices.associateBy { it.id },
            useUnknownColor = false,
        )
    }
}
