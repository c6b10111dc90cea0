/*
 * Builds a bottom sheet of menu options, each drawn as a full-width tappable row with an icon and
 * a one-line label. MenuOptionsBottomSheet wraps MenuOptionsList in BottomSheetContainer, and the
 * list turns each option's config into a private row composable, passing its onClick through
 * unchanged. The previews render the sheet and single rows with sample data inside AirtableTheme,
 * which supplies the colors and typography the rows read.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.MenuRowSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
fun MenuOptionsBottomSheet(
    options: List<BottomSheetMenuOption>,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to the container, not to the list, so the list always gets its
    // own default modifier.
    BottomSheetContainer(
        modifier = modifier,
    ) {
        MenuOptionsList(
            options,
        )
    }
}

@Composable
fun MenuOptionsList(
    options: List<BottomSheetMenuOption>,
    modifier: Modifier = Modifier,
) {
    // verticalScroll lets a long option list scroll inside the sheet, and rememberScrollState
    // keeps the position across recompositions. Because padding comes after verticalScroll, the
    // vertical padding sits inside the scrolled content and scrolls with it.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows appear in list order. An empty list still draws a column that holds only the
        // vertical padding.
        options.forEach { option ->
            MenuOptionItem(
                title = option.config.title,
                icon = option.config.icon,
                tint = option.config.tint,
                onClick = option.onClick,
            )
        }
    }
}

@Composable
@Preview
private fun PreviewMenuOptionsBottomSheet() {
    AirtableTheme {
        MenuOptionsBottomSheet(
            options = listOf(
                BottomSheetMenuOption(
                    config = BottomSheetMenuOptionConfig("Edit row", R.drawable.ic_airtable_circle, AirtableTheme.colors.foreground.default),
                    onClick = {},
                ),
                BottomSheetMenuOption(
                    config = BottomSheetMenuOptionConfig("Row link", R.drawable.ic_airtable_circle, AirtableTheme.colors.foreground.default),
                    onClick = {},
                ),
            ),
        )
    }
}

/**
 * A single tint colors both the icon and the title. The quiet default applies only when the caller
 * leaves tint out, as in PreviewMenuOptionItem, because MenuOptionsList always passes the option's
 * own tint.
 */
@Composable
private fun MenuOptionItem(
    title: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    tint: Color = AirtableTheme.colors.quiet,
    onClick: () -> Unit,
) {
    // clickable comes after fillMaxWidth and height, so the whole fixed-height, full-width row is
    // the touch target, including the leading spacer.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(MenuRowSizes.defaultRowHeight)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Spacer(
            modifier = Modifier.width(Spacing.large),
        )
        // The icon has no content description, so accessibility services announce only the title
        // text.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(MenuRowSizes.defaultRowIconSize),
            tint = tint,
        )
        Spacer(
            modifier = Modifier.width(Spacing.normal),
        )
        // maxLines = 1 cuts long titles to one line instead of letting them grow taller than the
        // fixed row height.
        Text(
            text = title,
            modifier = Modifier.padding(vertical = Spacing.medium),
            color = tint,
            maxLines = 1,
            style = AirtableTheme.typography.text.defaultNormal,
        )
    }
}

@Preview
@Composable
private fun PreviewMenuOptionItem() {
    AirtableTheme {
        MenuOptionItem(
            title = "First Row Item",
            icon = R.drawable.ic_airtable_circle,
            onClick = { },
        )
    }
}

@Composable
@Preview
private fun PreviewTintedMenuOptionItem() {
    AirtableTheme {
        // This preview overrides the default tint, so both the icon and the text take the red
        // color.
        MenuOptionItem(
            title = "Tinted Row Item",
            icon = R.drawable.ic_airtable_circle,
            tint = AirtableTheme.colors.redExtended.normal,
            onClick = { },
        )
    }
}
