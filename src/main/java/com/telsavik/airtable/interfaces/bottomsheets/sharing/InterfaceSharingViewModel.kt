/*
 * Runs a three-step bulk sharing sheet that grants collaborators access to the interface page
 * bundles of one application. The user moves from picking collaborators, to picking bundles, to
 * writing a message and sharing. Each user choice lives in its own MutableStateFlow, and the
 * callback methods change only those flows. A ten-way combine joins them with repository streams
 * for collaborators, page bundles and license state, and rebuilds one InterfaceSharingScreenState
 * on every change. finishSharing takes that state and sends a single bulk permission request. The
 * top-level helpers work out the permission cap, the license banner, the typed-email candidate and
 * the collaborator streams.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.GetCurrentlySharedCollaboratorStatesUseCase
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.IsExternalCollaboratorVisibilityRestrictedUseCase
import com.telsavik.airtable.interfaces.destinations.InterfacesSharingScreenDestination
import com.telsavik.airtable.lib.EnterpriseRepository
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.libcouroutine.combine
import com.telsavik.airtable.metrics.loggers.BulkSharingDialogEventLogger
import com.telsavik.airtable.model.adapter.modeladapters.toApiModel
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.interfaces.getFirstPublishedEntryPageId
import com.telsavik.airtable.model.lib.interfaces.hasAnyPageEntryPublished
import com.telsavik.airtable.model.lib.permissions.RestrictedLicense
import com.telsavik.airtable.navigation.deeplink.DeeplinkGenerator
import com.telsavik.airtable.usecases.StreamEnterpriseAccountIdUseCase
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.sharing.ApiExistingIndividualCollaboratorPermissionChangeRule
import com.telsavik.http.models.interfaces.sharing.ApiInviteEntrypoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState.UserCollaboratorState.AppBlanketUserCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState.UserCollaboratorState.EnterpriseUserCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState.UserGroupCollaboratorState.AppBlanketUserGroupCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState.UserGroupCollaboratorState.EnterpriseUserGroupCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingManageAccessCollaboratorState
import com.telsavik.airtable.lib.permissions.RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL
import com.telsavik.airtable.model.lib.EnterpriseUser
import com.telsavik.airtable.model.lib.EnterpriseUserGroup
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo
import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.hasAnyPagePublished
import com.telsavik.airtable.model.lib.permissions.RestrictedLicenseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The class implements all four sheet callback interfaces, so one instance serves every step of
 * the sheet. Only the dependencies that finishSharing and logDialogOpened use after construction
 * are kept as properties.
 */
