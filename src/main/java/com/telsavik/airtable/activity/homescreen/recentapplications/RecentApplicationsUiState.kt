/*
 * Models the recent-applications screen as loading, a non-empty item list, or empty; the view
 * model emits Empty rather than Content with no items.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications

import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem

sealed class RecentApplicationsUiState {
    data object Loading : RecentApplicationsUiState()
    data class Content(
        val items: List<HomescreenListItem> = emptyList(),
    ) : RecentApplicationsUiState()
    data object Empty : RecentApplicationsUiState()
}
