/*
 * Exposes the home screen favorites as a UI state that stays Loading until a one-time refresh,
 * started at construction, has fetched display data and stored it in the application and workspace
 * repositories. The state combines the use case's favorites flow with a private loading flag. Once
 * the flag drops, non-empty favorites give Content, and null or empty ones give Empty. The flag is
 * cleared whether the fetch succeeds or throws.
 */
package com.telsavik.airtable.activity.homescreen.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.activity.homescreen.usecase.GetHomescreenFavoritesUseCase
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class FavoritesViewModel @Inject constructor(
  getHomescreenFavoritesUseCase: GetHomescreenFavoritesUseCase,
  private val userSessionRepository: UserSessionRepository,
  private val featureFlagDataProvider: FeatureFlagDataProvider,
  private val airtableHttpClient: AirtableHttpClient,
  private val applicationRepository: ApplicationRepository,
  private val workspaceRepository: WorkspaceRepository,
  private val genericHttpErrorPublisher: GenericHttpErrorPublisher
) : ViewModel() {
  /**
   * Starts true so the first combined state is Loading; only the init coroutine sets it to false.
   */
  private val isLoadingFlow = MutableStateFlow(true)

  /**
   * A getter, so the session is read again on each access rather than captured at construction.
   */
  private val currentUserId get() = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty()

  val uiStates: StateFlow<FavoritesUiState> = combine(
    getHomescreenFavoritesUseCase(isApplicationIconRefreshEnabled()),
    isLoadingFlow,
  ) { favorites, isLoading ->
    return@combine when {
      // Checked first so favorites already emitted by the use case stay hidden until the refresh
      // ends.
      isLoading -> FavoritesUiState.Loading
      !favorites.isNullOrEmpty() ->
        FavoritesUiState.Content(
          favorites = favorites.orEmpty(),
        )
      else -> FavoritesUiState.Empty
    }
  }.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(),
    initialValue = FavoritesUiState.Loading
  )

  init {
    isLoadingFlow.value = true
    // Refresh the cached applications and workspaces, then leave the loading state
    viewModelScope.launch {
      try {
        val response = airtableHttpClient.getHomescreenV2ForDisplayList(
          userId = currentUserId
        )
        applicationRepository.addOrApplyForDisplayModels(response.applicationRecordById.values)
        workspaceRepository.addOrApplyForDisplayModels(response.workspaceRecordById.values)
        // Runs after both stores so applications are updated from the same workspace records just
        // saved.
        applicationRepository.updateWorkspaceIdsWithDisplayModels(response.workspaceRecordById.values)
      } catch (cause: Throwable) {
        // Only HTTP errors are published; any other throwable is swallowed here with no report.
        if (cause is AirtableHttpException) {
          genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(cause)
        }
      }
      // Reached after success or any caught failure.
      isLoadingFlow.value = false
    }
  }

  /**
   * Evaluated once, when uiStates is built, so later flag changes do not reach this view model.
   */
  private fun isApplicationIconRefreshEnabled(): Boolean {
    return featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_APPLICATION_ICONS_REFRESH)
  }
}
