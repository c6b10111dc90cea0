/*
 * Builds the state for the screen that lists an application's interface page bundles as an
 * expandable tree, and keeps that state current. Navigation arguments from the SavedStateHandle
 * fix the application, the optional initial bundle and page, and the origin. Repository streams
 * for bundles, page availability, the application, permissions and the onboarding dialog flags are
 * combined into one StateFlow, which starts as Loading. Expansion, dialog and autoscroll state is
 * held here and changed through the public callbacks. At construction it expands the bundle that
 * owns the initial page and subscribes to realtime pushes for a chosen bundle and page.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.utils.onFirst
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.orEmpty
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.interfaces.destinations.InterfacesNavigationScreenDestination
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.SnackbarContentEmitter
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.ViewModelSnackbarContentEmitter
import com.telsavik.airtable.interfaces.lib.compose.ui.string.asUiString
import com.telsavik.airtable.interfaces.viewmodel.DefaultLazyListPositionSaverPlugin
import com.telsavik.airtable.interfaces.viewmodel.LazyListPositionSaverDelegate
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.libcouroutine.IoDispatcher
import com.telsavik.airtable.libcouroutine.combine
import com.telsavik.airtable.metrics.loggers.InterfaceEventLogger
import com.telsavik.airtable.metrics.loggers.OnboardingEventLogger
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.model.lib.interfaces.ParentedPage
import com.telsavik.airtable.model.lib.interfaces.hasAnyPagePublished
import com.telsavik.airtable.model.lib.interfaces.isPageLayoutAvailable
import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import com.telsavik.airtable.util.AirtableExceptionLogger
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.realtime.RealtimePushRouter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The list scroll position is kept by the delegated DefaultLazyListPositionSaverPlugin rather than
 * by code in this class.
 */
class InterfaceNavigationScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,

    pageRepository: PageRepository,
    pageBundleRepository: PageBundleRepository,
    homescreenRepository: HomescreenRepository,
    permissionsManager: PermissionsManager,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    private val applicationRepository: ApplicationRepository,
    private val realtimePushRouter: RealtimePushRouter,
    private val exceptionLogger: AirtableExceptionLogger,
    private val interfaceLogger: InterfaceEventLogger,
    private val onboardingLogger: OnboardingEventLogger,
    private val airtableHttpClient: AirtableHttpClient,
    @param:IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
) : ViewModel(), LazyListPositionSaverDelegate by DefaultLazyListPositionSaverPlugin() {
    /**
     * Every id below is read once at construction, so the screen stays bound to the arguments it
     * was opened with.
     */
    private val navArgs = InterfacesNavigationScreenDestination.argsFrom(savedStateHandle)
    private val initialPageBundleId = navArgs.pageBundleId
    private val initialPageId = navArgs.pageId
    private val applicationId = navArgs.applicationId
    private val origin = navArgs.origin
    /**
     * If the application isn't cached or its workspace id is empty, a generated workspace id is
     * used, so the loggers always get a non-null value.
     */
    private val workspaceId = applicationRepository.getApplication(applicationId.stringValue)
        ?.workspaceId
        .orEmpty()
        .takeIf(String::isNotEmpty)
        ?.assertModelIdType<WorkspaceId>()
        ?: AirtableElementUtils.generateWorkspaceId()

    // When we should show the template onboarding dialog informing users that they need to open the app in a desktop browser
    // after opening the first view in the template on mobile
    private val pageHasBeenOpenedState = MutableStateFlow(false)
    /**
     * Set once the dialog is closed or the handoff email is sent, so the dialog does not come back
     * after either action.
     */
    private val desktopOpenDialogShownState = MutableStateFlow(false)

    /**
     * A plain field read inside the state combine: setting it does not emit, but every later
     * emission carries a null autoscroll target.
     */
    private var autoscrollComplete = false
    private val viewModelSnackbarContentEmitter = ViewModelSnackbarContentEmitter<Unit>()
    val snackbarContentEmitter: SnackbarContentEmitter<Unit> = viewModelSnackbarContentEmitter

    /**
     * The dialog shows only for template onboarding, after a page is opened and before it is
     * dismissed; each time the result comes out true, a seen event is logged.
     */
    private val showDesktopOpenDialogStream = combine(pageHasBeenOpenedState, desktopOpenDialogShownState) { pageHasBeenOpened, alreadyShown ->
        (navArgs.fromTemplateOnboarding && pageHasBeenOpened && !alreadyShown).also { show ->
            if (show) {
                onboardingLogger.logTemplateOnboardingWebDialogSeen()
            }
        }
    }

    // The user can expand multiple nodes in the pageBundle tree at the same time,
    // so this state represents the set of node (by id) that are currently in the "expanded" state.
    // Store the initial PageBundleId if it was provided
    private val expandedPageBundleIdsState = MutableStateFlow(
        setOfNotNull(
            if (navArgs.expandInitialPageBundle) {
                // With the flag off, the set starts empty even if an initial bundle id was passed.
                initialPageBundleId
            } else {
                null
            }
        )
    )

    /**
     * Empty lists are dropped before filtering, so collectors wait for the first non-empty result,
     * although the filter can still produce an empty list.
     */
    private val pageBundleStream = pageBundleRepository
        .streamPageBundlesByApplicationId(
            applicationId,
            initialPageBundleId = initialPageBundleId,
            initialPageId = initialPageId,
        )
        .filterNot { it.isEmpty() }
        .map { pageBundles ->
            // Keep only the pageBundles that have at least one published page
            pageBundles.filter { pageBundle -> pageBundle.data.hasAnyPagePublished() }
        }

    /**
     * transformLatest cancels the page stream for the previous bundle list whenever the bundle
     * list changes, so the map only covers the current bundles' page entries.
     */
    private val pageIsAvailableByIdStream = pageBundleStream.transformLatest { pageBundles ->
        val pageIds = pageBundles
            .flatMap { pageBundle -> pageBundle.data.pageMetadataList }
            .filterIsInstance<PageMetadata.Entry>()
            .map { pageEntry ->
                pageEntry.id
            }
        // Maps page id to whether its published layout is available; pages missing from the result
        // have no key.
        val pageIsAvailableById =
            pageRepository.streamPagesById(applicationId, pageIds).map { pages ->
                pages.associate {
                    it.id to it.publishedLayout.isPageLayoutAvailable()
                }
            }
        emitAll(pageIsAvailableById)
    }

    /**
     * Null application values are skipped, so the state stays Loading until the application is
     * known.
     */
    private val applicationStream = applicationRepository.streamApplicationById(applicationId).filterNotNull()

    /**
     * Emits null when the bar is hidden. With the consolidation flag on, READ access gives
     * BottomBarState(applicationId, isSharingEnabled); without READ but with sharing on, it gives
     * a null data target plus the sharing button. With the flag off, it always emits null.
     * isSharingEnabled is read only when the flow is collected.
     */
    private val bottomBarStateStream: Flow<BottomBarState?> =
        permissionsManager.streamApplicationPermissionLevelForCurrentUser(applicationId).map { permissionLevel ->
            val shouldDisplayBottomBar = featureFlagDataProvider.isUserFeatureEnabled(
                UserFeatureFlag.ANDROID_HOME_APP_TILE_CONSOLIDATION
            ) && (permissionLevel.can(PermissionLevel.READ) || isSharingEnabled)
            if (shouldDisplayBottomBar) {
                // Hides the data navigation target from users who can't read the application.
                val applicationIdValue = applicationId.takeIf { permissionLevel.can(PermissionLevel.READ) }
                BottomBarState(navigateToDataApplicationId = applicationIdValue, showSharingButton = isSharingEnabled)
            } else {
                null
            }
        }

    /**
     * Sharing needs the feature flag and the current user not being a portal collaborator for this
     * application.
     */
    val isSharingEnabled =
        featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_INTERFACE_SHARING)
            && !applicationRepository.isCurrentUserPortalCollaborator(applicationId)

    init {
        // Expand the page bundle that contains the initial page
        if (initialPageId != null) {
            // Only the first emission is used, and only a ParentedPage carries a bundle id to add
            // to the expanded set.
            viewModelScope.launch(coroutineDispatcher) {
                val page = pageRepository.streamPageById(applicationId, initialPageId).first()
                if (page is ParentedPage) {
                    expandedPageBundleIdsState.update { it + page.pageBundleId }
                }
            }
        }
        // Runs once per ViewModel, on the IO dispatcher, and does not depend on anyone collecting
        // state.
        viewModelScope.launch(coroutineDispatcher) {
            connectToRealTimeUpdates()
        }
    }

    /**
     * Rows are ordered by bundle index and flagged expanded from the id set. Any change in the six
     * inputs rebuilds the Loaded state. Until each input has emitted at least once, subscribers
     * see Loading.
     */
    val state: StateFlow<InterfaceNavigationScreenState> = combine(
        pageBundleStream,
        expandedPageBundleIdsState,
        applicationStream,
        pageIsAvailableByIdStream,
        showDesktopOpenDialogStream,
        bottomBarStateStream,
    ) { pageBundles, expandedPageBundleIds, application, pageIsAvailableById, showDesktopOpenDialog, bottomBarState ->
        InterfaceNavigationScreenState.Loaded(
            applicationId = applicationId,
            application = application,
            pageBundleRowStates = pageBundles
                .sortedBy { it.data.index }
                .map { pageBundle ->
                    PageBundleRowState(
                        pageBundle = pageBundle,
                        expanded = expandedPageBundleIds.contains(pageBundle.metadata.id),
                    )
                },
            pageBundleIdForAutoscroll = initialPageBundleId.takeUnless { autoscrollComplete },
            pageIsAvailableById = pageIsAvailableById,
            isSharingEnabled = isSharingEnabled,
            showDesktopUpsellDialog = showDesktopOpenDialog,
            bottomBarState = bottomBarState,
        )
    }
        .onFirst { loaded ->
            when {
                // For the block given to onFirst, the navigation argument wins over the first
                // sorted row. If neither exists, no recently viewed item is posted.
                navArgs.pageBundleId != null -> navArgs.pageBundleId
                loaded.pageBundleRowStates.isNotEmpty() -> loaded.pageBundleRowStates.first().id
                else -> return@onFirst
            }.let { pageBundleId ->
                homescreenRepository.postRecentlyViewedItem(applicationId, pageBundleId)
            }
        }
        .stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = InterfaceNavigationScreenState.Loading)

    /**
     * A given initial bundle id is used directly. Otherwise the id is taken from the bundle
     * stream.
     */
    private fun initialOrFirstPageBundleId(): Flow<PageBundleId?> = initialPageBundleId?.let { flowOf(it) }
        ?: pageBundleStream.mapLatest { pageBundles ->
            // Check if there is a page set first and find pageBundle with that page
            if (initialPageId != null) {
                // Picks the first bundle, in stream order, with a published entry whose id matches
                // the initial page; if none matches, the result is null.
                pageBundles
                    .firstOrNull { pageBundle ->
                        pageBundle.data.pageMetadataList
                            .filter { it.isPublished && it is PageMetadata.Entry }
                            .any { pageEntry ->
                                pageEntry.id == initialPageId
                            }
                    }
            } else {
                pageBundles.firstOrNull()
            }?.metadata?.id
        }

    /**
     * With no initial page, it takes the bundle with the lowest index, then its published entry
     * with the lowest index. For example, entries at indexes 2 and 0 where index 0 is unpublished
     * resolve to the entry at index 2.
     */
    private fun initialOrOrFirstPageIdFlow(): Flow<PageId?> = initialPageId?.let { flowOf(it) }
        ?: pageBundleStream.mapLatest { pageBundles ->
            pageBundles
                .minByOrNull { it.data.index }
                ?.data?.pageMetadataList
                ?.filterIsInstance<PageMetadata.Entry>()
                ?.sortedBy { it.index }
                ?.firstOrNull { it.isPublished }
                ?.id
        }

    /**
     * Suspends until the bundle stream delivers a non-empty list, unless both initial ids were
     * passed.
     */
    private suspend fun connectToRealTimeUpdates() {
        val pageBundleId = initialOrFirstPageBundleId().firstOrNull()
        val pageId = initialOrOrFirstPageIdFlow().firstOrNull()
        if (pageBundleId != null && pageId != null) {
            // Waits for the first non-null transaction so the subscription starts from a known
            // transaction number.
            val transaction = applicationRepository.streamApplicationTransaction(applicationId).filterNotNull().first()
            realtimePushRouter.subscribe(
                applicationId = applicationId,
                applicationTransactionNumber = transaction.applicationTransactionNumber,
                pagesContext = ApiPagesContext(pageId, pageBundleId),
                isRealTimeSupported = true,
            )
        } else {
            // The bundle is checked first, so if both ids are missing the report names the bundle.
            val missingPropertyId = if (pageBundleId == null) {
                "bundle"
            } else {
                "page"
            }
            exceptionLogger.reportNonFatalException(
                throwable = IllegalStateException(
                    if (pageBundleId == null) "Missing initial page bundle id" else "Missing initial page id"
                ),
                description = "InterfaceNavigationScreenViewModel: Unable to find the first $missingPropertyId",
            )
        }
    }

    /**
     * Feeds the desktop dialog stream; only the first call can change its result.
     */
    fun onPageOpened() {
        pageHasBeenOpenedState.value = true
    }

    fun logPageBundleOpened() {
        interfaceLogger.logInterfaceOpened(
            workspaceId = workspaceId,
            applicationId = applicationId,
            pageBundleId = navArgs.pageBundleId.orEmpty(),
            pageId = initialPageId,
            origin = origin?.value
        )
    }

    /**
     * Toggles membership. For example, {A} toggled with A gives {}, and toggling B then gives {B}.
     */
    fun togglePageBundleExpandedState(pageBundleId: PageBundleId) {
        expandedPageBundleIdsState.update {
            if (it.contains(pageBundleId)) {
                it - pageBundleId
            } else {
                it + pageBundleId
            }
        }
    }

    /**
     * Called by the UI once it has scrolled to the initial bundle, so later state updates don't
     * scroll again.
     */
    fun onAutoscrollComplete() {
        autoscrollComplete = true
    }

    /**
     * A page counts as available only if the map holds true. For example, with {p1: true, p2:
     * false} and p3 absent, available is 1 and unavailable is 2.
     */
    fun logNavigationScreenLoaded(state: InterfaceNavigationScreenState.Loaded) {
        val allPages = state.pageBundleRowStates.flatMap { it.navigablePages }
        val availablePageCount = allPages
            .count { state.pageIsAvailableById[it.id] == true }
        val unavailablePageCount = allPages
            .count { state.pageIsAvailableById[it.id] != true }
        interfaceLogger.logInterfaceNavigationLoaded(
            workspaceId = workspaceId,
            applicationId = applicationId,
            numAvailablePages = availablePageCount,
            numUnavailablePages = unavailablePageCount,
        )
    }

    fun logUnavailablePageOpened(pageBundleId: PageBundleId, pageId: PageId) {
        interfaceLogger.logInterfaceUnavailablePageOpenAttempt(
            workspaceId = workspaceId,
            applicationId = applicationId,
            pageBundleId = pageBundleId,
            pageId = pageId,
        )
    }

    /**
     * On failure, the dialog state is left unchanged, so the dialog stays and only an error
     * snackbar shows. On success, the dialog is marked shown and a confirmation snackbar shows.
     */
    fun onDesktopUpsellDialogSendEmailPressed() {
        onboardingLogger.logTemplateOnboardingWebDialogClick()
        viewModelScope.launch {
            runCatching {
                airtableHttpClient.beginMobileHandoffForLoggedInUser()
            }
                .onFailure {
                    viewModelSnackbarContentEmitter.showSnackbar(R.string.interfaces_template_onboarding_desktop_upsell_email_error_message.asUiString())
                }
                .onSuccess {
                    desktopOpenDialogShownState.value = true
                    viewModelSnackbarContentEmitter.showSnackbar(R.string.interfaces_template_onboarding_desktop_upsell_email_sent_message.asUiString())
                }
        }
    }

    /**
     * Closing hides the dialog without sending the email.
     */
    fun onDesktopUpsellDialogClosePressed() {
        desktopOpenDialogShownState.value = true
    }
}
