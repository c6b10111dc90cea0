package com.telsavik.airtable.model.lib.api.homescreen

/**
 * The user's homescreen favorites, keyed by item, together with how they are sorted.
 */
data class HomescreenFavorites(
    val sortOrder: FavoriteSortOrder,
    val itemsByKey: Map<HomescreenItemKey, HomescreenFavorite>,
)