internal class InterfaceSharingViewModel @Inject constructor(
    streamEnterpriseAccountId: StreamEnterpriseAccountIdUseCase,
    permissionsManager: PermissionsManager,
    enterpriseRepository: EnterpriseRepository,
    userSessionRepository: UserSessionRepository,
    pageBundleRepository: PageBundleRepository,
    getCurrentlySharedCollaboratorStates: GetCurrentlySharedCollaboratorStatesUseCase,
    isExternalCollaboratorVisibilityRestricted: IsExternalCollaboratorVisibilityRestrictedUseCase,
    deeplinkGenerator: DeeplinkGenerator,
    private val applicationRepository: ApplicationRepository,
    private val airtableHttpClient: AirtableHttpClient,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
    private val bulkSharingDialogEventLogger: BulkSharingDialogEventLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    InterfaceSharingTopBarCallbacks,
    InterfaceSharingSetMessageAndShareCallbacks,
    InterfaceSharingSelectInterfacesCallbacks,
    InterfaceSharingSelectCollaboratorCallbacks {
    /**
     * Navigation arguments come from the SavedStateHandle, which supplies the applicationId that
     * every stream and request below is scoped to.
     */
    private val navArgs: InterfacesSharingScreenNavArgs =
        InterfacesSharingScreenDestination.argsFrom(
            savedStateHandle
        )
    /**
     * Used only to look up the current user's app-level collaborator entry, which decides both the
     * permission cap and the banner.
     */
    private val currentUserId = userSessionRepository.getTypedOriginatingUserRecordId()
    /**
     * This stream never emits an empty raw list, and it holds only bundles that have a published
     * page (see streamPageBundles).
     */
    private val pageBundlesStream = pageBundleRepository.streamPageBundles(navArgs.applicationId)
    private val restrictedLicenseStateStream = permissionsManager.streamCurrentUserRestrictedLicenseStateForApplication(
        applicationId = navArgs.applicationId.value,
    )

    /**
     * Holds the selected user ids, group ids and email addresses. Toggling an id changes only its
     * own set, so the three kinds of collaborator are selected independently.
     */
    private val selectedCollaboratorsState = MutableStateFlow(CollaboratorSelection())
    /**
     * A null value means the user has not chosen a level, and the screen state then falls back to
     * maxSharingPermissionLevel.
     */
    private val selectedPermissionLevelState = MutableStateFlow<PermissionLevel?>(null)
    private val selectedPageBundleIdsState = MutableStateFlow<Set<PageBundleId>>(emptySet())
    private val shareMessageState = MutableStateFlow("")
    private val notifyCollaboratorsState = MutableStateFlow(true)

    /**
     * This init block must stay below pageBundlesStream and selectedPageBundleIdsState. The
     * coroutine it launches reads both, and it may start running straight away.
     */
    init {
        // select all page bundles by default
        selectAllPageBundles()
    }

    private val searchTextState = MutableStateFlow("")
    private val currentStepState = MutableStateFlow(InterfaceSharingStep.SELECT_COLLABORATORS)
    /**
     * The flag is reset by onInvalidEmailNotificationShown. A StateFlow skips a value equal to the
     * current one, so without that reset a second invalid email would not show the notification
     * again.
     */
    private val showInvalidEmailNotificationState = MutableStateFlow(false)
    val showInvalidEmailNotificationStream = showInvalidEmailNotificationState.asStateFlow()

    /**
     * The combine emits only after all ten sources have emitted, then again whenever any of them
     * changes. A slow collaborator or bundle stream therefore holds back the first screen state.
     */
    val state = combine(
        flow1 = streamCollaboratorStates(
            applicationId = navArgs.applicationId,
            streamEnterpriseAccountId = streamEnterpriseAccountId,
            enterpriseRepository = enterpriseRepository,
            applicationRepository = applicationRepository,
            getCurrentlySharedCollaboratorStates = getCurrentlySharedCollaboratorStates,
        ),
        flow2 = selectedCollaboratorsState,
        // debounce the search text to avoid re-doing this work with every single keystroke
        flow3 = searchTextState.debounce(SEARCH_DEBOUNCE_MS),
        flow4 = currentStepState,
        flow5 = selectedPermissionLevelState,
        flow6 = pageBundlesStream,
        flow7 = selectedPageBundleIdsState,
        flow8 = shareMessageState,
        flow9 = notifyCollaboratorsState,
        flow10 = restrictedLicenseStateStream,
    ) { collaboratorStates,
        collaboratorSelection,
        searchText,
        currentStep,
        selectedPermissionLevel,
        pageBundles,
        selectedPageBundleIds,
        shareMessage,
        notifyCollaborators,
        restrictedLicenseState,
        ->
        val userCollaboratorStates = collaboratorStates.getUserStates(collaboratorSelection.userIds)
        // The selection keeps only ids, and the full collaborator states for those ids are looked
        // up in the latest collaborator data.
        val selectedUserGroupStates = collaboratorStates.getUserGroupStates(collaboratorSelection.groupIds)

        // Selected emails have no backing record, so each address is wrapped in a new
        // EmailCollaboratorState.
        val emailCollaboratorStates = collaboratorSelection.emailAddresses.map {
            InterfaceSharingCollaboratorState.EmailCollaboratorState(email = it)
        }.toSet()

        // all currently selected collaborators: emails, users and user groups
        val selectedCollaboratorStates = emailCollaboratorStates + userCollaboratorStates + selectedUserGroupStates

        // search covers all user and group collaborators plus the selected email addresses
        val unselectedCollaboratorStates = collaboratorStates.allNonEmailCollaboratorStates + emailCollaboratorStates

        // The search runs over every candidate, selected ones included, and compares against the
        // trimmed query.
        val filteredNonSelectedCollaboratorStates = unselectedCollaboratorStates.filter {
            it.matchesQuery(searchText.trim())
        }

        val unselectedEmailCollaboratorState = getUnselectedEmailCollaboratorStateOrNull(
            searchText = searchText,
            selectedEmailAddresses = collaboratorSelection.emailAddresses,
        )

        // If the current user is missing from the app's collaborators, the result is null. The cap
        // then becomes NONE, and the banner treats the user as having no permission.
        val appBlanketUserState = collaboratorStates.getAppBlanketUserState(currentUserId)
        val maxSharingPermissionLevel = getMaxSharingPermissionLevel(
            currentUserState = appBlanketUserState,
            currentUserHasRestrictedLicense = restrictedLicenseState is RestrictedLicense,
        )

        // Bundles are sorted by data.index. The link points to the first bundle that has a
        // published entry page, and it becomes an empty string when no bundle qualifies.
        val pageBundleFallbackDeeplink = pageBundles.sortedBy { it.data.index }
            .firstOrNull { it.data.hasAnyPageEntryPublished() }?.let { pageBundle ->
                deeplinkGenerator.generateInterfacePageBundleDeeplink(
                    applicationId = navArgs.applicationId,
                    pageBundleId = pageBundle.metadata.id,
                )
            }.orEmpty()

        val restrictedLicenseData = getRestrictedLicenseWarningBannerMessage(
            currentUserRestrictedLicenseState = restrictedLicenseState,
            currentUserState = appBlanketUserState,
        )
        // Sharing is disabled when the restricted license makes the user the sole collaborator.
        val isSharingEnabled = restrictedLicenseState !is RestrictedLicense || !restrictedLicenseState.isSoleCollaborator

        // The chosen permission level is shown in place of the cap once set. The cap itself is
        // still exposed, so the UI can bound the choice.
        InterfaceSharingScreenState(
            step = currentStep,
            isSharingEnabled = isSharingEnabled,
            allCollaborators = unselectedCollaboratorStates,
            selectedCollaboratorKeys = selectedCollaboratorStates.map { it.key }.toSet(),
            searchText = searchText,
            searchResultCollaboratorKeys = filteredNonSelectedCollaboratorStates.map { it.key }.toSet(),
            currentlySharedCollaboratorStates = collaboratorStates.currentlySharedCollaboratorStates,
            unselectedEmailCollaboratorState = unselectedEmailCollaboratorState,
            sharingPermissionLevel = selectedPermissionLevel ?: maxSharingPermissionLevel,
            maxSharingPermissionLevel = maxSharingPermissionLevel,
            pageBundles = pageBundles,
            selectedPageBundleIds = selectedPageBundleIds,
            shareMessage = shareMessage,
            notifyCollaborators = notifyCollaborators,
            linkToCopy = pageBundleFallbackDeeplink,
            restrictedLicenseWarningBannerMessage = restrictedLicenseData,
            isManageAccessEnabled = !isExternalCollaboratorVisibilityRestricted(navArgs.applicationId),
        )
    }.stateInWrappedUnderBaseUiStates(
        coroutineScope = viewModelScope,
    )

    /**
     * If the application is unknown or has no workspace id, a WorkspaceId from
     * AirtableModelId.create is logged instead, so the event is always sent.
     */
    fun logDialogOpened() {
        val workspaceId = applicationRepository.getApplication(navArgs.applicationId.value)?.workspaceId
        val workspaceIdInput = if (workspaceId.isNullOrEmpty()) {
            AirtableModelId.create<WorkspaceId>()
        } else {
            workspaceId.assertModelIdType<WorkspaceId>()
        }
        bulkSharingDialogEventLogger.logBulkSharingDialogOpen(
            workspaceId = workspaceIdInput.value,
            applicationId = navArgs.applicationId.value,
            dialogSource = "pageBundle",
        )
    }

    /**
     * The update is atomic: it adds the id when it is absent and removes it when present.
     */
    override fun togglePageBundle(pageBundleId: PageBundleId) {
        selectedPageBundleIdsState.update {
            if (pageBundleId in it) {
                it - pageBundleId
            } else {
                it + pageBundleId
            }
        }
    }

    override fun deselectAllPageBundles() {
        selectedPageBundleIdsState.value = emptySet()
    }

    /**
     * Only the first emission is taken, so bundles that arrive later are not selected. first()
     * waits until the repository yields a non-empty raw list, and after filtering that list may
     * still hold no bundles.
     */
    override fun selectAllPageBundles() {
        viewModelScope.launch {
            selectedPageBundleIdsState.value =
                pageBundlesStream.first().map { it.metadata.id }.toSet()
        }
    }

    /**
     * The when is exhaustive over the three collaborator kinds, and each kind changes only its own
     * set in the selection.
     */
    override fun toggleCollaborator(collaboratorState: InterfaceSharingCollaboratorState) {
        when (collaboratorState) {
            is InterfaceSharingCollaboratorState.UserCollaboratorState -> toggleUser(
                userId = collaboratorState.userId,
            )

            is InterfaceSharingCollaboratorState.UserGroupCollaboratorState -> toggleUserGroup(
                userGroupId = collaboratorState.userGroupId,
            )

            is InterfaceSharingCollaboratorState.EmailCollaboratorState -> toggleEmail(
                email = collaboratorState.email,
            )
        }
    }

    /**
     * Entries without a user id cannot be selected, so the toggle does nothing for them.
     */
    private fun toggleUser(userId: UserId?) {
        if (userId == null) return

        selectedCollaboratorsState.update {
            it.copy(
                userIds = it.userIds.toggle(userId),
            )
        }
    }

    private fun toggleUserGroup(userGroupId: UserGroupId?) {
        if (userGroupId == null) return

        selectedCollaboratorsState.update {
            it.copy(
                groupIds = it.groupIds.toggle(userGroupId),
            )
        }
    }

    private fun toggleEmail(email: String) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showInvalidEmailNotificationState.value = true
            return
        }

        selectedCollaboratorsState.update {
            it.copy(
                emailAddresses = it.emailAddresses.toggle(email),
            )
        }
    }

    /**
     * The raw text is stored here. The debounce happens in the combine, so the state sees a value
     * only after SEARCH_DEBOUNCE_MS with no further keystroke.
     */
    override fun setSearchText(searchText: String) {
        searchTextState.value = searchText
    }

    /**
     * The order is fixed: SELECT_COLLABORATORS, then SELECT_INTERFACES, then
     * SET_MESSAGE_AND_SHARE. Going back from the first step does nothing.
     */
    override fun goToPreviousStep() {
        currentStepState.update {
            when (it) {
                InterfaceSharingStep.SELECT_COLLABORATORS -> it
                InterfaceSharingStep.SELECT_INTERFACES -> InterfaceSharingStep.SELECT_COLLABORATORS
                InterfaceSharingStep.SET_MESSAGE_AND_SHARE -> InterfaceSharingStep.SELECT_INTERFACES
            }
        }
    }

    /**
     * Going forward from the last step does nothing. Sharing itself happens only through
     * finishSharing.
     */
    override fun goToNextStep() {
        currentStepState.update {
            when (it) {
                InterfaceSharingStep.SELECT_COLLABORATORS -> InterfaceSharingStep.SELECT_INTERFACES
                InterfaceSharingStep.SELECT_INTERFACES -> InterfaceSharingStep.SET_MESSAGE_AND_SHARE
                InterfaceSharingStep.SET_MESSAGE_AND_SHARE -> it
            }
        }
    }

    override fun setShareMessage(shareMessage: String) {
        shareMessageState.value = shareMessage
    }

    override fun setNotifyCollaborators(notifyCollaborators: Boolean) {
        notifyCollaboratorsState.value = notifyCollaborators
    }

    /**
     * The request uses the state snapshot passed in, not the live flows. onFinish is called with
     * the number of selected collaborators after the request ends, whether it succeeded or failed.
     */
    override fun finishSharing(
        state: InterfaceSharingScreenState,
        onFinish: (Int) -> Unit,
    ) {
        viewModelScope.launch {
            // Bundles are indexed by id so each selected id can be resolved to its data without
            // scanning the list.
            val pageBundleById = state.pageBundles.associateBy { it.metadata.id }
            var firstPublishedPageId: PageId? = null
            // Picks the first selected bundle, in set order, whose data yields a published entry
            // page, and records that page id as a side effect. The result is null when no selected
            // bundle has one, including when the selection is empty; the request then goes without
            // a pages context.
            val firstPageBundleIdWithaPublishedPage = state.selectedPageBundleIds.firstNotNullOfOrNull {
                val pageId = pageBundleById[PageBundleId(it.value)]?.data?.let { data ->
                    data.getFirstPublishedEntryPageId()
                }
                if (pageId == null) null else {
                    firstPublishedPageId = pageId
                    it
                }
            }

            // Existing individual collaborators are only raised to the sharing level, never
            // lowered. Invite notifications are suppressed exactly when notifyCollaborators is
            // false.
            runCatching {
                airtableHttpClient.bulkManagePageBundlePermissions(
                    applicationId = navArgs.applicationId,
                    pagesContext = ApiPagesContext.create(
                        pageId = firstPublishedPageId,
                        pageBundleId = firstPageBundleIdWithaPublishedPage,
                    ),
                    existingIndividualCollaboratorPermissionChangeRule =
                        ApiExistingIndividualCollaboratorPermissionChangeRule.UPGRADE_IF_LOWER,
                    permissionLevel = state.sharingPermissionLevel.toApiModel(),
                    shouldSuppressInviteNotifications = state.notifyCollaborators.not(),
                    message = state.shareMessage,
                    shareEntrypoint = ApiInviteEntrypoint.BULK_PAGE_BUNDLE_SHARE,
                    emails = state.selectedEmails,
                    groupIds = state.selectedUserGroupIds,
                    pageBundleIds = state.selectedPageBundleIds.toList(),
                    userIds = state.selectedUserIds,
                )
            }.onFailure { throwable ->
                if (throwable is AirtableHttpException) {
                    // Only AirtableHttpException failures reach the error publisher. Any other
                    // failure is dropped here, and onFinish still runs.
                    genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(throwable)
                }
            }
            onFinish(state.selectedCollaborators.size)
        }
    }

    /**
     * The UI calls this after showing the notification, which clears the flag so a later invalid
     * email can raise it again.
     */
    fun onInvalidEmailNotificationShown() {
        showInvalidEmailNotificationState.value = false
    }

    /**
     * The level is stored as given, and the screen state shows it in place of the computed maximum
     * from then on.
     */
    override fun selectPermissionLevel(permissionLevel: PermissionLevel) {
        selectedPermissionLevelState.value = permissionLevel
    }

    companion object {
        /**
         * A pause of 200 ms with no keystroke is needed before the search text reaches the
         * combined state.
         */
        private const val SEARCH_DEBOUNCE_MS = 200L
    }
}

