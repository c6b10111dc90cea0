/*
 * Exposes the recent apps screen state as a StateFlow. It combines the recent apps stream with the
 * manual-refresh flag from the delegated refresh plugin into a Loaded state. Collectors see
 * Loading until both flows have emitted a first value. Upstream collection runs in viewModelScope
 * only while the state has subscribers.
 */
package com.telsavik.airtable.feat.homescreen.recentapps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.feat.homescreen.shared.delegates.HomescreenRefreshDelegate
import com.telsavik.airtable.feat.homescreen.shared.delegates.HomescreenRefreshPlugin
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class RecentAppsScreenViewModel @Inject constructor(
    streamRecentApps: StreamRecentAppsUseCase,
    homescreenRefreshPlugin: HomescreenRefreshPlugin,
) : ViewModel(), HomescreenRefreshDelegate by homescreenRefreshPlugin {
    val state: StateFlow<RecentAppsScreenViewState> = combine(
        streamRecentApps(),
        isManualRefreshInProgress,
    ) { recentApps, isRefreshing ->
        RecentAppsScreenViewState.Loaded(
            recentApps = recentApps,
            isRefreshing = isRefreshing,
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = RecentAppsScreenViewState.Loading
        )
}
