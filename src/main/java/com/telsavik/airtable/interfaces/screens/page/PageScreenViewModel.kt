/*
 * Turns one page screen's navigation arguments into a single observable PageScreenState. It
 * streams the page, an optional entry page, the application and the table-to-row-unit map, and
 * combines them into one state. Each combined emission gives the page a parent bundle, then
 * chooses an error, a web (form) rendering, a native rendering or an artificial page for injected
 * elements. The first combined state drives a one-time realtime subscription. For artificial
 * pages, every page emission first writes a root row container into the stored layout, and
 * getRowIdOutputs maps the layout's root row container output to the navigated row.
 */
package com.telsavik.airtable.interfaces.screens.page

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider
import com.telsavik.airtable.common.ui.lib.androidcore.utils.onFirst
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.airtable.model.lib.interfaces.Page
import com.telsavik.airtable.model.lib.interfaces.PageLayoutRootRowContainer
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.model.lib.interfaces.ParentedPage
import com.telsavik.airtable.model.lib.interfaces.UnparentedPage
import com.telsavik.airtable.model.lib.interfaces.isFormLayout
import com.telsavik.airtable.model.lib.interfaces.withParent
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.util.AirtableExceptionLogger
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.forms.ApiForeignCellPrefill
import com.telsavik.http.models.query.ApiPageElementOutput
import com.telsavik.http.realtime.RealtimePushRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json

/**
 * Hilt supplies every constructor dependency; only pageRepository is kept as a field, because the
 * state pipeline and createArtificialRootRowContainerIfNecessary both use it after construction.
 */
