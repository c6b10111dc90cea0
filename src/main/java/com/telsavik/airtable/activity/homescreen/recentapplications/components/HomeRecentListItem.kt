/*
 * Renders one recently opened homescreen item as a list row and gives a preview of it.
 * HomeRecentListItem maps the item's icon, name, favorite flag and last-opened text onto
 * HomescreenListItemView and forwards clicks and long clicks to the supplied callbacks. The
 * preview builds a sample Application item and uses a reflection proxy in place of real callbacks.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.activity.homescreen.home.HomescreenListItemInteractionCallback
import com.telsavik.airtable.activity.homescreen.recentapplications.ext.lastOpenedText
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import io.sentry.compose.SentryModifier.sentryTag
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.time.Instant

@Composable
fun HomeRecentListItem(
  homescreenItem: HomescreenListItem,
  callbacks: HomescreenListItemInteractionCallback,
  modifier: Modifier = Modifier,
) {
  // The subtitle fills the item's placeholder string resource with lastOpenedText() as its format
  // argument. Clicks are reported with the HOMESCREEN_RECENTS origin. The Sentry tag comes first,
  // then the caller's modifier, and vertical Spacing.medium padding is added after it.
  HomescreenListItemView(
    iconInfo = homescreenItem.displayIcon.defaultIcon,
    title = homescreenItem.name,
    subtitle = stringResource(
      homescreenItem.lastOpenedPlaceholderTextRes,
      homescreenItem.lastOpenedText()
    ),
    showStar = homescreenItem.isFavorite,
    onClick = {
      callbacks.onListItemClicked(homescreenItem, PageNavigationOrigin.HOMESCREEN_RECENTS)
    },
    onLongClick = { callbacks.onListItemLongClicked(homescreenItem) },
    modifier = Modifier.sentryTag("HomeRecentListItem").then(modifier.padding(vertical = Spacing.medium)),
  )
}

@Preview
@Composable
fun PreviewHomeRecentListItem() {
  val item = HomescreenListItem.Application(
    id = "id",
    name = "Homescreen Item",
    timestamp = Instant.now(),
    isFavorite = true,
    displayIcon = HomescreenListItem.DisplayIcon(
      HomescreenListItem.IconInfo(
        iconName = "umbrella",
        fallbackDisplayText = "Test",
        shouldRenderRefreshedIcon = true,
        colorDefinition = ApplicationColor.YELLOW,
      )
    ),
    currentUserEffectivePermissionLevel = PermissionLevel.READ
  )
  // No-op proxy standing in for the real callbacks in previews.
  check(LocalInspectionMode.current) { "previewDummy() should only be used in compose previews." }
  // remember keeps one handler across recompositions. It ignores the proxy, method and arguments
  // and returns Unit for every call.
  val handler = remember { InvocationHandler { _, _, _ -> Unit } }
  // The check above throws IllegalStateException outside inspection mode, so this proxy is only
  // built in previews.
  val callback = Proxy.newProxyInstance(
    HomescreenListItemInteractionCallback::class.java.classLoader,
    arrayOf(HomescreenListItemInteractionCallback::class.java),
    handler,
  ) as HomescreenListItemInteractionCallback
  // Only the required arguments are passed, so the default Modifier is used.
  HomeRecentListItem(
    homescreenItem = item,
    callbacks = callback,
  )
}
