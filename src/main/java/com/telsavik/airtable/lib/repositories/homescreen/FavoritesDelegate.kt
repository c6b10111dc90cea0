package com.telsavik.airtable.lib.repositories.homescreen

import com.telsavik.airtable.model.lib.api.homescreen.HomescreenFavorite
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenFavorites
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey

import kotlinx.coroutines.flow.Flow

/**
 * A delegate responsible for handling favorites.
 */
interface FavoritesDelegate {
    /** Returns all favorite items, in order. */
    fun streamOrderedFavoriteItems(): Flow<List<HomescreenFavorite>?>

    /** Returns the favorite item [itemKey] if it exists, otherwise null. */
    fun getFavoriteItem(itemKey: HomescreenItemKey): HomescreenFavorite?

    /** Inserts [favoriteItem] into the favorites retrieved locally. Does not update remote data.
     * If [favoriteItem] is already a favorite, this will just replace it. */
    fun addFavoriteItem(favoriteItem: HomescreenFavorite)

    /**
     * Add [itemKey] as a favorite item locally and remotely. If the given [itemKey]
     * is already favorited, this will have no effect.
     *
     * @param itemKey The key of an item to mark as a favorite.
     */
    fun addFavoriteItem(itemKey: HomescreenItemKey)

    /**
     * Removes [itemKey] as a favorite item locally and remotely. If the given [itemKey]
     * does not exist in the favorites set, this will have no effect.
     *
     * @param itemKey The key of an item to remove from the marked favorites.
     */
    fun removeFavoriteItem(itemKey: HomescreenItemKey)

    /**
     * Replaces the current favorites data with [favorites].
     *
     * Does not update the remote.
     */
    fun replaceFavorites(favorites: HomescreenFavorites)

    /** Returns whether the given [itemKey] is a favorite. */
    fun streamIsFavorite(itemKey: HomescreenItemKey): Flow<Boolean?>
}
