/*
 * Builds the view state for one row's activity feed and comments, and sends comment creation and
 * deletion to the row activity repository. A Config passed in through the composable
 * ConfigurationListener drives every data stream. Each time a new config arrives, flatMapLatest
 * switches the activity, app, column, row-unit and row streams to that application and row. Those
 * streams and the open reply thread are merged by RowActivityScreenViewStateBuilder into a single
 * StateFlow wrapped in BaseUiState. The comment actions read the first config the same stream
 * yields, so they can only target a row once a config has been supplied.
 */
package com.telsavik.airtable.rowactivity

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.android.core.lib.utils.Toaster
import com.telsavik.airtable.component.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rowactivity.RowActivityRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.rowactivity.RowActivity
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.airtable.util.combine
import com.telsavik.http.models.interfaces.ApiPagesContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/** Holds the activity feed and comment state for a single row. */
internal class RowActivityScreenViewModel @Inject constructor(
    private val rowActivityRepository: RowActivityRepository,
    private val applicationRepository: ApplicationRepository,
    private val rowRepository: RowRepository,
    private val rowUnitRepository: RowUnitRepository,
    private val columnRepository: ColumnRepository,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val userSessionRepository: UserSessionRepository,
    private val toaster: Toaster
) : ViewModel() {
    /**
     * Identifies which row's feed to show and how to fetch it; pagesContext and the column filter
     * are handed unchanged to every repository call that takes them.
     */
    data class Config(
        val applicationId: ApplicationId,
        val tableId: TableId,
        val rowId: RowId,
        val hasCommentPermission: Boolean,
        val pagesContext: ApiPagesContext?,
        val columnIdsToLimitActivityFeedTo: List<ColumnId>?,
    )

    /**
     * Only way the config reaches the streams below; it is fed from ConfigurationListener, and all
     * config-derived flows read its configStream.
     */
    private val configSubscriber = ViewModelConfigurationSubscriber<Config>()

    /**
     * flatMapLatest cancels the previous row's feed subscription when the config changes, so
     * activity from an old row cannot be combined with a new row's data.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val rowActivityStream = configSubscriber.configStream.flatMapLatest {
        rowActivityRepository.streamRowActivityForRow(
            applicationId = it.applicationId,
            rowId = it.rowId,
            pagesContext = it.pagesContext,
            columnIdsToLimitFeedTo = it.columnIdsToLimitActivityFeedTo,
            useActualFeedRetrievalMechanism = true,
        )
    }

    // Stores the root comment ID of a comment thread that a user has clicked into (or null
    // if they aren't in a thread at all)
    private val repliesRootCommentIdStream = MutableStateFlow<CommentId?>(null)

    /**
     * A new value from any of the seven sources rebuilds the whole view state through the builder.
     * WhileSubscribed means the repository streams are collected only while something observes
     * this state.
     */
    val state: StateFlow<BaseUiState<RowActivityScreenViewState>> =
        combine(
            configSubscriber.configStream,
            rowActivityStream,
            repliesRootCommentIdStream,
            withLatestConfig { applicationRepository.streamAppBlanketById(applicationId = it.applicationId) },
            withLatestConfig { columnRepository.streamAllColumnsById(applicationId = it.applicationId) },
            withLatestConfig { rowUnitRepository.streamTableIdToRowUnit(applicationId = it.applicationId) },
            withLatestConfig { rowRepository.streamRowValue(applicationId = it.applicationId, rowId = it.rowId) },
        ) { config: Config,
            rowActivity: RowActivity,
            repliesRootCommentId: CommentId?,
            appBlanket: AppBlanket,
            columnsById: Map<ColumnId, Column>,
            tableIdToRowUnit: Map<String, RowUnit>,
            row: Row
            ->
            RowActivityScreenViewStateBuilder(
                applicationId = config.applicationId,
                tableId = config.tableId,
                row = row,
                hasCommentPermission = config.hasCommentPermission,
                rowActivity = rowActivity,
                columnsById = columnsById,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
                columnTypeProviderFactory = columnTypeProviderFactory,
                pagesContext = config.pagesContext,
                repliesRootCommentId = repliesRootCommentId,
                originatingUserRecordId = userSessionRepository.typedOriginatingUserRecordId,
            ).build()
        }
            .stateInWrappedUnderBaseUiStates(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * Setting an ID switches the built state to that thread, and later createComment calls post
     * replies to it.
     */
    fun openRepliesView(repliesRootCommentId: CommentId) {
        repliesRootCommentIdStream.value = repliesRootCommentId
    }

    /**
     * Clearing the thread returns the view to the top-level feed, and later comments are posted
     * with no reply target.
     */
    fun closeRepliesView() {
        repliesRootCommentIdStream.value = null
    }

    fun deleteComment(commentId: CommentId) {
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared;
        // without a config the launch returns and nothing is deleted.
        viewModelScope.launch {
            val config = configSubscriber.configStream.firstOrNull() ?: return@launch
            val commentWasDeleted = rowActivityRepository.destroyRowComment(
                applicationId = config.applicationId,
                tableId = config.tableId,
                rowId = config.rowId,
                commentId = commentId,
                pagesContext = config.pagesContext,
            )
            // The toast is shown only when the repository reports a deletion, so a false result
            // gives the user no message.
            if (commentWasDeleted) {
                toaster.toastShort(R.string.comment_deleted)
            }
        }
    }

    fun createComment(text: String) {
        viewModelScope.launch {
            val config = configSubscriber.configStream.firstOrNull() ?: return@launch
            // Read after the config is obtained, so the reply target is whichever thread is open
            // when the coroutine gets here; opening or closing a thread in between changes where
            // the comment goes.
            val repliesRootCommentId = repliesRootCommentIdStream.value
            rowActivityRepository.createRowComment(
                applicationId = config.applicationId,
                tableId = config.tableId,
                rowId = config.rowId,
                text = text,
                replyToCommentId = repliesRootCommentId,
                pagesContext = config.pagesContext,
            )
        }
    }

    /**
     * Re-keys a repository stream to each new config, cancelling the stream built for the previous
     * one.
     */
    private fun <T> withLatestConfig(block: (Config) -> Flow<T>): Flow<T> =
        configSubscriber.configStream.flatMapLatest(block)

    @Composable
    fun ConfigurationListener(config: Config) {
        // Must be called from composition with the screen's current config; until it is, the state
        // and the comment actions have no row to work on.
        configSubscriber.Subscribe(config)
    }
}
