/*
 * Builds the favorites screen state by combining the stream of favorite item view states with the
 * manual-refresh flag. That flag comes from the HomescreenRefreshPlugin through class delegation,
 * which also exposes the plugin's other refresh members on this ViewModel.
 */
package com.telsavik.airtable.feat.homescreen.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.feat.homescreen.shared.delegates.HomescreenRefreshDelegate
import com.telsavik.airtable.feat.homescreen.shared.delegates.HomescreenRefreshPlugin
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class FavoritesScreenViewModel @Inject constructor(
    streamFavoriteItemViewStates: StreamFavoriteItemViewStatesUseCase,
    homescreenRefreshPlugin: HomescreenRefreshPlugin,
) : ViewModel(), HomescreenRefreshDelegate by homescreenRefreshPlugin {
    /**
     * combine emits only after both flows have emitted once, so the state stays Loading until
     * then; WhileSubscribed collects upstream only while the screen observes.
     */
    val state: StateFlow<FavoritesScreenViewState> = combine(
        streamFavoriteItemViewStates(),
        isManualRefreshInProgress,
    ) { favoriteItemViewStates, isManualRefreshInProgress ->
        FavoritesScreenViewState.Loaded(
            favoriteItems = favoriteItemViewStates,
            isRefreshing = isManualRefreshInProgress,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), FavoritesScreenViewState.Loading)
}
