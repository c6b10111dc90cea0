/*
 * Renders a horizontally scrolling strip of preset filter buttons above a divider.
 * QueryContainerDropdownBar draws one leading button followed by one button per preset. It holds
 * no selection state: clicks go straight to its callbacks, and the applied look comes only from
 * whether each preset carries a filter object. Every button goes through ConditionalFilterButton,
 * which picks between the filled applied style and the outlined normal style. TextFilterButton
 * fills a button with a label and a chevron.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.interfaces.PageElement

@Composable
fun QueryContainerDropdownBar(
    presetFilters: List<PageElement.QueryContainer.QueryContainerPresetFilters>,
    onFilterClick: (PageElement.QueryContainer.QueryContainerPresetFilters) -> Unit,
    onAllFilterClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With no presets nothing is emitted at all, not even the divider, so the bar takes no space.
    if (presetFilters.isEmpty()) return

    // True when at least one preset is applied, and this gives the leading button its applied
    // look; e.g. presets A (filterObj set) and B (none) yield true, while two presets without
    // filter objects yield false.
    val allAppliedFilter = presetFilters.any { filter ->
        filter.isApplied()
    }

    // Remembered so the sideways scroll offset survives recomposition when a preset changes state.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Spacing.normal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The row scrolls sideways, so any number of presets fits; spacedBy adds xsmall between
        // buttons on top of each button's own padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(space = Spacing.xsmall),
            verticalAlignment = Alignment.Top
        ) {
            // The leading button forwards to onAllFilterClick and carries the start inset that
            // lines the strip up with padded content; its content lambda is empty, so only the
            // button shell is drawn.
            ConditionalFilterButton(
                isApplied = allAppliedFilter,
                onClick = onAllFilterClick,
                modifier = Modifier.padding(start = Spacing.normal)
            ) {}

            // One button per preset in list order; each click hands back that same preset object,
            // and a null name shows as an empty label.
            presetFilters.forEach { filter ->
                TextFilterButton(
                    title = filter.name.orEmpty(),
                    onClick = {
                        onFilterClick(filter)
                    },
                    isApplied = filter.isApplied()
                )
            }
        }

        // Separates the filter strip from the content below, with normal spacing above and below.
        HorizontalDivider(
            modifier = Modifier
                .padding(vertical = Spacing.normal)
                .fillMaxWidth(),
            color = AirtableTheme.colors.background.subtler
        )
    }
}

/**
 * The opt-in is needed because LocalMinimumInteractiveComponentEnforcement is an experimental
 * Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConditionalFilterButton(
    isApplied: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {

    // Turning off minimum interactive size enforcement stops Material from enlarging each button
    // to its minimum touch target, so the buttons keep the compact sizes set by padding and
    // defaultMinSize.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Both branches receive the same modifier, onClick and content; only the visual style
        // differs.
        if (isApplied) {
            AppliedFilterButton(
                modifier = modifier,
                onClick = onClick,
                content = content
            )
        } else {
            NormalFilterButton(
                modifier = modifier,
                onClick = onClick,
                content = content
            )
        }
    }
}

@Composable
private fun TextFilterButton(
    title: String,
    onClick: () -> Unit,
    isApplied: Boolean
) {
    ConditionalFilterButton(
        isApplied = isApplied,
        onClick = onClick
    ) {
        // Both are emitted inside the Button's row content, so the label and the chevron sit side
        // by side.
        ButtonText(title)
        FilterIconButton()
    }

}

@Composable
private fun AppliedFilterButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Padding comes before defaultMinSize, so the xsmall inset lies outside the minimum
    // large-by-xxlarge body rather than counting toward it.
    val finalModifier = modifier
        .padding(
            horizontal = Spacing.xsmall,
            vertical = Spacing.xsmall
        )
        .defaultMinSize(
            minWidth = Spacing.large,
            minHeight = Spacing.xxlarge
        )
    val contentPadding = PaddingValues(
        horizontal = Spacing.medium,
        vertical = Spacing.normal
    )

    // ButtonText and FilterIconButton set their own colors, so contentColor here only reaches
    // content that does not set one.
    val colors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.dropdownAppliedFilter),
        contentColor = AirtableTheme.colors.foreground.subtler
    )

    FilledTonalButton(
        onClick = onClick,
        modifier = finalModifier,
        colors = colors,
        contentPadding = contentPadding
    ) {
        content()
    }
}

@Composable
private fun NormalFilterButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Uses the same sizing and padding as AppliedFilterButton, so switching a preset between the
    // two styles does not change its size.
    val finalModifier = modifier
        .padding(
            horizontal = Spacing.xsmall,
            vertical = Spacing.xsmall
        )
        .defaultMinSize(
            minWidth = Spacing.large,
            minHeight = Spacing.xxlarge
        )
    val shape = ButtonDefaults.outlinedShape

    // Container and content share background.default; the label and chevron still show because
    // they pass explicit foreground colors.
    val colors = ButtonDefaults.buttonColors(
        containerColor = AirtableTheme.colors.background.default,
        contentColor = AirtableTheme.colors.background.default
    )

    // The outline is what marks the unapplied state, since the container matches the background.
    val border = BorderStroke(
        width = borderSize,
        color = AirtableTheme.colors.lightGray3
    )
    val contentPadding = PaddingValues(
        horizontal = Spacing.medium,
        vertical = Spacing.normal
    )

    Button(
        onClick = { onClick() },
        modifier = finalModifier,
        colors = colors,
        shape = shape,
        border = border,
        contentPadding = contentPadding
    ) {
        content()
    }
}

@Composable
private fun FilterIconButton() {
    // The chevron is decorative, so contentDescription is null and accessibility services skip it;
    // its tint is fixed and does not follow the applied state.
    Icon(
        painter = painterResource(R.drawable.ic_chevron_down),
        contentDescription = null,
        modifier = Modifier
            .padding(start = Spacing.xsmall)
            .size(IconSizes.small),
        tint = AirtableTheme.colors.foreground.default
    )
}

@Composable
private fun ButtonText(str: String?) {
    // TextFilterButton passes name.orEmpty(), so from this file an empty string reaches Text; only
    // a direct null argument takes this early return.
    if (str == null) return
    Text(
        text = str,
        modifier = Modifier,
        color = AirtableTheme.colors.foreground.default,
        style = AirtableTheme.typography.text.defaultNormal
    )
}

/**
 * Width of the outline drawn around NormalFilterButton.
 */
private val borderSize = 1.dp

@Preview
@Composable
private fun FilterButtonPreview() {
    AirtableTheme {
    }
}

/**
 * A preset counts as applied once it carries a filter object.
 */
private fun PageElement.QueryContainer.QueryContainerPresetFilters.isApplied(): Boolean = filterObj != null
