/*
 * Exposes a Hilt view model that reads its navigation arguments from the saved state and streams
 * one row activity feed page element from the page repository. Each emitted element is wrapped in
 * a new InterfaceRowCommentFeedScreenUiState marked as loaded, and the result is held as a
 * StateFlow in the view model scope.
 */
package com.telsavik.airtable.interfaces.screens.comments

import com.telsavik.airtable.lib.repositories.pages.streamPageElementById
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.asLoadedState
import com.telsavik.airtable.android.core.lib.ui.stateInWithDefaultLoadingState
import com.telsavik.airtable.interfaces.destinations.InterfaceRowCommentFeedScreenDestination
import com.telsavik.airtable.lib.repositories.pages.LocalPageRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.model.lib.interfaces.PageElement
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

@HiltViewModel
class InterfaceRowCommentFeedScreenViewModel @Inject constructor(
    pageRepository: PageRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Must stay declared above uiStates, because property initializers run in order and uiStates
     * reads navArgs while it is being built.
     */
    private val navArgs: InterfaceRowCommentFeedNavArgs = InterfaceRowCommentFeedScreenDestination.argsFrom(savedStateHandle)

    /**
     * The injected PageRepository must be a LocalPageRepository, or this cast throws and the view
     * model cannot be created. Collectors get the value from stateInWithDefaultLoadingState until
     * the first element is mapped.
     */
    val uiStates: StateFlow<BaseUiState<InterfaceRowCommentFeedScreenUiState>> = (pageRepository as LocalPageRepository).streamPageElementById(
        pageElementId = navArgs.rowActivityFeedElementId,
        applicationId = navArgs.applicationId,
        pageId = navArgs.pageId,
        pageElementClassType = PageElement.RowActivityFeed::class.java,
    ).map { rowActivityFeed ->
        InterfaceRowCommentFeedScreenUiState(
            rowActivityFeedElement = rowActivityFeed,
        ).asLoadedState()
    }.stateInWithDefaultLoadingState(
        scope = viewModelScope,
    )
}
