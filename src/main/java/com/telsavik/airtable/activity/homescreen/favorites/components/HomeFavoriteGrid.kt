/*
 * Draws a fixed-height, rounded, bordered preview box for a homescreen item. When the item's
 * display icon can be shown as a grid, the box stacks one HomeFavoriteGridRow per chunk of
 * chunkedIconList, and each row centers its icons horizontally. Otherwise the box gets a
 * translucent tint of the default icon's color and shows only that single icon. The same
 * canDisplayAsGrid flag chooses both the background modifier and the content, so the two checks
 * must stay in agreement.
 */
package com.telsavik.airtable.activity.homescreen.favorites.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.activity.homescreen.recentapplications.components.HomescreenListIcon
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.ext.applicationColorValue

/**
 * Every preview box has this height however many rows it holds, and the clip below cuts off any
 * content taller than this.
 */
private val FavoriteGridBoxHeight = 100.dp

/**
 * Renders a grid preview of an object collection which has its favorited items distributed across multiple grid icon
 * rows.
 *
 * Each grid row centers its icons horizontally, and the rows are stacked in the center of the box.
 */
@Composable
fun HomeFavoriteGrid(
    homescreenItem: HomescreenListItem,
    modifier: Modifier = Modifier
) {
    // The clip, border and background all use this one shape, so their rounded corners line up.
    val shape = RoundedCornerShape(CornerRadii.xlarge)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(FavoriteGridBoxHeight)
            .clip(shape)
            .border(1.dp, AirtableTheme.colors.border.default, shape)
            .then(
                if (homescreenItem.displayIcon.canDisplayAsGrid) {
                    // Grid previews get no fill, so only the border frames the icon rows.
                    Modifier
                } else {
                    // Translucent backdrop in the default icon's color
                    Modifier.background(
                        color = homescreenItem.displayIcon.defaultIcon.colorDefinition.applicationColorValue
                            .composeColor
                            .copy(alpha = NonWorkspaceGridBackgroundAlpha),
                        shape = shape
                    )
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        if (homescreenItem.displayIcon.canDisplayAsGrid) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Spacing.normal),
                horizontalAlignment = Alignment.Start
            ) {
                // Each chunk becomes one row. The Column's Start alignment does not move the rows,
                // because each row fills the full width and centers its own icons.
                homescreenItem.displayIcon.chunkedIconList.forEach { iconList ->
                    HomeFavoriteGridRow(
                        modifier = Modifier.fillMaxWidth(),
                        list = iconList
                    )
                }
            }
        } else {
            // Fall back to the default icon when the items can't be shown as a grid
            HomescreenListIcon(iconInfo = homescreenItem.displayIcon.defaultIcon)
        }
    }
}

@Composable
private fun HomeFavoriteGridRow(
    list: List<HomescreenListItem.IconInfo>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal, Alignment.CenterHorizontally)
    ) {
        // Every icon gets the same corner radius and size, so a shorter row sits centered rather
        // than lining up under the icons of a longer row.
        list.forEach {
            HomescreenListIcon(
                iconInfo = it,
                cornerRadius = CornerRadii.large,
                modifier = Modifier.size(IconSizes.large)
            )
        }
    }
}

/**
 * Used only for the non-grid backdrop: it keeps 20% of the icon color's opacity, giving a faint
 * tint behind the default icon.
 */
private const val NonWorkspaceGridBackgroundAlpha = 0.2f
