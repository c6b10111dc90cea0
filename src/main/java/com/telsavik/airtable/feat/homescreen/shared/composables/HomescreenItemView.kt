/*
 * Renders one homescreen row for a page or application: an avatar with an optional corner badge, a
 * one-line title with an optional dimmed prefix, a one-line subtitle, and a trailing star when the
 * item is a favorite. HomescreenItemView lays these out in a Row and hands the title line to Title
 * and the badge to IconDecoration. No state is held; every visible part follows from the arguments
 * on each recomposition. The preview wraps the row in the theme so that the AirtableTheme colors
 * and typography read here resolve.
 */
package com.telsavik.airtable.feat.homescreen.shared.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.component.row.DistributeWidthRow
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.feat.homescreen.R
import com.telsavik.airtable.feat.homescreen.shared.models.HomescreenItemIcon
import com.telsavik.airtable.feat.homescreen.shared.models.IconContent
import com.telsavik.airtable.model.lib.api.ApplicationColor

/**
 * A view that displays the information about a single page / application.
 * @param title The title displayed on the first line, optionally preceded by [titlePrefix]
 * @param subtitle The text displayed below the [title]
 * @param icon The avatar displayed at the start of the component
 * @param isFavorite Whether this item is favorite; if true, this component displays a star icon, highlighting the item.
 * @param titlePrefix Optional text shown before the [title], separated by " / "
 * @param decorationIcon Optional drawable shown at the bottom end of the [icon]
 */
@Composable
internal fun HomescreenItemView(
    title: String,
    subtitle: String,
    icon: HomescreenItemIcon,
    isFavorite: Boolean,
    titlePrefix: String? = null,
    decorationIcon: Int? = null,
    modifier: Modifier = Modifier,
) {
    // The padding is asymmetric, with a larger end gap than start gap, and spacedBy puts the same
    // medium gap between avatar, text column and star.
    Row(
        modifier = modifier
            .padding(
                start = Spacing.medium,
                top = Spacing.xsmall,
                end = Spacing.large,
                bottom = Spacing.xsmall,
            ),
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Box sizes itself to its largest child, the padded avatar, so the badge aligned to
        // BottomEnd sits on the avatar's lower corner inside that xsmall padding.
        Box(contentAlignment = Alignment.TopStart) {
            HomescreenItemIconView(
                icon = icon,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(Spacing.xsmall),
            )
            // With no decoration drawable, only the avatar is drawn.
            if (decorationIcon != null) {
                IconDecoration(decorationIcon, Modifier.align(Alignment.BottomEnd))
            }
        }
        // The weight makes the text column take all width the avatar and star leave, so long text
        // ellipsizes instead of pushing the star off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.xsmall),
            horizontalAlignment = Alignment.Start,
        ) {
            Title(title, titlePrefix = titlePrefix)
            // The subtitle is limited to one ellipsized line, so every row keeps the same height
            // whatever the text length.
            Text(
                text = subtitle,
                color = AirtableTheme.colors.foreground.subtle,
                style = AirtableTheme.typography.text.defaultNormal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The star has no content description, so accessibility services are not told about the
        // favorite state by this icon.
        if (isFavorite) {
            Icon(
                painter = painterResource(R.drawable.ic_star_filled),
                contentDescription = null,
                modifier = Modifier.size(IconSizes.normal),
                tint = AirtableTheme.colors.yellowExtended.normal,
            )
        }
    }
}

/**
 * Builds the title line; when a prefix is given it reads as "prefix / title", with the prefix and
 * separator in the subtler color and the title in the default content color.
 */
@Composable
private fun Title(
    title: String,
    titlePrefix: String? = null,
) {
    DistributeWidthRow {
        if (titlePrefix != null) {
            Text(
                text = titlePrefix,
                color = AirtableTheme.colors.foreground.subtler,
                style = AirtableTheme.typography.header.small,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The separator sets no overflow, so it is never ellipsized; only the prefix and title
            // texts can be shortened.
            Text(
                text = " / ",
                color = AirtableTheme.colors.foreground.subtler,
                style = AirtableTheme.typography.header.small,
                maxLines = 1,
            )
        }
        // No color is passed, so the title takes the surrounding content color rather than a theme
        // foreground shade.
        Text(
            text = title,
            style = AirtableTheme.typography.header.small,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Fixed outer size of the badge, background included; the drawable gets this minus xxsmall padding
 * on every side.
 */
private val DECORATION_ICON_SIZE = 16.dp
private val DECORATION_ICON_ELEVATION = 3.dp

/**
 * Draws the drawable as a small rounded tile with a shadow, used as a badge over the avatar.
 */
@Composable
private fun IconDecoration(@DrawableRes decorationIcon: Int, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(CornerRadii.small)
    // Modifier order matters: the shadow comes before clip so the clip does not cut it away,
    // background precedes size and padding so it fills the whole 16dp tile, and the padding then
    // shrinks only the icon's area.
    Box(
        modifier = modifier
            .shadow(
                elevation = DECORATION_ICON_ELEVATION,
                shape = shape,
                ambientColor = AirtableTheme.colors.foreground.default,
                spotColor = AirtableTheme.colors.foreground.default,
            )
            .clip(shape)
            .background(AirtableTheme.colors.background.default)
            .size(DECORATION_ICON_SIZE)
            .padding(Spacing.xxsmall),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(decorationIcon),
            contentDescription = null,
            modifier = Modifier,
            tint = AirtableTheme.colors.foreground.subtle,
        )
    }
}

/**
 * Renders the row once for each parameter set the provider yields, varying title, favorite flag
 * and prefix while keeping the subtitle, avatar and badge fixed.
 */
@Preview
@Composable
private fun RecentAppItemViewPreview(
    @PreviewParameter(HomescreenItemViewPreviewParameterProvider::class)
    previewParameters: PreviewParameters,
) {
    AirtableTheme {
        // The Surface gives the row a themed background and content color, which the un-tinted
        // title relies on.
        Surface {
            HomescreenItemView(
                title = previewParameters.title,
                subtitle = "Interface",
                icon = HomescreenItemIcon(
                    content = IconContent.Drawable(R.drawable.ic_game_controller),
                    color = ApplicationColor.GREEN_LIGHT
                ),
                isFavorite = previewParameters.isFavorite,
                titlePrefix = previewParameters.titlePrefix,
                decorationIcon = R.drawable.ic_left_nav_element_feature,
            )
        }
    }
}
