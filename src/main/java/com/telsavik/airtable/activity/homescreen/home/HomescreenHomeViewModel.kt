/*
 * Exposes the home screen's UI state, built once from the session user and two feature flags, and
 * turns user interactions into one-shot events. The events go out on two streams that the UI
 * collects: navigation intent keys and fragment actions. Pull-to-refresh reloads repository data
 * and then templates, and reports HTTP failures instead of throwing them. The ViewModel also
 * serves as its own interaction handler.
 */
package com.telsavik.airtable.activity.homescreen.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenHomeAction
import com.telsavik.airtable.activity.homescreen.services.HomescreenFetchTemplatesUseCase
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository
import com.telsavik.airtable.model.lib.SessionUser
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpException
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class HomescreenHomeViewModel @Inject constructor(
    private val homescreenRepository: HomescreenRepository,
    private val homescreenFetchTemplates: HomescreenFetchTemplatesUseCase,
    private val userSessionRepository: UserSessionRepository,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
): ViewModel(), HomescreenHomeCallbacks, HomescreenInteractionHandler {

    /**
     * Re-queried on every access, so building uiStates below calls the repository six times.
     */
    private val sessionUser: SessionUser
        get() = userSessionRepository.getOriginatingUserRecord()

    /**
     * Read fresh on each access, but only sampled when uiStates is built, so later flag changes do
     * not reach the state.
     */
    private val isHomeAppTileConsolidationEnabled: Boolean
        get() = featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_HOME_APP_TILE_CONSOLIDATION)


    private val isHomeAppTileConsolidationStarredScreenEnabled: Boolean
        get() = featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_HOME_APP_TILE_CONSOLIDATION_STARRED_SCREEN)

    /**
     * The MutableStateFlow is not kept in a field, so its value stays as computed at construction.
     * The stateIn initial value is built from the same inputs, so both match.
     */
    val uiStates = MutableStateFlow(
        HomescreenHomeUiState(
            sessionUser.id,
            sessionUser.name,
            sessionUser.profilePicUrl,
            isHomeAppTileConsolidationEnabled,
            isHomeAppTileConsolidationStarredScreenEnabled,
        )
    )
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            HomescreenHomeUiState(
                sessionUser.id,
                sessionUser.name,
                sessionUser.profilePicUrl,
                isHomeAppTileConsolidationEnabled,
                isHomeAppTileConsolidationStarredScreenEnabled,
            )
        )


    /**
     * With replay 0, events emitted while nothing collects are lost. The one extra slot with
     * DROP_OLDEST lets tryEmit return without suspending and keeps only the newest pending event
     * for a slow collector.
     */
    private val mutableIntentKeyStream = MutableSharedFlow<IntentKey>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val intentKeyStream: SharedFlow<IntentKey> = mutableIntentKeyStream

    /**
     * Uses the same configuration as the intent-key stream, so fragment actions also get
     * drop-oldest, no-replay delivery.
     */
    private val mutableFragmentActionsStream = MutableSharedFlow<HomescreenHomeAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val fragmentActionsStream: SharedFlow<HomescreenHomeAction> = mutableFragmentActionsStream

    /**
     * Returns this, so the UI receives this ViewModel as its handler.
     */
    override val interactionHandler: HomescreenInteractionHandler
        get() = this

    /**
     * The repository load is awaited with join before templates are fetched, so templates are
     * requested only after the data load finishes.
     */
    private suspend fun fetchHomescreenItems() {
        try {
            homescreenRepository.loadHomescreenData().join()
            homescreenFetchTemplates()
        } catch (e: AirtableHttpException) {
            // Only AirtableHttpException is caught here. It is handed to the shared publisher
            // instead of being rethrown, so onPullToRefresh returns normally.
            genericHttpErrorPublisher.publishErrorAndLogIfNotTimeout(
                error = e,
                description = "Failed to fetch homescreen items",
            )
        }
    }

    override fun onPageBundleClicked(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        origin: PageNavigationOrigin
    ) {
        // A null pageId opens the bundle without choosing a specific page.
        mutableIntentKeyStream.tryEmit(
            IntentKey.Interface.PageBundle(
                applicationId = applicationId,
                pageBundleId = pageBundleId,
                pageId = null,
                origin = origin,
            )
        )
    }

    override fun onPageBundleLongClicked(pageBundleId: PageBundleId) {
        // Long-clicking a page bundle has no action here.
    }

    /**
     * Passes no workspace id, so the browse screen opens without a scroll target.
     */
    override fun onBrowseAllClicked() {
        mutableFragmentActionsStream.tryEmit(HomescreenHomeAction.GoToBrowseScreen())
    }

    override fun onProfileClicked() {
        mutableIntentKeyStream.tryEmit(IntentKey.Settings)
    }

    override suspend fun onPullToRefresh() {
        fetchHomescreenItems()
    }

    override fun onCreateApplicationClicked() {
        mutableFragmentActionsStream.tryEmit(HomescreenHomeAction.DisplayModalSheet.CreateNewApplication)
    }

    /**
     * Converts the raw string into the typed id that IntentKey needs; the table and view are left
     * unset.
     */
    override fun onApplicationClicked(applicationId: String) {
        mutableIntentKeyStream.tryEmit(
            IntentKey.Application(
                isFromApplicationCreate = false,
                applicationId = applicationId.assertModelIdType(),
                tableId = null,
                viewId = null,
            )
        )
    }

    override fun onApplicationLongClicked(applicationId: String) {
        // A long click opens the application's modal sheet instead of navigating.
        mutableFragmentActionsStream.tryEmit(HomescreenHomeAction.DisplayModalSheet.ForApplication(applicationId.assertModelIdType()))
    }

    override fun onWorkspaceClicked(workspaceId: WorkspaceId) {
        // A plain click scrolls the browse screen to this workspace, while a long click opens its
        // modal sheet.
        mutableFragmentActionsStream.tryEmit(HomescreenHomeAction.GoToBrowseScreen(workspaceIdToScrollTo = workspaceId))
    }

    override fun onWorkspaceLongClicked(workspaceId: WorkspaceId) {
        mutableFragmentActionsStream.tryEmit(HomescreenHomeAction.DisplayModalSheet.ForWorkspace(workspaceId))
    }
}
