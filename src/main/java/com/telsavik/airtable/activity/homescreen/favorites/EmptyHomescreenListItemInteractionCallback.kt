/*
 * Provides a HomescreenListItemInteractionCallback that does nothing, ignoring every click,
 * long-click and refresh event.
 */
package com.telsavik.airtable.activity.homescreen.favorites

import com.telsavik.airtable.activity.homescreen.home.HomescreenInteractionHandler
import com.telsavik.airtable.activity.homescreen.home.HomescreenListItemInteractionCallback
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.navigation.core.PageNavigationOrigin

internal data object EmptyHomescreenListItemInteractionCallback : HomescreenListItemInteractionCallback {
  override fun onBrowseAllClicked() {
  }

  override fun onListItemClicked(listItem: HomescreenListItem, origin: PageNavigationOrigin) {
  }

  /**
   * Returns at once without suspending, so a caller that awaits pull-to-refresh finishes
   * immediately.
   */
  override suspend fun onPullToRefresh() {
  }

  override fun onListItemLongClicked(listItem: HomescreenListItem) {
  }

  /**
   * Reading this property throws IllegalStateException through error, so holders of this object
   * must never access it.
   */
  override val interactionHandler: HomescreenInteractionHandler
    get() = error("no op")
}
