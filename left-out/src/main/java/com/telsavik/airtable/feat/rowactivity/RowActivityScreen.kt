package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.interfaces.ApiPagesContext
import io.sentry.compose.sentryTag

private const val ATTACHMENT_THUMBNAIL_ALPHA = 0.7f
private const val ATTACHMENT_THUMBNAIL_HEIGHT = 72
private const val ATTACHMENT_THUMBNAIL_WIDTH = 96
/**
 * Index zero is treated as the newest item, so the history list runs newest first.
 */
private const val NEWEST_ITEM_INDEX = 0

@Composable
fun RowActivityScreen(
    applicationId: ApplicationId,
    tableId: TableId,
    rowId: RowId,
    showComments: Boolean,
    callbacks: RowActivityScreenCallbacks,
    context: ApiPagesContext? = null,
    deeplink: ApiPageNavigationDeeplink? = null,
    columns: List<ColumnId>? = null,
    viewModel: RowActivityScreenViewModel = scopedViewModel(),
) {
    val config = RowActivityScreenViewModel.Config(
        applicationId = applicationId,
        tableId = tableId,
        rowId = rowId,
        showRowComments = showComments,
        context = context,
        deeplink = deeplink,
        columns = columns
    )
    // Hands the current arguments to the view model on every recomposition, so a change to any of
    // them reaches it as a new Config instead of being fixed at first creation.
    viewModel.ConfigurationListener(config)
    // Collection stops while the lifecycle is below STARTED, so state is not gathered for a screen
    // that is not visible.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    LoadableContent(
        uiState,
        { loadedState ->
            val onHistoryItemClick = remember(viewModel) { viewModel::scrollToHistoryItem }
            val onHistoryItemCommentClick = remember(viewModel) { viewModel::showReplies }
            // Wrapped in a lambda rather than a member reference so the stored callback takes no
            // arguments.
            val onCloseRepliesClick = remember(viewModel) { { viewModel.closeRepliesView() } }
            val onCreateComment = remember(viewModel) { { message: String -> viewModel.createComment(message) } }
            val onInputFocused = remember(viewModel) { viewModel::onInputFocused }
            val onReactionEmojiPicked = remember(viewModel) { viewModel::addCommentReaction }
            LoadedScreen(
                loadedState,
                callbacks,
                onHistoryItemClick,
                onHistoryItemCommentClick,
                onCloseRepliesClick,
                onCreateComment,
                onInputFocused,
                onReactionEmojiPicked,
                Modifier
                    .sentryTag("RowActivityScreen")
                    .fillMaxSize(),
            )
        },
        Modifier
            .sentryTag("RowActivityScreen"),
        false,
        true,
    )
}
