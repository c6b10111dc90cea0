/*
 * Covers locally held homescreen state: favorites operations inherited from FavoritesDelegate plus
 * reading, streaming, replacing, adding and removing recently viewed items.
 */
package com.telsavik.airtable.lib.repositories.homescreen

import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import kotlinx.coroutines.flow.Flow

interface LocalHomescreenDelegate: FavoritesDelegate {
    fun getRecentlyViewedItems(): List<HomescreenForDisplayItem>
    /**
     * Looks up an item by application id and an optional page bundle id.
     */
    fun getRecentlyViewedItem(applicationId: String, pageBundleId: String?): HomescreenForDisplayItem?
    fun streamRecentlyViewedItems(): Flow<List<HomescreenForDisplayItem>>

    /**
     * Taking a Set collapses equal items before replacement.
     */
    fun replaceRecentlyViewedItems(items: Set<HomescreenForDisplayItem>)

    fun addRecentlyViewedItem(item: HomescreenForDisplayItem)
    fun removeRecentlyViewedItem(item: HomescreenForDisplayItem)
}