/**
 * Empty raw lists are dropped before filtering, so downstream first() waits for real data. After
 * that, only bundles with at least one published page are kept, and the filtered list can be
 * empty.
 */
private fun PageBundleRepository.streamPageBundles(
    applicationId: ApplicationId,
): Flow<List<PageBundle>> = streamPageBundlesByApplicationId(applicationId, null, null, false)
    .filter { pageBundles ->
        pageBundles.isNotEmpty()
    }.map { pageBundles ->
        pageBundles
            .filter { pageBundle ->
                pageBundle.data.hasAnyPagePublished()
            }
    }

// The effective level is the higher of the app level and the lowest page bundle level, capped by what may be shared.
internal fun getMaxSharingPermissionLevel(
    currentUserState: AppBlanketUserCollaboratorState?,
    currentUserHasRestrictedLicense: Boolean,
): PermissionLevel {
    // A user who is not an app collaborator gets NONE, which blocks any sharing level above it.
    if (currentUserState == null) {
        return PermissionLevel.NONE
    }
    var maxPageBundlePermission = PermissionLevel.maxPageBundlePermission
    if (currentUserHasRestrictedLicense) {
        // Under a restricted license, the ceiling drops to RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL
        // when that is lower than the usual bundle maximum.
        maxPageBundlePermission = maxPageBundlePermission.coerceAtMost(RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL)
    }
    // The lowest non-null bundle level is taken, not the highest. For example, with levels A < B <
    // C, an app level NONE and bundle levels {B, C} give max(NONE, B) = B, which is then capped. A
    // missing map, or one with only nulls, counts as NONE.
    return maxOf(
        currentUserState.user.permissionLevel ?: PermissionLevel.NONE,
        currentUserState.user.pageBundlePermissionLevelByPageBundleId?.values?.filterNotNull()?.minOrNull() ?: PermissionLevel.NONE,
    ).coerceAtMost(maxPageBundlePermission)
}

