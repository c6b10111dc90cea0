/*
 * Draws one select option as a fully rounded pill with single-line text. SelectItemPill turns a
 * SelectItemColor into concrete background and text colors for the current light or dark system
 * theme. It then passes those plain Color values to SelectItemPillContent, which only lays out the
 * background and text.
 */
package com.telsavik.airtable.common.ui.compose.component.select

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.utils.applyDarkModeAlphaIfDarkMode
import com.telsavik.airtable.common.ui.utils.textOverlayColor
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.api.getMediumColor

@Composable
fun SelectItemPill(
    text: String,
    selectItemColor: SelectItemColor,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(Spacing.medium, Spacing.xsmall),
) {
    val isDarkMode = isSystemInDarkTheme()
    // In dark mode the text takes the background resource of the medium variant of the same item
    // color. In light mode it takes the color that textOverlayColor picks for this item's
    // background resource.
    val textColor =
        if (isDarkMode) {
            selectItemColor.getMediumColor().backgroundColorRes
        } else {
            selectItemColor.backgroundColorRes.textOverlayColor()
        }

    // The background is adjusted by applyDarkModeAlphaIfDarkMode using the same system theme flag
    // as isDarkMode.
    val color = colorResource(selectItemColor.backgroundColorRes).applyDarkModeAlphaIfDarkMode(isSystemInDarkTheme())
    SelectItemPillContent(
        text = text,
        backgroundColor = color,
        textColor = colorResource(textColor),
        modifier = modifier,
        values = values,
    )
}

@Composable
private fun SelectItemPillContent(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(Spacing.medium, Spacing.xsmall),
) {
    // CircleShape on the Box rounds both ends fully. The padding sits on the Text inside it, so
    // the colored area includes that padding.
    Box(
        modifier = modifier
            .background(backgroundColor, CircleShape),
    ) {
        // If the incoming modifier limits the width, maxLines = 1 with Ellipsis cuts a long label
        // to one line ending in an ellipsis.
        Text(
            text = text,
            modifier = Modifier.padding(values),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AirtableTheme.typography.text.defaultNormal,
        )
    }
}

/**
 * Wraps a gray sample pill in AirtableTheme so the typography that SelectItemPillContent reads is
 * provided.
 */
@Composable
private fun SelectItemPillPreview() {
    AirtableTheme {
        SelectItemPill(
            text = "Item 1",
            selectItemColor = SelectItemColor.GRAY,
        )
    }
}
