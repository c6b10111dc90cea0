/*
 * Draws the square, rounded, bordered tile that shows an item's icon in the homescreen list.
 * Colours come from the icon's colour definition, and the content is chosen from the icon's
 * renderable type: text, a local drawable, or a font glyph. Callers may pass their own corner
 * radius and modifier.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications.components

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem.IconInfo
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem.IconInfo.IconType
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.feat.homescreen.shared.composables.getIconBackgroundColor
import com.telsavik.airtable.feat.homescreen.shared.composables.getIconForegroundColor

@Composable
fun HomescreenListIcon(
    iconInfo: IconInfo,
    cornerRadius: Dp = CornerRadii.xlarge,
    modifier: Modifier = Modifier,
) {
    // Foreground and background both come from the same colour definition; the foreground becomes
    // the text colour or the drawable's tint, and the background fills the tile.
    val iconForegroundColor = iconInfo.colorDefinition.getIconForegroundColor()
    val iconBackgroundColor = iconInfo.colorDefinition.getIconBackgroundColor()
    // One shape is shared by clip, border and background so all three follow the same corners.
    val shape = RoundedCornerShape(cornerRadius)

    // Width and height both use homescreenListItemHeight, so the tile is square. The border wraps
    // the background, so its 1dp line is drawn over the fill.
    Box(
        modifier = modifier
            .size(homescreenListItemHeight)
            .clip(shape)
            .border(1.dp, AirtableTheme.colors.border.default, shape)
            .background(iconBackgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // Text and font icons render the same styled text, and only a local icon draws a drawable.
        val renderableIcon = iconInfo.getRenderableIcon()
        when (renderableIcon){
            is IconType.TextIcon -> {

                Text(
                    text = renderableIcon.text,
                    style = AirtableTheme.typography.header.default,
                    color = iconForegroundColor,
                    fontWeight = FontWeight.W400,
                )


            }
            is IconType.LocalIcon -> {
                // The null content description marks the image as decorative. FillBounds stretches
                // the drawable into the padded area, and the tint recolours it with the foreground
                // colour.
                Image(
                    painterResource(renderableIcon.iconRes),
                    null,
                    contentScale = ContentScale.FillBounds,
                    modifier = modifier.padding(Spacing.normal),
                    colorFilter = ColorFilter.tint(iconForegroundColor)
                )
            }
            is IconType.FontIcon -> {
                Text(
                    text = renderableIcon.text,
                    style = AirtableTheme.typography.header.default,
                    color = iconForegroundColor,
                    fontWeight = FontWeight.W400,
                )
            }
        }

    }
}

@Composable
private fun PreviewHomescreenListIcon() = AirtableTheme {
}

/**
 * Preview with the renderable icon is TextType
 */
@Composable
private fun PreviewHomescreenListIconWithFallbackText() = AirtableTheme {
}