internal fun getRestrictedLicenseWarningBannerMessage(
    currentUserRestrictedLicenseState: RestrictedLicenseState,
    currentUserState: AppBlanketUserCollaboratorState?,
): Int? {
    // The app level is added to the bundle levels only when the bundle map exists. If the map is
    // null, the whole chain gives NONE, and the app level is ignored.
    val highestPermissionLevel = currentUserState?.user?.pageBundlePermissionLevelByPageBundleId?.values
        ?.plus(currentUserState.user.permissionLevel)
        ?.filterNotNull()
        ?.maxOrNull()
        ?: PermissionLevel.NONE
    // Users without a restricted license never see a banner.
    if (currentUserRestrictedLicenseState !is RestrictedLicense) {
        return null
    }
    return when {
        // The sole-collaborator message takes precedence over the over-limit message. This matches
        // isSharingEnabled being false in that same case.
        currentUserRestrictedLicenseState.isSoleCollaborator ->
            R.string.banner_description_current_user_restricted_license_sole_collaborator
        highestPermissionLevel > RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL ->
            R.string.banner_description_current_user_restricted_license
        else -> null
    }
}

/**
 * Only the presence of "@" is checked here. Full address validation waits until toggleEmail, when
 * the entry is picked.
 */
internal fun getUnselectedEmailCollaboratorStateOrNull(
    searchText: String,
    selectedEmailAddresses: Set<String>,
): InterfaceSharingCollaboratorState.EmailCollaboratorState? =
    if (searchText.contains("@") && searchText !in selectedEmailAddresses) {
        InterfaceSharingCollaboratorState.EmailCollaboratorState(searchText)
    } else {
        null
    }

