/*
 * Draws a homescreen item's icon as a 46dp rounded square with a one-pixel-style border, filled
 * with the background color taken from the item's color definition. The icon's content type picks
 * what goes inside: a drawable tinted with the foreground color, or short text in that same color.
 * Both colors come from the two extension functions below, which read the app-bar colors of the
 * same ApplicationColorDefinition, so background and foreground always come from one palette. A
 * private preview renders the view inside AirtableTheme for each icon that
 * IconPreviewParameterProvider supplies.
 */
package com.telsavik.airtable.feat.homescreen.shared.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.component.appbar.appBarColors
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.utils.toComposeColor
import com.telsavik.airtable.feat.homescreen.shared.models.HomescreenItemIcon
import com.telsavik.airtable.feat.homescreen.shared.models.IconContent
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Outer size of the square; the drawable inside is smaller by the Spacing.normal padding on each
 * side.
 */
private val iconSize = 46.dp
/**
 * Kept in dp and turned into sp through the current density, which cancels the user's font scale
 * so the letters keep a fixed size inside the fixed-size square.
 */
private val textIconFontSize = 21.dp

@Composable
internal fun HomescreenItemIconView(
    icon: HomescreenItemIcon,
    modifier: Modifier = Modifier
) {
    // One shape is shared by clip and border so the border follows the same rounded corners as the
    // clipped background.
    val shape = RoundedCornerShape(CornerRadii.xlarge)
    // The clip comes before the background, so the fill is cut to the rounded shape rather than
    // painting the full square.
    Box(
        modifier = Modifier.sentryTag("HomescreenItemIconView")
            .then(
                modifier
                    .size(iconSize)
                    .clip(shape)
                    .border(1.dp, AirtableTheme.colors.border.default, shape)
                    .background(icon.color.getIconBackgroundColor())
            ),
        contentAlignment = Alignment.Center
    ) {
        when (val iconContent = icon.content) {
            is IconContent.Drawable -> {
                // FillBounds stretches the drawable to the padded area, ignoring its aspect ratio,
                // and the tint recolors every opaque pixel in the foreground color.
                Image(
                    painter = painterResource(iconContent.iconRes),
                    contentDescription = null, // Decorative image
                    modifier = Modifier.sentryTag("HomescreenItemIconView").then(modifier.padding(Spacing.normal)),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(icon.color.getIconForegroundColor())
                )
            }
            is IconContent.Text -> {
                val density = LocalDensity.current
                val style = TextStyle(
                    fontSize = density.run {
                        textIconFontSize.toSp()
                    },
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily.Default
                )
                Text(
                    text = iconContent.letters,
                    color = icon.color.getIconForegroundColor(),
                    fontWeight = FontWeight.W400,
                    style = style
                )
            }
        }
    }
}

/**
 * Foreground color for the icon, used as the tint for drawables and the color for text.
 */
@Composable
internal fun ApplicationColorDefinition.getIconForegroundColor() = this.appBarColors().accentColor.toComposeColor()

@Composable
internal fun ApplicationColorDefinition.getIconBackgroundColor() = this.appBarColors().backgroundColor.toComposeColor()

/**
 * Renders one themed icon per value from IconPreviewParameterProvider.
 */
@Composable
private fun HomescreenItemIconViewPreview(
    @PreviewParameter(IconPreviewParameterProvider::class) icon: HomescreenItemIcon
) {
    AirtableTheme {
        HomescreenItemIconView(icon = icon)
    }
}
