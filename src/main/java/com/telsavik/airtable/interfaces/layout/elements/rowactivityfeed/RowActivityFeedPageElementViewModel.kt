/*
 * Drives a web-view comment feed for one row: configuration updates yield a row id and a query,
 * and the web view's init callback loads the row unit, comment counts and first page of comments
 * into the bridge. Page, delete and dialog callbacks from the web view and the UI then change the
 * bridge and the UI state. Web-view work runs in webviewScope, which is cancelled on destroy while
 * the view model stays alive. The bridge, cursor and UI state are shared between these coroutines,
 * and onRowCommentFeedWebViewInitialized must run before any bridge call does anything.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider
import com.telsavik.airtable.comment.AirtableCommentFeedWebBridge
import com.telsavik.airtable.comment.AirtableCommentFeedWebBridgeFactory
import com.telsavik.airtable.common.ui.lib.androidcore.utils.getErrorAndroidString
import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.BridgeWebViewContract
import com.telsavik.airtable.component.view.comment.RecordCommentView
import com.telsavik.airtable.component.view.mentions.MentionableInputContract
import com.telsavik.airtable.component.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.dialogs.getErrorStringRes
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.airtable.lib.repositories.rows.comments.RowCommentsRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.libcouroutine.applyMutation
import com.telsavik.airtable.model.lib.api.RowCommentCounts
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.query.ApiApplicationQueryRealm
import com.telsavik.http.models.query.ApiQueryCommentsVirtualColumnsSpec
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryRowIdsFilterSpec
import com.telsavik.http.models.query.ApiQuerySpec
import com.telsavik.http.models.query.ApiQueryVirtualColumnsSpec
import com.telsavik.http.models.query.ApiTableQuerySourceSpec
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class RowActivityFeedPageElementViewModel @Inject internal constructor(
    private val serverUrl: String,
    private val userAgentProvider: WebviewUserAgentProvider,
    private val userSessionRepository: UserSessionRepository,
    private val tableRepository: TableRepository,
    private val queryRepository: QueryRepository,
    private val bridgeFactory: AirtableCommentFeedWebBridgeFactory,
    internal val rowUnitRepository: RowUnitRepository,
    private val rowCommentsRepository: RowCommentsRepository,
    internal val rowActivityFeedPresenterInteropPlugin: RowActivityFeedPresenterInteropPlugin,
    private val commenterStringsProvider: CommenterStringsProvider,
) : ViewModel(), RowActivityFeedPageElementViewModelCallbacks, ViewModelConfigurationSubscriber<RowActivityFeedPageElementConfig> by ViewModelConfigurationSubscriber(),
    RowActivityFeedPresenterInteropDelegate {
    /**
     * Null whenever no web view is attached, so every bridge?. call below does nothing in that
     * state.
     */
    private var bridge: AirtableCommentFeedWebBridge? = null
    /**
     * Cursor for the next older page; null means the next read starts from the first page.
     */
    private var pagingNextCursor: String? = null
    /**
     * Child of the viewModelScope job, so it ends with the view model, while the SupervisorJob
     * stops a failing direct child from cancelling the scope or its other children.
     */
    private val webviewScope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))
    /**
     * Configs with no row id for their source output are skipped, so first() on this stream
     * suspends until a config supplies one.
     */
    private val rowIdStream: Flow<RowId> = configStream.mapToRowIds()
    private val _uiState = MutableStateFlow(RowActivityFeedUiState())
    internal val uiState: StateFlow<RowActivityFeedUiState> = _uiState.asStateFlow()

    /**
     * Builds a query for each config and row id pair; flatMapLatest drops the previous query when
     * a newer one arrives, and the filter leaves only Loaded and Error models, so each collector
     * starts its own chain.
     */
    private val currentQueryModelStream: Flow<QueryModel> =
        combineTransform(configStream, rowIdStream) { config, rowId ->
            val querySpec = resolveRowActivityFeedQuerySpecs(config.pageElement, rowId)
            emit(
                queryRepository.streamQuery(
                    config.applicationId,
                    querySpec,
                    ApiApplicationQueryRealm,
                    config.pagesContext,
                ).filter { it !is QueryModel.Loading && it !is QueryModel.Queued }
            )
        }.flatMapLatest { it }

    init {
        // Gives the plugin the same scope, so work it launches there is also affected by
        // cancelChildren on destroy.
        rowActivityFeedPresenterInteropPlugin.setScope(webviewScope)
    }

    /**
     * The URL is serverUrl followed by the mobileRowActivityFeed path, with the application id's
     * string form as the only query parameter.
     */
    internal fun generateWebViewInitData(applicationId: ApplicationId): RowActivityFeedWebViewInitData {
        val currentUrl =
            "$serverUrl/mobileRowActivityFeed?applicationId=${applicationId}"
        return RowActivityFeedWebViewInitData(currentUrl, userAgentProvider.webviewUserAgentString)
    }

    private fun getSelfUserId() = userSessionRepository.getOriginatingUserRecordId()

    /**
     * Restarts the row unit stream whenever the config changes and forwards each unit to the
     * bridge.
     */
    internal suspend fun keepUpdatingRowUnits() {
        configStream.flatMapLatest { config ->
            rowUnitRepository.streamRowUnit(config.applicationId, config.tableId)
        }.collect { rowUnit ->
            updateRowUnit(rowUnit)
        }
    }

    /**
     * Suspends until the first Loaded or Error model and returns true only for Loaded.
     */
    private suspend fun awaitUntilQueryLoadedOrError(): Boolean =
        currentQueryModelStream.map { it is QueryModel.Loaded }.first()

    /**
     * Shows a [RowActivityFeedDialogContent.Error] when the query reports a [QueryModel.Error].
     * [QueryModel.Loaded] needs no handling.
     */
    internal suspend fun keepQuerySubscription() {
        // Loading and Queued never reach this collector because currentQueryModelStream filters
        // them out, which is why that branch throws.
        currentQueryModelStream.collect { model ->
            when (model) {
                is QueryModel.Error -> applyMutationToOneTimeActions {
                    copy(
                        showDialog = RowActivityFeedDialogContent.Error(model.failureReason.getErrorStringRes(), shouldExitOnDismiss = true)
                    )
                }
                is QueryModel.Loaded -> Unit
                is QueryModel.Loading, is QueryModel.Queued -> error("Not possible")
            }
        }
    }

    private suspend fun updateRowUnit(rowUnit: RowUnit) {
        bridge?.updateRowUnit(rowUnit)
    }

    /**
     * Returns null when the query first reports an error, which makes the caller stop
     * initialising.
     */
    private suspend fun getLatestRowCommentCounts(
        config: RowActivityFeedPageElementConfig,
        rowId: RowId,
    ): RowCommentCounts? {
        val isValidQuery = awaitUntilQueryLoadedOrError()
        if (!isValidQuery) {
            return null
        }
        return tableRepository.suspendGetTableRowCommentCounts(
            applicationId = config.applicationId,
            tableId = config.tableId,
            rowId = rowId.stringValue,
        )
    }

    // region Web View Lifecycle
    override fun onRowCommentFeedWebViewInitialized(webView: BridgeWebViewContract) {
        // The bridge holds the web view only through a WeakReference.
        bridge = bridgeFactory.create(WeakReference(webView))
        webviewScope.launch {
            _uiState.applyMutation { it.copy(showFullScreenLoading = true) }
            val config = configStream.first()
            val rowId = rowIdStream.first()
            val rowUnit = rowUnitRepository.getRowUnit(config.applicationId, config.tableId)
            // Falls back to RowUnit.RECORD when the repository has no unit for this table.
            updateRowUnit(rowUnit ?: RowUnit.RECORD)
            // On null the coroutine ends here, so none of the later steps, including the on-screen
            // subscriptions, run.
            val rowCommentCounts = getLatestRowCommentCounts(config, rowId) ?: return@launch
            // With a total of zero no comments are read; otherwise the first page is read with the
            // cursor reset by destroy, then the feed scrolls to the newest comment.
            if (rowCommentCounts.total == 0) {
                prepareForNoInitialCommentsCase(config)
            } else {
                readRowCommentsByPage(config = config, rowId = rowId)
                bridge?.scrollToBottom()
            }
            _uiState.applyMutation { it.copy(isEmpty = rowCommentCounts.total == 0, showFullScreenLoading = false) }
            rowActivityFeedPresenterInteropPlugin.setCommentInfo(
                applicationId = config.applicationId,
                tableId = config.tableId,
                rowId = rowId,
                pagesContext = config.pagesContext,
            )
            // The bridge can be null again if the web view was destroyed during the suspending
            // steps above.
            if (bridge != null) {
                keepWhileBridgeIsOnScreen(
                    applicationId = config.applicationId,
                    pageBundleId = config.pageBundleId,
                    tableId = config.tableId,
                    rowId = rowId,
                )
            }
        }
    }

    /**
     * Resetting the cursor makes the next init read from the first page, and cancelChildren stops
     * all web-view work while leaving webviewScope usable.
     */
    override fun onRowCommentFeedWebViewDestroyed() {
        bridge = null
        pagingNextCursor = null
        webviewScope.coroutineContext.cancelChildren()
    }

    /**
     * Starts the subscriptions that stay active while the web view is shown; they are cancelled
     * when the web view is destroyed.
     */
    private fun keepWhileBridgeIsOnScreen(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        tableId: TableId,
        rowId: RowId,
    ) = webviewScope.launch {
        // These four coroutines share one parent launched in webviewScope, so an exception in one
        // cancels the other three.
        launch { keepUpdatingRowUnits() }
        launch { keepQuerySubscription() }
        launch {
            rowActivityFeedPresenterInteropPlugin.keepWhileViewingComments(
                applicationId = applicationId,
                pageBundleId = pageBundleId,
            )
        }
        launch {
            rowActivityFeedPresenterInteropPlugin.streamCommentEvents(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowId,
            ).collect { event ->
                handleCommentEvent(event)
            }
        }
    }

    /**
     * Only AddComment touches isEmpty, so the empty state goes away when the first comment
     * arrives; updates and deletions only change the bridge.
     */
    internal suspend fun handleCommentEvent(event: RowActivityFeedPresenterEvent) {
        when (event) {
            is RowActivityFeedPresenterEvent.AddComment -> {
                bridge?.addComment(event.commentData)
                _uiState.applyMutation { it.copy(isEmpty = false) }
            }

            is RowActivityFeedPresenterEvent.UpdateComment -> {
                bridge?.updateComment(event.commentId.stringValue, event.text)
            }

            is RowActivityFeedPresenterEvent.CommentDeletedFromServer -> {
                bridge?.removeComment(event.commentId.stringValue)
            }
        }
    }
    // endregion

    // region RowActivityFeedFeedBridgeCallbacks
    override fun openAttachmentViewer(
        columnId: ColumnId,
        attachmentId: AttachmentId,
    ) {
    }

    override fun openBrowser(url: String) {
        // The URL stays in oneTimeActions until onUrlOpened clears it.
        applyMutationToOneTimeActions { copy(openUrl = url) }
    }

    /**
     * Uses the cursor left by the previous page; with isInitialFetch false, a failed read shows a
     * dialog that does not leave the feed.
     */
    override fun fetchNextPage() {
        webviewScope.launch {
            bridge?.setIsFetchingNextPage(true)
            val config = configStream.first()
            val rowId = rowIdStream.first()
            readRowCommentsByPage(config = config, rowId = rowId, isInitialFetch = false)
            bridge?.setIsFetchingNextPage(false)
        }
    }

    // endregion

    // region RowActivityFeedPageElementViewModelCallbacks
    override fun deleteComment(commentId: CommentId) {
        // The comment is removed from the web view and the dialog closed before the server call;
        // on an AirtableHttpException an error dialog is shown and the comment is not put back.
        webviewScope.launch {
            val config = configStream.first()
            try {
                // Force the local viewState to match post deletion state, optimistically
                bridge?.removeComment(commentId.stringValue)
                applyMutationToOneTimeActions { copy(showDialog = null) }
                rowCommentsRepository.destroyRowComment(
                    applicationId = config.applicationId.stringValue,
                    tableId = config.tableId.stringValue,
                    rowId = rowIdStream.first().stringValue,
                    rowCommentId = commentId.stringValue,
                    pagesContext = config.pagesContext,
                )
            } catch (error: AirtableHttpException) {
                applyMutationToOneTimeActions {
                    copy(
                        showDialog = RowActivityFeedDialogContent.Error(error.getErrorAndroidString(), shouldExitOnDismiss = false)
                    )
                }
            }
        }
    }

    /**
     * The dialog keeps the comment id so that confirming it can call deleteComment with that id.
     */
    override fun displayDeletionConfirmationPrompt(
        commentId: CommentId,
        message: String,
    ) {
        applyMutationToOneTimeActions {
            copy(
                showDialog = RowActivityFeedDialogContent.ConfirmDeletion(
                    confirmMessage = message,
                    commentId = commentId
                )
            )
        }
    }

    /**
     * Clears the one-shot dialog after the UI has shown and dismissed it.
     */
    override fun onDialogDismissed() {
        applyMutationToOneTimeActions { copy(showDialog = null) }
    }

    override fun onUrlOpened() {
        applyMutationToOneTimeActions { copy(openUrl = null) }
    }

    override fun onPageLoaded() { }

    /**
     * Attach and detach calls are forwarded unchanged to the plugin.
     */
    override fun <VIEW> onAttachToRecordCommentRow(view: VIEW) where VIEW : RecordCommentView, VIEW : MentionableInputContract {
        rowActivityFeedPresenterInteropPlugin.onAttachToRecordCommentRow(view)
    }

    override fun onDetachFromRecordCommentRow() {
        rowActivityFeedPresenterInteropPlugin.onDetachFromRecordCommentRow()
    }

    /**
     * Applies changes to transient actions via the receiver,
     * such as dialogs that need to show once and are not properly supported with a reactive client
     */
    private fun applyMutationToOneTimeActions(
        applyUpdate: RowActivityFeedOneTimeActions.() -> RowActivityFeedOneTimeActions
    ) {
        // Runs the receiver-style update on the current oneTimeActions inside a single uiState
        // mutation.
        _uiState.applyMutation { it.copy(oneTimeActions = applyUpdate(it.oneTimeActions)) }
    }

    /**
     * Reads a page of row comments and prepends it to the web view; a failed read shows an error dialog.
     */
    private suspend fun readRowCommentsByPage(
        config: RowActivityFeedPageElementConfig,
        rowId: RowId,
        isInitialFetch: Boolean = true,
    ) {
        // A null cursor reads the first page; each page holds at most PAGINATION_ITEM_LIMIT items.
        val rowCommentsResponse = try {
            rowCommentsRepository.readRowComments(
                applicationId = config.applicationId.stringValue,
                rowId = rowId.stringValue,
                limit = PAGINATION_ITEM_LIMIT,
                cursor = pagingNextCursor,
                pagesContext = config.pagesContext,
                selfString = commenterStringsProvider.selfString,
            )
        } catch (e: AirtableHttpException) {
            // On an initial fetch the loading state stays on and dismissing the error leaves the
            // feed; a failed later page leaves existing comments visible.
            _uiState.applyMutation {
                // For a later page both flags are false, so loading is hidden and the error dialog
                // closes without leaving the feed.
                it.copy(
                    showFullScreenLoading = isInitialFetch,
                    oneTimeActions = it.oneTimeActions.copy(
                        showDialog = RowActivityFeedDialogContent.Error(e.getErrorAndroidString(), shouldExitOnDismiss = isInitialFetch)
                    ),
                )
            }
            // The cursor is not changed on failure, so the next fetchNextPage retries the same
            // page.
            return
        }
        // A response with a null nextCursor stores null and sends canFetchNextPage false, which
        // tells the web view that no older page is left.
        pagingNextCursor = rowCommentsResponse.nextCursor
        bridge?.prependActivitiesAndComments(
            activitiesAndComments = rowCommentsResponse.comments,
            canFetchNextPage = rowCommentsResponse.nextCursor != null,
            applicationId = config.applicationId.stringValue,
            currentSessionUserId = getSelfUserId(),
        )
    }

    /**
     * Sends an empty list with paging off so the web view can render an empty feed, then marks the
     * state empty and hides loading.
     */
    private suspend fun prepareForNoInitialCommentsCase(config: RowActivityFeedPageElementConfig) {
        // Short-circuit if no comments are present.
        val bridge = bridge ?: return
        bridge.prependActivitiesAndComments(
            activitiesAndComments = listOf(),
            canFetchNextPage = false,
            applicationId = config.applicationId.stringValue,
            currentSessionUserId = getSelfUserId(),
        )
        _uiState.applyMutation { it.copy(isEmpty = true, showFullScreenLoading = false) }
    }
    // endregion

    companion object {
        /**
         * For example, a row with 25 comments is read in pages of 10, 10 and 5.
         */
        private const val PAGINATION_ITEM_LIMIT = 10
    }
}

/**
 * Queries the source table filtered to the single given row, and AND over one filter keeps just
 * that row. When areCommentsDisabled is true, row-level comment counts and the unread comment id
 * are both left out.
 */
internal fun resolveRowActivityFeedQuerySpecs(
    element: PageElement.RowActivityFeed,
    recordId: RowId
): ApiQuerySpec {
    return ApiQuerySpec(
        source = ApiTableQuerySourceSpec(
            tableId = element.sourceRow.tableId,
        ),
        virtualColumns = ApiQueryVirtualColumnsSpec(
            commentCounts = ApiQueryVirtualColumnsSpec.CommentCounts(
                columnIds = emptyList(),
                includeRowLevelComments = !element.areCommentsDisabled
            ).asApiOptional(),
            comments = ApiQueryCommentsVirtualColumnsSpec(
                includeHtmlStripped = true,
                includeTextInAuthor = emptyList(),
                includeUnreadCommentId = !element.areCommentsDisabled,
            ).asApiOptional()
        ).asApiOptional(),
        filters = ApiQueryFiltersSpec(
            conjunction = ApiConjunction.AND,
            filterSet = listOf(
                ApiQueryRowIdsFilterSpec(
                    rowIds = listOf(recordId),
                )
            ),
        )
    )
}