/**
 * The combine yields a CollaboratorStates only after all five sources have emitted. The currently
 * shared collaborators are fetched once, when collection starts, and are not refreshed later.
 */
private fun streamCollaboratorStates(
    applicationId: ApplicationId,
    streamEnterpriseAccountId: StreamEnterpriseAccountIdUseCase,
    enterpriseRepository: EnterpriseRepository,
    applicationRepository: ApplicationRepository,
    getCurrentlySharedCollaboratorStates: GetCurrentlySharedCollaboratorStatesUseCase,
): Flow<CollaboratorStates> {
    // A single enterprise account id stream feeds both the enterprise user lookup and the
    // enterprise group lookup.
    val enterpriseAccountId = streamEnterpriseAccountId(applicationId, true)
    val enterpriseUserStates = enterpriseAccountId.streamEnterpriseUserStates(enterpriseRepository)
    val enterpriseUserGroupStates = enterpriseAccountId.streamEnterpriseUserGroupStates(enterpriseRepository)
    val appBlanketCollaboratorStates = streamAllAppBlanketCollaboratorStates(applicationRepository, applicationId)
    return combine(
        enterpriseUserStates,
        enterpriseUserGroupStates,
        appBlanketCollaboratorStates.streamAppBlanketUserStates(),
        appBlanketCollaboratorStates.streamAppBlanketUserGroupStates(),
        flow { emit(getCurrentlySharedCollaboratorStates(applicationId.value)) },
        ::CollaboratorStates
    )
}

