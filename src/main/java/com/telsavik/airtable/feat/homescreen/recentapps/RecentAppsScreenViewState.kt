/*
 * Models the recent apps screen as loading, or loaded with its items and refresh flag.
 */
package com.telsavik.airtable.feat.homescreen.recentapps

sealed interface RecentAppsScreenViewState {
    data object Loading :
        RecentAppsScreenViewState

    data class Loaded(
        val recentApps: List<RecentAppItem>,
        val isRefreshing: Boolean,
    ) : RecentAppsScreenViewState
}
