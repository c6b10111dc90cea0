/*
 * Combines the top-row callbacks with the list-item callbacks into one contract for the home
 * screen. Each of the three overrides forwards to the default in
 * HomescreenListItemInteractionCallback, chosen explicitly with a qualified super call. An
 * implementer gets list-item behaviour without writing it, and can still override any of the three
 * again, as HomescreenHomeViewModel does for onBrowseAllClicked.
 */
package com.telsavik.airtable.activity.homescreen.home

import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.navigation.core.PageNavigationOrigin

interface HomescreenHomeCallbacks: HomescreenHomeTopRowInteractionCallback, HomescreenListItemInteractionCallback {
    override fun onBrowseAllClicked() {
        super<HomescreenListItemInteractionCallback>.onBrowseAllClicked()
    }

    override fun onListItemClicked(listItem: HomescreenListItem, origin: PageNavigationOrigin) {
        super<HomescreenListItemInteractionCallback>.onListItemClicked(listItem, origin)
    }

    override fun onListItemLongClicked(listItem: HomescreenListItem) {
        super<HomescreenListItemInteractionCallback>.onListItemLongClicked(listItem)
    }
}
