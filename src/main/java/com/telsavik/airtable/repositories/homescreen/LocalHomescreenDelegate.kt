package com.telsavik.airtable.repositories.homescreen

import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem

/**
 * Adds readable current state and mutators on top of the streams.
 */
interface LocalHomescreenDelegate: ApiAwareHomescreenDelegate {
    /**
     * Reference variable that can be used to determine what items are currently in the recently viewed items category
     */
    val recentlyViewedItems: List<HomescreenForDisplayItem>?

    /**
     * Reference variable that can be used to determine what items are currently in the favorite items category
     */
    val favoriteItems: List<HomescreenForDisplayItem>?

    /**
     * Replaces the current recently viewed items
     */
    fun replaceRecentlyViewedItems(items: Set<HomescreenForDisplayItem>)

    /**
     * Adds an item to the list of recently viewed items
     */
    fun addRecentlyViewedItem(item: HomescreenForDisplayItem)

    /**
     * Replaces the current set of favorite items
     */
    fun replaceFavoriteItems(items: Set<HomescreenForDisplayItem>)

    /**
     * Adds an item to the list of favorite items
     */
    fun addFavoriteItem(item: HomescreenForDisplayItem)

    /**
     * Removes an item from the list of favorite items
     */
    fun removeFavoriteItem(item: HomescreenForDisplayItem)
}
