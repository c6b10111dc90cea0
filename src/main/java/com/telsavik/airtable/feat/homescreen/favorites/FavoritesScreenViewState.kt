/*
 * Screen states: Loading before any data, and Loaded with the item list and refreshing flag.
 */
package com.telsavik.airtable.feat.homescreen.favorites

sealed interface FavoritesScreenViewState {
    data object Loading : FavoritesScreenViewState
    data class Loaded(
        val favoriteItems: List<FavoriteItemViewState>,
        val isRefreshing: Boolean,
    ) : FavoritesScreenViewState
}
