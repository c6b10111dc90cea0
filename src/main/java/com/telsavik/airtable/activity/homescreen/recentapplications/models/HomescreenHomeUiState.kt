/*
 * Models the home screen as either still loading or showing the session user with their recent and
 * favorite list items.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications.models

import com.telsavik.airtable.model.lib.SessionUser

sealed interface HomescreenHomeUiState {
    object Loading : HomescreenHomeUiState
    data class WithContent(
        val sessionUser: SessionUser,
        val recents: List<HomescreenListItem>,
        val favorites: List<HomescreenListItem>,
    ) : HomescreenHomeUiState
}
