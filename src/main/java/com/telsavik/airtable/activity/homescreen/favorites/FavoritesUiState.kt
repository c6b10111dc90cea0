/*
 * Represents the favorites section as loading, empty, or content holding homescreen items, whose
 * list defaults to empty.
 */
package com.telsavik.airtable.activity.homescreen.favorites

import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem

sealed class FavoritesUiState {
  data object Loading : FavoritesUiState()
  data object Empty : FavoritesUiState()
  data class Content(
    val favorites: List<HomescreenListItem> = emptyList(),
  ) : FavoritesUiState()
}