/**
 * A missing app blanket gives an empty list. Deactivated entries are dropped, and only entries
 * whose id AirtableElementUtils.isUserId accepts are kept.
 */
private fun streamAllAppBlanketCollaboratorStates(
    applicationRepository: ApplicationRepository,
    applicationId: ApplicationId,
): Flow<List<AppBlanketCollaboratorInfo>> = applicationRepository.streamAppBlanketById(applicationId).map { appBlanket ->
    (appBlanket?.getOrderedAppBlanketCollaboratorInfoList(true, true, true) ?: emptyList())
        .filter { !it.isDeactivated && AirtableElementUtils.isUserId(it.id) }
}

/**
 * These wrappers let the streams below turn repository models into collaborator states through
 * method references.
 */
private fun EnterpriseUser.toCollaboratorState(): EnterpriseUserCollaboratorState =
    EnterpriseUserCollaboratorState(this)

private fun EnterpriseUserGroup.toCollaboratorState(): EnterpriseUserGroupCollaboratorState =
    EnterpriseUserGroupCollaboratorState(this)

private fun AppBlanketIndividualCollaboratorInfo.toCollaboratorState(): AppBlanketUserCollaboratorState =
    AppBlanketUserCollaboratorState(this)

private fun AppBlanketUserGroupInfo.toCollaboratorState(): AppBlanketUserGroupCollaboratorState =
    AppBlanketUserGroupCollaboratorState(this)

