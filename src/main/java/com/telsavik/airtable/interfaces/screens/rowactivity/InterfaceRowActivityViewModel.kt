/*
 * Builds the row activity screen state from navigation arguments read out of the SavedStateHandle.
 * Five streams keyed on those arguments are combined into one InterfaceRowActivityUiState: the
 * page, the row activity feed element, the row id derived from that element, the expanded row's
 * column ids and a comment permission flag. The result is wrapped in BaseUiState and held in
 * viewModelScope.
 */
package com.telsavik.airtable.interfaces.screens.rowactivity

import com.telsavik.airtable.lib.repositories.pages.streamPageElementById
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.destinations.InterfaceRowActivityScreenDestination
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.pages.LocalPageRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.lib.usecases.StreamExpandedRowColumnIdsUseCase
import com.telsavik.airtable.model.lib.interfaces.Page
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageLayoutRowVisualVariantType
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.interfaces.ApiPagesContext

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class InterfaceRowActivityViewModel @Inject constructor(
    pageRepository: PageRepository,
    permissionsManager: PermissionsManager,
    streamExpandedRowColumnIds: StreamExpandedRowColumnIdsUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Declared first because the stream initializers below read it during construction, and
     * RowIdCollector reads it during collection.
     */
    internal val navArgs = InterfaceRowActivityScreenDestination.argsFrom(savedStateHandle)

    private val pageStream = pageRepository.streamPageById(
        applicationId = navArgs.applicationId,
        pageId = navArgs.pageId,
    )

    /**
     * filterNotNull drops emissions while the element is absent, so rowIdStream and state wait
     * until it appears.
     */
    private val pageElementStream = (pageRepository as LocalPageRepository).streamPageElementById<PageElement.RowActivityFeed>(
        applicationId = navArgs.applicationId,
        pageId = navArgs.pageId,
        pageElementId = navArgs.rowActivityFeedElementId,
    ).filterNotNull()

    /**
     * Feed elements whose source row output has no entry in the nav args map to null and are
     * dropped here. State therefore holds no value until a matching output arrives.
     */
    private val rowIdStream = RowIdFlow(pageElementStream, this).filterNotNull()

    private val columnIdsToLimitActivityFeedToStream =
        streamExpandedRowColumnIds.invoke(navArgs.applicationId, navArgs.pageId)

    /**
     * Emits true only when the effective page bundle permission reaches COMMENT level.
     */
    private val hasCommentPermissionStream = HasCommentPermissionFlow(
        permissionsManager.streamEffectiveUserPageBundlePermission(navArgs.applicationId, navArgs.pageBundleId)
    )

    /**
     * combine needs one value from each of the five streams before its first emission, then
     * rebuilds the whole state whenever any one emits. tableId comes from the feed element's
     * source row, not from the nav args.
     */
    val state: StateFlow<BaseUiState<InterfaceRowActivityUiState>> = combine(
        rowIdStream,
        pageStream,
        pageElementStream,
        hasCommentPermissionStream,
        columnIdsToLimitActivityFeedToStream,
    ) { rowId, page, rowActivityFeedElement, hasCommentPermission, columnIdsToLimitActivityFeedTo ->
        InterfaceRowActivityUiState(
            tableId = rowActivityFeedElement.sourceRow.tableId,
            hasCommentPermission = hasCommentPermission,
            rowId = rowId,
            pagesContext = ApiPagesContext(
                pageId = navArgs.pageId,
                pageBundleId = navArgs.pageBundleId
            ),
            pageNavigationDeepLink = createPageNavigationDeeplink(page, rowId),
            columnIdsToLimitActivityFeedTo = columnIdsToLimitActivityFeedTo,
        )
    }.stateInWrappedUnderBaseUiStates(viewModelScope)

    private fun createPageNavigationDeeplink(page: Page, rowId: RowId): ApiPageNavigationDeeplink {
        // This is a safe cast, so any metadata other than PageMetadata.Row gives a null variant,
        // and the link carries no row id.
        val rowVisualVariant = (page.metadata as? PageMetadata.Row)?.visualVariant
        return ApiPageNavigationDeeplink(
            pageBundleId = navArgs.pageBundleId,
            pageId = navArgs.pageId,
            // Only row pages shown as a full page link to the specific row
            pageRootRowId = if (rowVisualVariant == PageLayoutRowVisualVariantType.PAGE) {
                rowId
            } else {
                null
            },
        )
    }
}
