/*
 * Builds the UI state for a screen that lists an application's page bundles and tracks which
 * bundles are expanded, which pages can be opened and where to autoscroll. Navigation arguments
 * are read once from the SavedStateHandle and drive everything else. The bundle stream feeds a
 * per-page availability stream, and both are combined with the expanded-bundle set and the
 * application into one StateFlow. The mutable expanded set and the autoscroll flag are the only
 * state the UI changes, through the toggle and onAutoscrollComplete. Scroll position saving comes
 * from the delegated DefaultScrollPositionSaverPlugin.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.interfaces.destinations.InterfacesPageBundleScreenDestination
import com.telsavik.airtable.interfaces.viewmodel.DefaultScrollPositionSaverPlugin
import com.telsavik.airtable.interfaces.viewmodel.ScrollPositionSaverDelegate
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.metrics.loggers.InterfaceEventLogger
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.model.lib.interfaces.hasAnyPagePublished
import com.telsavik.airtable.model.lib.interfaces.isPageLayoutAvailable
import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import com.telsavik.airtable.repositories.homescreen.HomescreenLoadUseCase
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PageBundleScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    pageRepository: PageRepository,
    pageBundleRepository: PageBundleRepository,
    private val applicationRepository: ApplicationRepository,
    featureFlagDataProvider: FeatureFlagDataProvider,
    private val homescreenLoadUseCase: HomescreenLoadUseCase,
    private val interfaceLogger: InterfaceEventLogger,
) : ViewModel(), ScrollPositionSaverDelegate by DefaultScrollPositionSaverPlugin() {

    private val navArgs: InterfacesPageBundleScreenNavArgs = InterfacesPageBundleScreenDestination.argsFrom(savedStateHandle)
    private val initialPageBundleId: PageBundleId? = navArgs.pageBundleId
    internal val initialPageId: PageId? =  navArgs.pageId
    internal val applicationId: ApplicationId = navArgs.applicationId
    private val origin: PageNavigationOrigin? = navArgs.origin
    /**
     * If the application is not found or its workspace id is null or empty, an id from
     * AirtableModelId.create is used instead, so the logging calls always receive a WorkspaceId.
     */
    private val workspaceId: WorkspaceId = applicationRepository.getApplication(applicationId)?.workspaceId
        .let { workspaceId ->
            if (workspaceId.isNullOrEmpty()) {
                AirtableModelId.create(WorkspaceId::class.java)
            } else {
                workspaceId.assertModelIdType(WorkspaceId::class.java)
            }
        }

    /**
     * Starts with the navigated-to bundle expanded, for example bundle B gives {B}; with no bundle
     * id the set starts empty.
     */
    private val expandedPageBundleIdsState = MutableStateFlow<Set<PageBundleId>>(
        initialPageBundleId?.let { setOf(it) }.orEmpty()
    )

    /**
     * Empty emissions are dropped before filtering, so the state cannot become Loaded from an
     * empty upstream list; bundles with no published page are then removed.
     */
    private val pageBundleStream: Flow<List<PageBundle>> = pageBundleRepository.streamPageBundlesByApplicationId(
        applicationId = applicationId,
        availablePageBundleId = initialPageBundleId,
        availablePageId = initialPageId,
        includeUnavailablePages = true,
    ).filterNot { it.isEmpty() }
        .map { it.filter(PageBundle::hasAnyPagePublished) }

    /**
     * flatMapLatest cancels the previous page subscription whenever the bundle list changes; only
     * PageMetadata.Entry items contribute page ids.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val pageIsAvailableByIdStream: Flow<Map<PageId, Boolean>> = pageBundleStream
        .flatMapLatest { bundles ->
            val allPageIds = bundles.flatMap { it.pageMetadataList }
                .filterIsInstance<PageMetadata.Entry>()
                .map { it.id }
            pageRepository.streamPagesById(applicationId, allPageIds).map { pages ->
                pages.associate { it.id to it.publishedLayout.isPageLayoutAvailable() }
            }
        }

    private val applicationStream = applicationRepository.streamApplicationById(applicationId)

    /**
     * A plain var, not a flow, so setting it emits nothing; it only affects the next emission of
     * state.
     */
    private var autoscrollComplete = false

    init {
        // Expand the page bundle containing the initial page, if any.
        initialPageId?.let {
            // Waits for the first emission of the initial page, then adds that page's bundle to
            // the expanded set; adding an id already present leaves the set unchanged.
            viewModelScope.launch {
                pageRepository.streamPageById(applicationId, it).first().let { page ->
                    expandedPageBundleIdsState.update { states ->
                        states + page.pageBundleId
                    }
                }
            }
        }
    }

    /**
     * combine emits only after all four streams have emitted once; WhileSubscribed keeps upstream
     * collection running only while the UI collects, and Loading is shown until then.
     */
    val state: StateFlow<PageBundleScreenState> = combine(
        pageBundleStream,
        expandedPageBundleIdsState,
        applicationStream,
        pageIsAvailableByIdStream,
    ) { pageBundles, expandedPageBundleIds, application, pageIsAvailableById ->
        navArgs.pageBundleId?.let {
            // Runs on every combined emission, not once, whenever a bundle id came in the
            // navigation arguments.
            homescreenLoadUseCase.postRecentlyViewedItem(
                applicationId = applicationId,
                interfaceId = it,
            )
        }
        PageBundleScreenState.Loaded(
            applicationId = applicationId,
            application = application,
            pageBundleRowStates = pageBundles.sortedBy { it.index }.map { bundle ->
                PageBundleRowState(
                    pageBundle = bundle,
                    isPageBundleExpanded = expandedPageBundleIds.contains(bundle.id),
                )
            },
            pageBundleIdToScrollTo = if (autoscrollComplete) null else initialPageBundleId,
            pageIsAvailableById = pageIsAvailableById,
            canShareNativeInterface = featureFlagDataProvider.isUserFeatureEnabled(
                flag = UserFeatureFlag.ANDROID_INTERFACE_SHARING
            ),
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = PageBundleScreenState.Loading,
    )

    fun logPageBundleOpened() {
        // A missing bundle id in the navigation arguments is replaced by an id from
        // AirtableModelId.create.
        interfaceLogger.logInterfaceOpened(
            workspaceId,
            applicationId,
            navArgs.pageBundleId ?: AirtableModelId.create(PageBundleId::class.java),
            initialPageId,
            origin?.value,
        )
    }

    fun logPageBundleScreenLoaded(state: PageBundleScreenState.Loaded) {
        val navigablePages = state.pageBundleRowStates
            .flatMap(PageBundleRowState::navigablePages)
        // A page missing from the availability map counts as unavailable. Example: three navigable
        // pages and a map of {p1: true, p2: false} give 1 available and 2 unavailable.
        val numAvailablePages = navigablePages.count {
            state.pageIsAvailableById[it.id] == true
        }
        val numUnavailablePages = navigablePages.count {
            state.pageIsAvailableById[it.id] != true
        }
        interfaceLogger.logInterfaceNavigationLoaded(
            workspaceId = workspaceId,
            applicationId = applicationId,
            numAvailablePages = numAvailablePages,
            numUnavailablePages = numUnavailablePages,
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
     * Call after the UI has scrolled to the initial bundle; later state emissions then carry no
     * scroll target.
     */
    fun onAutoscrollComplete() {
        autoscrollComplete = true
    }

    fun togglePageBundleExpandedState(pageBundleId: PageBundleId) {
        // Adds the id if absent and removes it if present, so {A} becomes {A, B} for B and {} for
        // A; update applies this atomically against concurrent changes.
        expandedPageBundleIdsState.update {
            if (it.contains(pageBundleId)) {
                it - pageBundleId
            } else {
                it + pageBundleId
            }
        }
    }
}
