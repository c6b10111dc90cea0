/*
 * Backs the manage-access sheet for sharing an application's interfaces. It loads the currently
 * shared collaborators once, at construction, into a map keyed by each state's key. It then
 * derives one UI state from that map, the search text, the selected key and the current user's
 * restricted-license state. A permission change writes the new level into the map first, then
 * sends one bulk request through the HTTP client. That request covers either the collaborator's
 * known page bundles or every published bundle, and if it fails the old state is put back. All
 * asynchronous work runs in viewModelScope, so it stops when the view model is cleared.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.interfaces.bottomsheets.sharing.InterfacesSharingScreenNavArgs
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.GetCurrentlySharedCollaboratorStatesUseCase
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.GetFirstEntryPagesContextUseCase
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingManageAccessCollaboratorState
import com.telsavik.airtable.interfaces.destinations.InterfacesSharingScreenDestination
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.model.adapter.modeladapters.toApiModel
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.hasAnyPagePublished
import com.telsavik.airtable.model.lib.permissions.RestrictedLicense
import com.telsavik.airtable.model.lib.permissions.RestrictedLicenseState
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.sharing.ApiExistingIndividualCollaboratorPermissionChangeRule
import com.telsavik.http.models.interfaces.sharing.ApiInviteEntrypoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Source of truth is currentlySharedCollaboratorStatesByKey
 */
