/*
 * Keeps the homescreen's recently viewed items in a state flow owned by CoreHomescreenRepository
 * and passes every favorites call unchanged to FavoritesPlugin. Readers get the items newest first
 * by timestamp, and a null state counts as an empty list. Writers change that state only through
 * update calls, which retry until they apply, so concurrent changes are not lost. The class holds
 * no state of its own, so each instance sees the core repository's data.
 */
package com.telsavik.airtable.lib.repositories.homescreen

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenFavorite
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenFavorites
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import com.telsavik.airtable.model.lib.api.homescreen.hasSameIdAs
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Implements both local delegate interfaces by delegating to [CoreHomescreenRepository] and [FavoritesPlugin].
 */
@Reusable
class LocalHomescreenRepository @Inject constructor(
    private val coreHomescreenRepository: CoreHomescreenRepository,
    private val favoritesPlugin: FavoritesPlugin,
): LocalHomescreenDelegate, FavoritesDelegate {
    
    // region Recently Viewed Delegate & helpers
    override fun getRecentlyViewedItems(): List<HomescreenForDisplayItem> =
        coreHomescreenRepository.recentlyViewedItems.value?.sortedByDescending { it.timestamp }.orEmpty()
    
    /**
     * Sorts on each emission. distinctUntilChanged drops a new list that equals the previous one,
     * so collectors are not called for writes that leave the sorted contents as they were.
     */
    override fun streamRecentlyViewedItems(): Flow<List<HomescreenForDisplayItem>> =
        coreHomescreenRepository
            .recentlyViewedItems
            .map { it?.sortedByDescending { homescreenForDisplayItem -> homescreenForDisplayItem.timestamp }.orEmpty() }
            .distinctUntilChanged()
    
    /**
     * Re-viewing an item replaces its old entry rather than adding a second one. For example,
     * items {A@10, B@20} plus a new A@30 become {B@20, A@30}.
     */
    override fun addRecentlyViewedItem(item: HomescreenForDisplayItem) {
        // The state may still be null. In that case the filter is skipped, and the result is a
        // one-item set holding just the new item.
        coreHomescreenRepository.recentlyViewedItems.update {
            (it?.filterNot { existingItem -> existingItem.hasSameIdAs(item) }?.toSet() ?: emptySet()) + item
        }
    }
    
    /**
     * Searches the stored set in its own order, not the sorted one. Returns null when the state is
     * null or when nothing matches.
     */
    override fun getRecentlyViewedItem(applicationId: String, pageBundleId: String?): HomescreenForDisplayItem? =
        coreHomescreenRepository.recentlyViewedItems.value?.find { item ->
            if (pageBundleId != null) {
                // A page bundle matches only when both its parent application id and its own id
                // equal the arguments.
                item is HomescreenForDisplayItem.PageBundle
                        && item.parentApplicationId.value == applicationId
                        && item.id.value == pageBundleId
            } else {
                // With no page bundle id, only Application entries can match, so a page bundle
                // whose id happens to equal applicationId is ignored.
                item is HomescreenForDisplayItem.Application && item.id.value == applicationId
            }
        }
    
    /**
     * Removes by equality, not by hasSameIdAs, so an entry with the same id but a different
     * timestamp stays.
     */
    override fun removeRecentlyViewedItem(item: HomescreenForDisplayItem) {
        // If the state is null it stays null.
        coreHomescreenRepository.recentlyViewedItems.update { it?.minus(item) }
    }
    
    /**
     * Overwrites the whole stored set and ignores what was there before.
     */
    override fun replaceRecentlyViewedItems(items: Set<HomescreenForDisplayItem>) {
        coreHomescreenRepository.recentlyViewedItems.update { items }
    }
    // endregion Recently Viewed Delegate
    
    // region Favorites Delegate & helpers
    override fun addFavoriteItem(favoriteItem: HomescreenFavorite) =
        favoritesPlugin.addFavoriteItem(favoriteItem)
    
    /**
     * This overload takes only a key. The other takes a full HomescreenFavorite.
     */
    override fun addFavoriteItem(itemKey: HomescreenItemKey) =
        favoritesPlugin.addFavoriteItem(itemKey)
    
    override fun getFavoriteItem(itemKey: HomescreenItemKey): HomescreenFavorite? =
        favoritesPlugin.getFavoriteItem(itemKey)
    
    override fun removeFavoriteItem(itemKey: HomescreenItemKey) =
        favoritesPlugin.removeFavoriteItem(itemKey)
    
    override fun replaceFavorites(favorites: HomescreenFavorites) =
        favoritesPlugin.replaceFavorites(favorites)
    
    override fun streamIsFavorite(itemKey: HomescreenItemKey): Flow<Boolean> =
        favoritesPlugin.streamIsFavorite(itemKey)
    
    /**
     * Passes on the plugin's nullable list unchanged, so collectors must handle null separately
     * from an empty list.
     */
    override fun streamOrderedFavoriteItems(): Flow<List<HomescreenFavorite>?> =
        favoritesPlugin.streamOrderedFavoriteItems()
    // endregion Favorites Delegate & helpers
}
