/*
 * Resolves the title, description, background, border and bookmark button colors of a bookmark
 * grid page element from an application color definition. The public entry point picks one of two
 * variants. The tinted variant fills the card with a light shade of the color and derives the
 * title and button colors from it, with separate branches for dark and light system themes. The
 * plain variant keeps a transparent background with the default border and paints the button in
 * the raw color with its overlay color. Every function here is @Composable, so all must run during
 * composition.
 */
package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.utils.getDark1Equivalent
import com.telsavik.airtable.common.ui.compose.utils.getLight1Equivalent
import com.telsavik.airtable.common.ui.compose.utils.getLight3Equivalent
import com.telsavik.airtable.common.ui.ext.ApplicationColorOverlay
import com.telsavik.airtable.common.ui.ext.applicationColorValue
import com.telsavik.airtable.common.ui.ext.overlayColorValue
import com.telsavik.airtable.common.ui.ext.overlayType
import com.telsavik.airtable.common.ui.utils.applyDarkModeAlphaIfDarkMode
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.EnterpriseColor

/**
 * borderColor is transparent in the tinted variant and the theme's default border in the plain
 * one; description always uses the subtle foreground.
 */
data class BookmarkGridPageElementColors(
    val titleColor: Color,
    val descriptionColor: Color,
    val backgroundColor: Color,
    val buttonColors: BookmarkButtonColors,
    val borderColor: Color,
)

@Composable
fun getBookmarkGridPageElementColors(
    isBookmarkColorEnabled: Boolean,
    applicationColor: ApplicationColorDefinition,
) = if (isBookmarkColorEnabled) {
    getColorsWithBookmarkColorEnabled(applicationColor)
} else {
    getColorsWithBookmarkColorDisabled(applicationColor)
}

@Composable
private fun getColorsWithBookmarkColorEnabled(
    definition: ApplicationColorDefinition,
): BookmarkGridPageElementColors {
    // The background is the light-3 shade, with the dark-mode alpha applied only when the system
    // is in dark theme.
    return BookmarkGridPageElementColors(
        titleColor = getTitleColorWithBookmarkColorEnabled(definition),
        descriptionColor = AirtableTheme.colors.foreground.subtle,
        backgroundColor = definition.getLight3Equivalent().applyDarkModeAlphaIfDarkMode(isSystemInDarkTheme()),
        buttonColors = getButtonColorWithBookmarkColorEnabled(definition),
        borderColor = AirtableTheme.colors.transparent,
    )
}

@Composable
private fun getColorsWithBookmarkColorDisabled(
    definition: ApplicationColorDefinition,
): BookmarkGridPageElementColors = BookmarkGridPageElementColors(
    titleColor = AirtableTheme.colors.foreground.default,
    descriptionColor = AirtableTheme.colors.foreground.subtle,
    backgroundColor = AirtableTheme.colors.transparent,
    buttonColors = BookmarkButtonColors(
        backgroundColor = definition.applicationColorValue.composeColor,
        iconColor = definition.overlayColorValue.composeColor,
    ),
    borderColor = AirtableTheme.colors.border.default,
)

@Composable
private fun getTitleColorWithBookmarkColorEnabled(definition: ApplicationColorDefinition): Color {
    return if (isSystemInDarkTheme()) {
        // In dark theme the light-1 shade is blended onto the lighten1 neutral, which is also the
        // dark-theme button background below.
        definition.getLight1Equivalent().compositeOver(AirtableTheme.colors.neutrals.lighten1)
    } else {
        if (definition.overlayType == ApplicationColorOverlay.LIGHT) {
            // If the base color is a dark color, that means the text should be the base color
            definition.applicationColorValue.composeColor
        } else {
            // Else, the text should be the dark equivalent of the base color
            definition.getDark1Equivalent()
        }
    }
}

@Composable
private fun getButtonColorWithBookmarkColorEnabled(definition: ApplicationColorDefinition): BookmarkButtonColors {
    // In dark theme the button ignores the overlay type: a neutral fill with a light-1 icon that
    // matches the title hue.
    return if (isSystemInDarkTheme()) {
        BookmarkButtonColors(
            backgroundColor = AirtableTheme.colors.neutrals.lighten1,
            iconColor = definition.getLight1Equivalent(),
        )
    } else {
        // An EnterpriseColor is dark when its overlay is LIGHT, and an ApplicationColor is dark
        // when it is not in LIGHT_APP_COLORS. isCustomOverlay is null for non-ApplicationColor
        // definitions, so the == true check treats it as false. A definition of neither type falls
        // through to the dark-1 branch.
        val isLightOverlay = (definition as? EnterpriseColor)?.overlayType == ApplicationColorOverlay.LIGHT
        val isCustomOverlay = (definition as? ApplicationColor)?.let { it !in ApplicationColor.LIGHT_APP_COLORS }
        if (isLightOverlay || isCustomOverlay == true) {
            // If it's a dark base color use the base color for the button colors
            BookmarkButtonColors(
                backgroundColor = definition.applicationColorValue.composeColor,
                iconColor = definition.overlayColorValue.composeColor,
            )
        } else {
            // For a light base color, the button uses the dark-1 shade with the fixed
            // dark-background text color as its icon.
            BookmarkButtonColors(
                backgroundColor = definition.getDark1Equivalent(),
                iconColor = colorResource(id = R.color.dark_background_text_color),
            )
        }
    }
}