@HiltViewModel
class InterfaceManageAccessViewModel @Inject constructor(
    private val airtableHttpClient: AirtableHttpClient,
    private val getPagesContext: GetFirstEntryPagesContextUseCase,
    private val pageBundleRepository: PageBundleRepository,
    private val getCurrentlySharedCollaboratorStates: GetCurrentlySharedCollaboratorStatesUseCase,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
    userSessionRepository: UserSessionRepository,
    permissionsManager: PermissionsManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read from the saved state; its applicationId scopes the initial load, the license stream,
     * every permission request and the page bundle lookup.
     */
    private val navArgs: InterfacesSharingScreenNavArgs = InterfacesSharingScreenDestination.argsFrom(
        savedStateHandle = savedStateHandle,
    )

    /**
     * May be null; in that case no collaborator is matched as the current user, the permission
     * level falls back to NONE, and the UI state gets an id from AirtableModelId.create instead.
     */
    private val currentUserId: UserId? = userSessionRepository.getTypedOriginatingUserRecordId()
    private val searchTextState = MutableStateFlow("")
    /**
     * Holds only the key, not the state object. A selection therefore survives when the map entry
     * for that key is replaced by an optimistic update or a rollback.
     */
    private val currentlySelectedCollaboratorKeyStream = MutableStateFlow<String?>(null)
    /**
     * Keyed so that adding a pair with the same key replaces that collaborator's entry instead of
     * adding a second one.
     */
    private val currentlySharedCollaboratorStatesByKey =
        MutableStateFlow<Map<String, InterfaceSharingManageAccessCollaboratorState>>(emptyMap())

    /**
     * Must stay below the fields it uses. Property initializers and init blocks run in declaration
     * order, so moving it above navArgs or the map would read them before they are set.
     */
    init {
        refreshSharedCollaboratorStates()
    }

    /**
     * combine emits nothing until all four flows have emitted once. The three local flows start
     * with values, so the first UI state waits only on the license stream.
     */
    val state: StateFlow<BaseUiState<InterfaceSharingManageAccessState>> = combine(
        searchTextState,
        currentlySharedCollaboratorStatesByKey,
        currentlySelectedCollaboratorKeyStream,
        permissionsManager.streamCurrentUserRestrictedLicenseStateForApplication(navArgs.applicationId.value)
    ) {
            searchText: String,
            currentlySharedCollaboratorStatesByKey: Map<String, InterfaceSharingManageAccessCollaboratorState>,
            selectedCollaboratorStateKey,
            license: RestrictedLicenseState,
        ->
        val currentlySharedCollaboratorStates = currentlySharedCollaboratorStatesByKey.values
            .toList()
            .sortedDescending()
        // Looks only at user collaborators, not groups, and searches the full sorted list rather
        // than the filtered one. The current user's permission level is therefore still found when
        // the search text hides their row.
        val current = currentUserId?.let { currentUserId ->
            currentlySharedCollaboratorStates
                .filterIsInstance<InterfaceSharingManageAccessCollaboratorState.UserCollaboratorState>()
                .find { it.sharingInfoCollaborator.id == currentUserId }
        }
        // The banner flag is true only for a RestrictedLicense whose holder is not the sole
        // collaborator; any other license state gives false.
        val shouldDisplayLicenseBanner = when (license) {
            is RestrictedLicense -> !license.isSoleCollaborator
            else -> false
        }
        InterfaceSharingManageAccessState(
            currentlySelectedCollaboratorKey = selectedCollaboratorStateKey,
            collaboratorStates = currentlySharedCollaboratorStates
                .filter { it.matchesQuery(searchText) },
            currentUserApplicationPermissionLevel = current?.currentPermissionLevel
                ?: PermissionLevel.NONE,
            currentUserId = currentUserId ?: AirtableModelId.create<UserId>(),
            query = searchText,
            areCurrentUserPermissionsLimitedByRestrictedLicense = shouldDisplayLicenseBanner,
        )
    }.stateInWrappedUnderBaseUiStates(
        coroutineScope = viewModelScope,
    )

    /**
     * Replaces the whole map with a fresh result, dropping any optimistic entries still in it; it
     * is only called from init.
     */
    private fun refreshSharedCollaboratorStates() {
        viewModelScope.launch {
            val collaboratorStates = getCurrentlySharedCollaboratorStates(navArgs.applicationId.value)
            currentlySharedCollaboratorStatesByKey.value = collaboratorStates.associateBy { it.key }
        }
    }

    fun setSearchText(searchText: String) {
        searchTextState.value = searchText
    }

    /**
     * Passing null clears the selection.
     */
    fun selectCollaborator(selectedCollaborator: InterfaceSharingManageAccessCollaboratorState?) {
        currentlySelectedCollaboratorKeyStream.value = selectedCollaborator?.key
    }

    /**
     * The optimistic entry is built from the passed-in state, and that same object is what a
     * failure restores. With a collaborator at level X changed to Y, the map shows Y at once and
     * returns to X if the request throws.
     */
    fun updateCollaboratorPermissions(
        collaboratorState: InterfaceSharingManageAccessCollaboratorState,
        newPermissionLevel: PermissionLevel
    ) {
        // Optimistically update assuming the mutation will succeed.
        currentlySharedCollaboratorStatesByKey.update { oldStatesMap ->
            oldStatesMap + (collaboratorState.key to collaboratorState.withPermissionLevelOverride(
                permissionLevel = newPermissionLevel,
            ))
        }

        // A user state contributes its id here and a group state contributes its id below. Any
        // other state type, or a null id, leaves both lists empty.
        val userIds = when (collaboratorState) {
            is InterfaceSharingManageAccessCollaboratorState.UserCollaboratorState -> {
                listOfNotNull(collaboratorState.sharingInfoCollaborator.id)
            }
            else -> emptyList()
        }
        val userGroupIds = when(collaboratorState) {
            is InterfaceSharingManageAccessCollaboratorState.UserGroupCollaboratorState -> {
                listOfNotNull(collaboratorState.sharingInfoCollaborator.id)
            }
            else -> emptyList()
        }

        // getPagesContext and getAllPageBundleIds run inside runCatching, so their failures
        // trigger the same rollback as a failed request. The request uses the REPLACE rule, an
        // empty message, no emails and no suppression of invite notifications. Its page bundles
        // are the keys of the collaborator's permissionsInfoByPageBundleId, or, when that is null,
        // all published page bundles.
        viewModelScope.launch {
            runCatching {
                airtableHttpClient.bulkManagePageBundlePermissions(
                    applicationId = navArgs.applicationId,
                    pagesContext = getPagesContext(navArgs.applicationId),
                    existingIndividualCollaboratorPermissionChangeRule = ApiExistingIndividualCollaboratorPermissionChangeRule.REPLACE,
                    permissionLevel = newPermissionLevel.toApiModel(),
                    shouldSuppressInviteNotifications = false,
                    message = "",
                    shareEntrypoint = ApiInviteEntrypoint.BULK_PAGE_BUNDLE_MANAGE_ACCESS,
                    emails = emptyList(),
                    groupIds = userGroupIds,
                    pageBundleIds = collaboratorState.permissionsInfoByPageBundleId?.keys?.toList() ?: getAllPageBundleIds(),
                    userIds = userIds
                )
            }.onFailure {
                // Only AirtableHttpException failures are published; in every case the optimistic
                // permission change made above is rolled back to the collaborator's prior state.
                currentlySharedCollaboratorStatesByKey.update { statesMap ->
                    statesMap + (collaboratorState.key to collaboratorState)
                }
                if (it is AirtableHttpException) {
                    genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(it)
                }
            }
        }
    }

    /**
     * Waits for the first non-empty emission of the filtered stream and maps it to bundle ids. The
     * result is an empty list only if the stream completes without such an emission.
     */
    private suspend fun getAllPageBundleIds(): List<PageBundleId> {
        return pageBundleRepository.streamPageBundles(navArgs.applicationId)
            .firstOrNull()
            ?.map { it.metadata.id } ?: emptyList()
    }
}

// Skips empty emissions and keeps only the page bundles that have at least one published page.
internal fun PageBundleRepository.streamPageBundles(
    applicationId: ApplicationId
): Flow<List<PageBundle>> {
    // The emptiness filter runs before the published-page filter. A non-empty list whose bundles
    // have no published pages therefore still passes through, as an empty list.
    return streamPageBundlesByApplicationId(applicationId, null, null, false)
        .filter { it.isNotEmpty() }
        .map { pageBundles ->
            pageBundles.filter { pageBundle -> pageBundle.data.hasAnyPagePublished() }
        }
}
