/*
 * Turns a bookmark grid element's configuration into a stream of UI state and logs bookmark
 * clicks. ConfigurationListener pushes each configuration into configSubscriber, and uiState
 * reacts to every new configuration by combining the bookmarked pages stream with the application
 * stream. buildUiState then turns those into content state. Collectors see the loading state until
 * the first combined emission, and the upstream runs in viewModelScope only while uiState has
 * subscribers. The click handlers forward a bookmark's id and indices to the event logger.
 */
package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid

import com.telsavik.airtable.interfaces.context.InterfacePageContext
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.metrics.loggers.BookmarkGridEventLogger
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.interfaces.Page
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.getNameIfEntry
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class BookmarkGridElementViewModel @Inject constructor(
    val pageRepository: PageRepository,
    val applicationRepository: ApplicationRepository,
    private val eventLogger: BookmarkGridEventLogger,
) : ViewModel() {

    private val configSubscriber = ViewModelConfigurationSubscriber<BookmarkGridElementConfig>()

    /**
     * transformLatest cancels the pipeline built for the previous configuration when a new one
     * arrives, so the output always reflects the latest config.
     */
    internal val uiState: StateFlow<BookmarkGridUiState> =
        configSubscriber.configStream.transformLatest { configData ->

            val bookmarkPageIds = configData.element.bookmarks.filterIsInstance<PageElement.BookmarkPage>()
                .map { it.pageId }

            // Only page bookmarks need repository data, so only their page ids are requested. The
            // result is keyed by page id so buildUiState can look pages up directly.
            val pageBookmarksFlow = pageRepository
                .streamPagesById(configData.basicPageConfig.applicationId, bookmarkPageIds)
                .map { bookmarkedPages ->
                    bookmarkedPages.associateBy { it.id }
                }

            // combine emits only after both streams have produced a value. Because null
            // applications are filtered out, a missing application keeps the loading state in
            // place.
            val uiStateFlow = combine(
                pageBookmarksFlow,
                applicationRepository.streamApplicationById(configData.basicPageConfig.applicationId).filterNotNull(),
            ) { pages, application ->
                buildUiState(configData, pages, application)
            }

            emitAll(uiStateFlow)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = BookmarkGridLoadingUiState,
        )

    internal fun buildUiState(
        configData: BookmarkGridElementConfig,
        pageMap: Map<PageId, Page>,
        application: Application,
    ): BookmarkGridUiState {
        // Filtering happens before indexing, so indices count only the valid bookmarks. For
        // example, given [URL with blank url, page A], page A gets bookmarkIndex 0.
        val bookmarks = configData.element.bookmarks.filter {
            isValidBookmark(it, pageMap)
        }.mapIndexedNotNull { index: Int, bookmark: PageElement.Bookmark ->
            when (bookmark) {
                is PageElement.BookmarkPage -> {
                    // isValidBookmark has already confirmed that this page is in pageMap, so this
                    // lookup repeats that check. mapIndexedNotNull drops the entry if the lookup
                    // returns null.
                    pageMap[bookmark.pageId]?.let { bookmarkedPage ->
                        BookmarkPageUiState(
                            bookmarkId = bookmark.id,
                            title = bookmarkedPage.metadata.getNameIfEntry(),
                            bookmarkIndex = index,
                            bookmarkSectionIndex = configData.bookmarkSectionIndex,
                            description = bookmark.description,
                            pageId = bookmarkedPage.id,
                        )
                    }
                }

                is PageElement.BookmarkUrl -> {
                    BookmarkUrlUiState(
                        bookmarkId = bookmark.id,
                        bookmarkSectionIndex = configData.bookmarkSectionIndex,
                        title = bookmark.title,
                        bookmarkIndex = index,
                        url = bookmark.url,
                    )
                }
            }
        }

        return BookmarkGridContentUiState(
            bookmarkSectionIndex = configData.bookmarkSectionIndex,
            title = configData.element.title,
            description = configData.element.description,
            isBookmarkColorEnabled = configData.element.isBookmarkColorEnabled,
            children = bookmarks,
        )
    }

    /**
     * A page bookmark counts only if its page came back from the repository. A URL bookmark counts
     * only if its url has non-whitespace text.
     */
    private fun isValidBookmark(
        bookmark: PageElement.Bookmark,
        pageMap: Map<PageId, Page>,
    ) = when (bookmark) {
        is PageElement.BookmarkPage -> pageMap[bookmark.pageId] != null
        is PageElement.BookmarkUrl -> bookmark.url.isNotBlank()
    }

    /**
     * Runs on every recomposition and hands Subscribe a freshly built configuration. The
     * navigation entry identifier comes from InterfacePageContext rather than from a parameter.
     */
    @Composable
    fun ConfigurationListener(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        element: PageElement.BookmarkGrid,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
        bookmarkSectionIndex: Int,
    ) {
        configSubscriber.Subscribe(
            configuration = BookmarkGridElementConfig(
                basicPageConfig = BasicPageConfig(
                    navEntryIdentifier = InterfacePageContext.navEntryIdentifier,
                    applicationId = applicationId,
                    pageBundleId = pageBundleId,
                    pageId = pageId,
                    rowIdOutputs = rowIdOutputs,
                ),
                element = element,
                bookmarkSectionIndex = bookmarkSectionIndex,
            ),
        )
    }

    /**
     * The section index is reported to the logger as the group index, and the page id is logged
     * along with the bookmark id.
     */
    internal fun onPageClick(pageUiState: BookmarkPageUiState) {
        eventLogger.logPageClick(
            bookmarkId = pageUiState.bookmarkId.stringValue,
            pageId = pageUiState.pageId.stringValue,
            bookmarkIndex = pageUiState.bookmarkIndex,
            bookmarkGroupIndex = pageUiState.bookmarkSectionIndex,
        )
    }
    /**
     * Unlike onPageClick, this sends no page or url, only the bookmark id and its positions.
     */
    fun onLinkClick(pageUiState: BookmarkUrlUiState) {
        eventLogger.logLinkClick(
            bookmarkId = pageUiState.bookmarkId.stringValue,
            bookmarkIndex = pageUiState.bookmarkIndex,
            bookmarkGroupIndex = pageUiState.bookmarkSectionIndex,
        )
    }
}