@HiltViewModel
internal class PageScreenViewModel @Inject constructor(
    userAgentProvider: WebviewUserAgentProvider,
    private val pageRepository: PageRepository,
    applicationRepository: ApplicationRepository,
    rowUnitRepository: RowUnitRepository,
    serverUrl: String,
    realtimePushRouter: RealtimePushRouter,
    queryRepository: QueryRepository,
    exceptionLogger: AirtableExceptionLogger,
    json: Json,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The navigation arguments are read once from the SavedStateHandle, so every id below stays
     * fixed for the lifetime of this ViewModel.
     */
    private val navArgs = InterfacesPageScreenDestination.argsFrom(savedStateHandle)
    private val applicationId = navArgs.applicationId
    private val pageId = navArgs.pageId

    private val rootRowId = navArgs.rowId

    private val originPageBundleId = navArgs.originPageBundleId

    /**
     * Generated once per ViewModel and then reused, so repeated layout updates give the injected
     * container the same output id each time.
     */
    private val artificialOutputId: PageElementOutputId by lazy {
        AirtableElementUtils.generatePageElementOutputId()
    }

    val state: StateFlow<PageScreenState> = run {
        // The entry page is only passed on as parent when a root row was navigated to.
        val parentPage = rootRowId?.let { navArgs.entryPageId }
        // filterNotNull holds the state at Loading until the page exists; refreshCache = false
        // reads the page without forcing a cache refresh.
        val pageFlow: Flow<Page> = pageRepository.streamPageById(
            applicationId,
            pageId,
            refreshCache = false,
            homePageIdForFullScreenRowPageIfExists = parentPage,
        ).filterNotNull().onEach {
            // Runs for every non-null page emission, before combine receives it, so an artificial
            // page's layout is rewritten each time the page is re-emitted.
            createArtificialRootRowContainerIfNecessary()
        }
        // Without an entry page, flowOf(null) emits a single null, because combine emits nothing
        // until each source has emitted at least once; the entry page stream is not null-filtered.
        val parentPageFlow =
            navArgs.entryPageId?.let { pageRepository.streamPageById(applicationId, it) }
                ?: flowOf(null)

        // Combines the page, the entry page, the non-null application and the table-to-row-unit
        // map, rebuilding the state whenever any of the four emits.
        combine(
            pageFlow,
            parentPageFlow,
            applicationRepository.streamApplicationById(applicationId).filterNotNull(),
            rowUnitRepository.streamTableIdToRowUnit(applicationId),
        ) { page, parentPageValue, application, rowUnits ->
            val parentedPage: ParentedPage? = when (page) {
                is ParentedPage -> page
                is UnparentedPage -> when {
                    // An explicit origin bundle id wins over the entry page's bundle id when both
                    // are available.
                    originPageBundleId != null -> page.withParent(originPageBundleId)
                    parentPageValue is ParentedPage -> page.withParent(parentPageValue.pageBundleId)
                    else -> null
                }
            }
            return@combine when {
                // If neither source gives a parent, the problem is reported (crashIfDebug = true)
                // and the screen shows the generic interface error instead of rendering.
                parentedPage == null -> {
                    exceptionLogger.reportFatalException(
                        IllegalStateException("Unparented page navigated to without origin page bundle ID."),
                        crashIfDebug = true,
                    )
                    PageScreenState.Loaded.Error(errorMessage = R.string.interface_generic_error)
                }

                // Pages with form-row metadata or a form published layout are rendered in the web
                // view path.
                parentedPage.metadata.isFormRow ||
                parentedPage.publishedLayout.isFormLayout() -> {
                    // rowUnit falls back to RowUnit.RECORD when the metadata is not a Row, its
                    // tableId is null, or the map has no entry for that table; for example, a Row
                    // page on a table missing from rowUnits gets RECORD.
                    val pageMetadata = parentedPage.metadata as? PageMetadata.Row
                    val rowUnit = pageMetadata
                        ?.tableId
                        ?.let { rowUnits[it] }
                        ?: RowUnit.RECORD
                    PageScreenState.Loaded.Web(
                        applicationId = applicationId,
                        page = parentedPage,
                        userAgentString = userAgentProvider.webviewUserAgentString,
                        application = application,
                        rowUnit = rowUnit,
                        serverUrl = serverUrl,
                        rowIdOutputs = getRowIdOutputs(parentedPage),
                        forwardedUrlQuery = navArgs.forwardedUrlQuery,
                        homePageId = navArgs.homePageId,
                        parentForeignCellPrefill = navArgs.parentForeignCellPrefill
                            ?.let {
                                // The prefill from the navigation arguments is passed on as a JSON
                                // string, or as null when absent.
                                json.encodeToString(
                                    ApiForeignCellPrefill.serializer(),
                                    it
                                )
                            },
                    )
                }

                else -> {
                    // The artificial-page flag is only checked for non-form pages; form pages take
                    // the Web branch even when it is set.
                    if (navArgs.isArtificialPageForInjectedElements) {
                        PageScreenState.Loaded.ArtificialPageForInjectedElements(
                            pageId = pageId,
                            pageBundleId = parentedPage.pageBundleId,
                            applicationId = applicationId,
                            rowIdOutputs = getRowIdOutputs(parentedPage)
                        )
                    } else {
                        PageScreenState.Loaded.Native(
                            applicationId = applicationId,
                            page = parentedPage,
                            rowIdOutputs = getRowIdOutputs(parentedPage)
                        )
                    }
                }
            }
        }.onFirst {
            // Only the first combined state is inspected here, and the subscription is made only
            // when that state is Loaded, using its page and bundle ids.
            if (it is PageScreenState.Loaded) {
                // Subscribe to realtime updates for the loaded page.
                val api = applicationRepository.streamApplicationTransaction(applicationId).filterNotNull().first()
                realtimePushRouter.subscribe(
                    applicationId = applicationId,
                    applicationTransactionNumber = api.applicationTransactionNumber,
                    pagesContext = ApiPagesContext(
                        pageId = it.pageId,
                        pageBundleId = it.pageBundleId,
                    ),
                    isRealTimeSupported = true,
                )
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = PageScreenState.Loading,
        )
    }

    /**
     * Maps the output of the page's root row container to the navigated row, if both exist.
     */
    private fun getRowIdOutputs(page: Page): Map<PageElementOutputId, RowId> =
        page.publishedLayout.configuredOrInjectedRootRowContainer?.let {
            // Yields an empty map when either the root row container or the navigated row id is
            // missing; for output id X and row R the result is {X: R}.
            rootRowId?.let { injectedRootRowContainerRowId ->
                val output = it.output.id
                mapOf(
                    output to injectedRootRowContainerRowId,
                )
            }
        } ?: emptyMap()

    /**
     * For artificial pages for injected elements, injects an artificial root row container into the page layout.
     */
    private fun createArtificialRootRowContainerIfNecessary() {
        // Regular pages skip this, so their stored layout is never modified here.
        if (navArgs.isArtificialPageForInjectedElements) {
            pageRepository.updatePageLayout(
                pageId = pageId.stringValue,
            ) { pageLayout ->
                val tableId = checkNotNull(navArgs.tableId) {
                    "TableId must be provided when creating an artificial page for injected elements."
                }
                // Only rootRowContainer is replaced and the rest of the layout is copied
                // unchanged; a missing tableId makes checkNotNull throw IllegalStateException
                // inside the update lambda.
                pageLayout.copy(
                    rootRowContainer = PageLayoutRootRowContainer(
                        tableId = tableId,
                        output = ApiPageElementOutput.Row(id = artificialOutputId),
                    )
                )
            }
        }
    }
}
