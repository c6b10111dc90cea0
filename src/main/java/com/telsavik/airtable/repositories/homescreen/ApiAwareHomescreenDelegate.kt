package com.telsavik.airtable.repositories.homescreen

import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import kotlinx.coroutines.flow.Flow

/**
 * Streams that present homescreen items as lists. Implementations may load data when collection
 * starts.
 */
interface ApiAwareHomescreenDelegate {
    /**
     * Exposes flowable recentlyViewedItems for Homescreen display
     */
    fun streamRecentlyViewedItems(): Flow<List<HomescreenForDisplayItem>>

    /**
     * Exposes flowable favoriteItems for Homescreen display
     */
    fun streamFavoriteItems(): Flow<List<HomescreenForDisplayItem>>
}
