/*
 * Drives the activity feed screen for one row, turning a screen configuration into a single UI
 * state and sending comment and reaction changes to the repositories. The composable listener
 * passes the screen's Config into a shared subscriber, and every data stream here re-subscribes
 * from that config stream, so a new config moves all inputs to the new row together. The open
 * reply thread id is held in a separate flow that both shapes the state and decides whether a new
 * comment is a reply. Each action runs in the view model scope and first takes a config from the
 * same stream.
 */
package com.telsavik.airtable.feat.rowactivity

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.android.core.lib.utils.Toaster
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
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
import com.telsavik.airtable.libcouroutine.combine
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.lib.rowactivity.RowActivity
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
internal class RowActivityScreenViewModel @Inject constructor(
    private val rowActivityRepository: RowActivityRepository,
    private val applicationRepository: ApplicationRepository,
    private val rowRepository: RowRepository,
    private val rowUnitRepository: RowUnitRepository,
    private val columnRepository: ColumnRepository,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val userSessionRepository: UserSessionRepository,
    private val toaster: Toaster,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    private val recentEmojiProvider: RecentRowCommentReactionEmojiProvider,
) : ViewModel() {

    /**
     * Identifies the row and sets what the screen may do. A null columnIdsToLimitActivityFeedTo is
     * passed unchanged to the repository as requestedColumnIds, while a list narrows the feed to
     * those columns.
     */
    data class Config(
        val applicationId: ApplicationId,
        val tableId: TableId,
        val rowId: RowId,
        val hasCommentPermission: Boolean,
        val pagesContext: ApiPagesContext?,
        val pageNavigationDeeplink: ApiPageNavigationDeeplink?,
        val columnIdsToLimitActivityFeedTo: List<ColumnId>?,
    )

    /**
     * Single source of truth for the current Config, read by the streams below and by each action.
     */
    private val configSubscriber = ViewModelConfigurationSubscriber<Config>()

    /**
     * transformLatest cancels the previous repository stream when a new config arrives, so
     * activity from an earlier row can't reach the state after the row changes.
     */
    private val rowActivityStream: Flow<RowActivity> =
        configSubscriber.configStream.transformLatest {
            emitAll(
                rowActivityRepository.streamRowActivityForRow(
                    applicationId = it.applicationId.stringValue,
                    rowId = it.rowId.stringValue,
                    pagesContext = it.pagesContext,
                    requestedColumnIds = it.columnIdsToLimitActivityFeedTo,
                )
            )
        }

    /**
     * Null means the reply view is closed. A non-null id is passed to the state builder and
     * becomes rootRowCommentId in createComment, so text sent while a thread is open is posted as
     * a reply to that comment.
     */
    private val repliesRootCommentIdStream = MutableStateFlow<CommentId?>(null)

    /**
     * Rebuilds the whole view state from the latest value of seven inputs whenever any one
     * changes. The current user id and the reactions feature flag are read again on every rebuild,
     * not streamed. With WhileSubscribed, the upstream repository streams stay collected only
     * while the state has collectors.
     */
    val state: StateFlow<BaseUiState<RowActivityScreenViewState>> = combine(
        configSubscriber.configStream,
        rowActivityStream,
        repliesRootCommentIdStream,
        withLatestConfig {
            applicationRepository.streamAppBlanketById(applicationId = applicationId)
        },
        withLatestConfig {
            columnRepository.streamAllColumnsById(applicationId = applicationId)
        },
        withLatestConfig {
            rowUnitRepository.streamTableIdToRowUnit(applicationId = applicationId)
        },
        withLatestConfig {
            // Null row values are dropped here, so the builder always gets a row; until one
            // arrives this input has no value to combine.
            rowRepository.streamRowValue(applicationId = applicationId, rowId = rowId).filterNotNull()
        }
    ) { config, activity, commentId, blanket, columnsById, rowUnitsByTableId, row ->
        RowActivityScreenViewStateBuilder(
            applicationId = config.applicationId,
            tableId = config.tableId,
            row = row,
            hasCommentPermission = config.hasCommentPermission,
            rowActivity = activity,
            columnsById = columnsById,
            appBlanket = blanket,
            tableIdToRowUnit = rowUnitsByTableId,
            columnTypeProviderFactory = columnTypeProviderFactory,
            pagesContext = config.pagesContext,
            repliesRootCommentId = commentId,
            currentUserId = userSessionRepository.getTypedOriginatingUserRecordId(),
            isReactionsEnabled = featureFlagDataProvider
                .isUserFeatureEnabled(UserFeatureFlag.ANDROID_COMMENT_REACTIONS),
            recentEmojiProvider = recentEmojiProvider,
        ).build()
    }.stateInWrappedUnderBaseUiStates(
        coroutineScope = viewModelScope,
        started = SharingStarted.WhileSubscribed()
    )

    /**
     * Setting the same id again changes nothing, because a StateFlow ignores an equal value.
     */
    fun openRepliesView(repliesRootCommentId: CommentId) {
        repliesRootCommentIdStream.value = repliesRootCommentId
    }

    fun closeRepliesView() {
        repliesRootCommentIdStream.value = null
    }

    fun deleteComment(commentId: CommentId) {
        viewModelScope.launch {
            // If the config stream gives no value, the action ends without any repository call.
            val config = configSubscriber.configStream.firstOrNull() ?: return@launch
            val result = rowActivityRepository.destroyRowComment(
                applicationId = config.applicationId,
                tableId = config.tableId,
                rowId = config.rowId,
                rowCommentId = commentId,
                pagesContext = config.pagesContext,
            )
            // The toast appears only when the repository reports success; a false result gives the
            // user no message.
            if (result) {
                toaster.toastShort(R.string.comment_deleted)
            }
        }
    }

    fun createComment(text: String) {
        viewModelScope.launch {
            val config = configSubscriber.configStream.firstOrNull() ?: return@launch
            // The reply root is read inside the coroutine after the config is obtained, so it
            // reflects whether a thread is open at that moment rather than when the call was made.
            rowActivityRepository.createRowComment(
                applicationId = config.applicationId,
                tableId = config.tableId,
                rowId = config.rowId,
                text = text,
                rootRowCommentId = repliesRootCommentIdStream.value,
                pagesContext = config.pagesContext,
                pageNavigationDeeplink = config.pageNavigationDeeplink,
            )
        }
    }

    /**
     * Adds [emoji] as a reaction to the comment and records it in the recent-emoji provider.
     */
    fun addReaction(
        commentId: CommentId,
        emoji: String,
    ) {
        viewModelScope.launch {
            val config = configSubscriber.configStream.firstOrNull() ?: return@launch
            rowActivityRepository.addRowCommentReaction(
                applicationId = config.applicationId.stringValue,
                rowId = config.rowId.stringValue,
                rowCommentId = commentId.stringValue,
                emoji = emoji,
                pagesContext = config.pagesContext,
            )
            // Runs after the add call returns; the outcome of that call isn't checked, so the
            // emoji is recorded whenever the call completes without throwing.
            recentEmojiProvider.recordSelection(emoji)
        }
    }

    /**
     * Removes the [emoji] reaction from the comment.
     */
    fun removeReaction(
        commentId: CommentId,
        emoji: String,
    ) {
        viewModelScope.launch {
            val config = configSubscriber.configStream.firstOrNull() ?: return@launch
            // Unlike addReaction, this leaves the recent-emoji history untouched.
            rowActivityRepository.deleteRowCommentReaction(
                applicationId = config.applicationId.stringValue,
                rowId = config.rowId.stringValue,
                rowCommentId = commentId.stringValue,
                emoji = emoji,
                pagesContext = config.pagesContext,
            )
        }
    }

    // Re-subscribes the given stream whenever the latest config changes.
    private fun <T> withLatestConfig(block: Config.() -> Flow<T>): Flow<T> =
        configSubscriber.configStream.flatMapLatest { it.block() }

    /**
     * Must be placed in composition for the config stream to receive a value; every stream and
     * action above waits on that config.
     */
    @Composable
    fun ConfigurationListener(config: Config) {
        configSubscriber.Subscribe(config)
    }
}