// Removes the element if present, otherwise adds it
internal fun <T> Set<T>.toggle(element: T): Set<T> = if (element in this) minus(element) else plus(element)

/**
 * Entries are split by runtime type. Collecting them into a set removes entries that are equal as
 * collaborator states.
 */
private fun Flow<List<AppBlanketCollaboratorInfo>>.streamAppBlanketUserGroupStates() =
    map { appBlanketCollaboratorInfoList ->
        appBlanketCollaboratorInfoList
            .filterIsInstance<AppBlanketUserGroupInfo>()
            .map(AppBlanketUserGroupInfo::toCollaboratorState)
            .toSet()
    }

private fun Flow<List<AppBlanketCollaboratorInfo>>.streamAppBlanketUserStates() =
    map { appBlanketCollaboratorInfoList ->
        appBlanketCollaboratorInfoList
            .filterIsInstance<AppBlanketIndividualCollaboratorInfo>()
            .map(AppBlanketIndividualCollaboratorInfo::toCollaboratorState)
            .toSet()
    }

/**
 * With no enterprise account, the stream emits an empty set. Group ids that getUserGroup cannot
 * resolve are skipped, and every account emission repeats the suspend lookup.
 */
private fun Flow<EnterpriseAccountId?>.streamEnterpriseUserGroupStates(
    enterpriseRepository: EnterpriseRepository,
) = map { enterpriseAccountId ->
    val unboxedEnterpriseAccountId = enterpriseAccountId ?: return@map emptySet()

    enterpriseRepository.suspendGetEnterpriseUserGroupIds(unboxedEnterpriseAccountId)
        .mapNotNull { enterpriseUserGroupId ->
            enterpriseRepository.getUserGroup(enterpriseUserGroupId)
        }
        .map(EnterpriseUserGroup::toCollaboratorState).toSet()
}

/**
 * This mirrors the group stream for users: a null account id gives an empty set, and user ids that
 * getUser cannot resolve are dropped.
 */
private fun Flow<EnterpriseAccountId?>.streamEnterpriseUserStates(
    enterpriseRepository: EnterpriseRepository,
) = map { enterpriseAccountId ->
    enterpriseAccountId?.let { enterpriseAccountId ->
        enterpriseRepository.suspendGetEnterpriseAccountUserIds(enterpriseAccountId)
            .mapNotNull { userId ->
                enterpriseRepository.getUser(userId)
            }
            .map(EnterpriseUser::toCollaboratorState)
            .toSet()
    } ?: emptySet()
}
