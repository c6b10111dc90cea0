/*
 * Reads and edits homescreen favorites held in one mutable state flow owned by
 * CoreHomescreenRepository. Reads take the current value or map the flow into sorted lists and
 * per-key booleans, and writes swap in a new map. While that state is null, reads yield null or
 * false, and adds and removes leave it null.
 */
package com.telsavik.airtable.lib.repositories.homescreen

import com.telsavik.airtable.model.lib.api.homescreen.FavoriteSortOrder
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenFavorite
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenFavorites
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import dagger.Reusable
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@Reusable
class FavoritesPlugin @Inject constructor(
    private val coreHomescreenRepository: CoreHomescreenRepository,
): FavoritesDelegate {

    override fun getFavoriteItem(itemKey: HomescreenItemKey): HomescreenFavorite? {
        return coreHomescreenRepository.favorites.value?.itemsByKey?.get(itemKey)
    }

    override fun streamOrderedFavoriteItems(): Flow<List<HomescreenFavorite>?> {
        // Emits null, not an empty list, while there is no favorites state.
        return coreHomescreenRepository.favorites.map { maybeFavorites ->
            maybeFavorites?.let {
                it.itemsByKey?.values?.let { itemSet ->
                    when (it.sortOrder) {
                        FavoriteSortOrder.DEFAULT -> itemSet.sortedBy { item -> item.createdTimestamp }
                        // Items added by key alone have a null sortIndex, and sortedBy puts nulls
                        // first, so they lead the custom order.
                        FavoriteSortOrder.CUSTOM -> itemSet.sortedBy { item -> item.sortIndex }
                    }
                }
            }
        }
    }

    override fun streamIsFavorite(itemKey: HomescreenItemKey): Flow<Boolean> {
        // distinctUntilChanged drops repeats, so collectors see only this key's membership
        // changes, not every edit to other favorites.
        return coreHomescreenRepository.favorites.map { maybeFavorites ->
            maybeFavorites?.itemsByKey?.containsKey(itemKey) ?: false
        }.distinctUntilChanged()
    }

    override fun addFavoriteItem(itemKey: HomescreenItemKey) {
        addFavoriteItem(HomescreenFavorite(
            itemKey = itemKey,
            createdTimestamp = Instant.now(),
            sortIndex = null
        ))
    }

    override fun addFavoriteItem(favoriteItem: HomescreenFavorite) {
        // update retries its compare-and-set until it succeeds, so concurrent adds and removes are
        // not lost; an item whose key is already present replaces the old entry.
        coreHomescreenRepository.favorites.update {
            it?.copy(
                itemsByKey = it.itemsByKey + (favoriteItem.itemKey to favoriteItem)
            )
        }
    }

    override fun removeFavoriteItem(itemKey: HomescreenItemKey) {
        coreHomescreenRepository.favorites.update {
            it?.copy(
                itemsByKey = it.itemsByKey - itemKey
            )
        }
    }

    override fun replaceFavorites(favorites: HomescreenFavorites) {
        coreHomescreenRepository.favorites.value = favorites
    }
}
