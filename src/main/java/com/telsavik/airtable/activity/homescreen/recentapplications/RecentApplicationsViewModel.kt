/*
 * Exposes the recent-applications screen state and starts a template fetch. uiStates maps the
 * user-applications flow to Content when it has items, and to Empty when it is null or empty. It
 * starts as Loading until the first emission. The icon-refresh flag is read once while the
 * property is initialized, so a later change to the flag does not affect this flow. The init block
 * launches the template fetch in viewModelScope, which cancels the fetch when the view model is
 * cleared.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.activity.homescreen.services.HomescreenFetchTemplatesUseCase
import com.telsavik.airtable.activity.homescreen.usecase.GetUserApplicationsUseCase
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.http.lib.client.AirtableHttpException

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RecentApplicationsViewModel @Inject constructor(
    private val homescreenFetchTemplates: HomescreenFetchTemplatesUseCase,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    getUserApplications: GetUserApplicationsUseCase,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
) : ViewModel() {

    val uiStates: StateFlow<RecentApplicationsUiState> = getUserApplications.invoke(
        isApplicationIconRefreshEnabled = isApplicationIconRefreshEnabled(),
    ).map {
        if (!it.isNullOrEmpty()) {
            RecentApplicationsUiState.Content(items = it)
        } else {
            RecentApplicationsUiState.Empty
        }
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(),
        RecentApplicationsUiState.Loading
    )

    init {
        viewModelScope.launch {
            try {
                homescreenFetchTemplates()
            } catch (e: AirtableHttpException) {
                genericHttpErrorPublisher.publishErrorAndLogIfNotTimeout(
                    e,
                    description = "Failed to fetch templates in recent applications",
                )
            }
        }
    }

    private fun isApplicationIconRefreshEnabled(): Boolean {
        return featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_APPLICATION_ICONS_REFRESH)
    }
}
