/*
 * Renders one home screen favorite as a clickable grid card: a preview drawn by HomeFavoriteGrid,
 * then the item's name beside a filled yellow star, then a quieter line naming the item's type.
 * Taps and long presses go to the supplied callback object, and taps are tagged with the favorites
 * origin. The two previews render the card for a base item and an interface item that share one
 * icon definition.
 */
package com.telsavik.airtable.activity.homescreen.favorites.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.home.HomescreenListItemInteractionCallback
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import java.time.Instant

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeFavoriteGridItem(
    homescreenItem: HomescreenListItem,
    callbacks: HomescreenListItemInteractionCallback,
    modifier: Modifier = Modifier
) {
    Surface(color = AirtableTheme.colors.background.default) {
        // Both lambdas are remembered and keyed on the callbacks and the item. A recomposition
        // with the same pair reuses the same instances. A change to either key builds new lambdas,
        // so a click never reports an item the card no longer shows.
        val onLongClick = remember(callbacks, homescreenItem) {
            {
                callbacks.onListItemLongClicked(homescreenItem)
            }
        }
        val onClick = remember(callbacks, homescreenItem) {
            {
                // Only the short tap passes HOMESCREEN_FAVORITES as the origin, so the receiver
                // can tell that this open came from the favorites grid; the long press passes just
                // the item.
                callbacks.onListItemClicked(
                    homescreenItem,
                    PageNavigationOrigin.HOMESCREEN_FAVORITES
                )
            }
        }
        // The caller's modifier comes first in the chain, so its constraints wrap everything after
        // it. combinedClickable comes before padding, so the padded margin is part of the touch
        // target.
        Column(
            modifier
                .combinedClickable(
                    onLongClick = onLongClick,
                    onClick = onClick,
                )
                .fillMaxWidth()
                .padding(
                    horizontal = Spacing.large,
                    vertical = Spacing.medium
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            HomeFavoriteGrid(homescreenItem)

            Row(
                modifier = Modifier.padding(
                    top = Spacing.normal,
                    bottom = Spacing.small
                ),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the name all the width the fixed-size star leaves over. A long
                // name is cut to one line with an ellipsis instead of pushing the star out of the
                // row.
                Text(
                    modifier = Modifier.weight(1f),
                    style = AirtableTheme.typography.text.largeNormal,
                    text = homescreenItem.name,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // A null contentDescription means accessibility services skip the star; the name
                // text beside it is what gets read.
                Icon(
                    modifier = Modifier.size(IconSizes.normal),
                    painter = painterResource(R.drawable.ic_star_filled),
                    tint = AirtableTheme.colors.yellowExtended.normal,
                    contentDescription = null,
                )
            }
            
            // itemTypeNameRes is a string resource id that is resolved at composition, so the
            // label follows the current locale.
            Text(
                style = AirtableTheme.typography.text.defaultNormal,
                color = AirtableTheme.colors.quiet,
                text = stringResource(homescreenItem.itemTypeNameRes),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewHomeFavoriteBaseGridItem() {
    AirtableTheme {
        // This preview shows an Application with OWNER permission, and previewDummy() supplies the
        // callbacks, so taps in the preview reach no real handler.
        HomeFavoriteGridItem(
            homescreenItem = HomescreenListItem.Application(
                id = "base",
                name = "Super Awesome Base",
                timestamp = Instant.now(),
                displayIcon = HomescreenListItem.DisplayIcon(PREVIEW_ICON_INFO),
                currentUserEffectivePermissionLevel = PermissionLevel.OWNER,
            ),
            callbacks = previewDummy(),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewHomeFavoriteInterfaceGridItem() {
    AirtableTheme {
        // This preview shows a PageBundle whose parentApplicationId refers to the id of the base
        // preview.
        HomeFavoriteGridItem(
            homescreenItem = HomescreenListItem.PageBundle(
                id = "interface",
                name = "Super Awesome Base",
                timestamp = Instant.now(),
                displayIcon = HomescreenListItem.DisplayIcon(PREVIEW_ICON_INFO),
                parentApplicationId = "base",
            ),
            callbacks = previewDummy(),
        )
    }
}

/**
 * Both previews share this icon info, which has a null iconName and shouldRenderRefreshedIcon set
 * to false, so each card is drawn from the same fallback text and blue color.
 */
private val PREVIEW_ICON_INFO = HomescreenListItem.IconInfo(
    iconName = null,
    fallbackDisplayText = "Super Awesome Base",
    shouldRenderRefreshedIcon = false,
    colorDefinition = ApplicationColor.BLUE,
)
