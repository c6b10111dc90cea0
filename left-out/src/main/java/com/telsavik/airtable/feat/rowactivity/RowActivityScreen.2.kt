package com.telsavik.airtable.feat.rowactivity

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji
import io.sentry.compose.SentryModifier.sentryTag

// The LoadedScreen composable wires the comment bottom sheet, the delete confirmation
// dialog and the scaffold with its app bar and content together.
@Composable
private fun LoadedScreen(
    state: RowActivityScreenViewState,
    callbacks: RowActivityScreenCallbacks,
    onOpenRepliesView: (CommentId) -> Unit,
    onConfirmDelete: (CommentId) -> Unit,
    onCloseRepliesView: () -> Unit,
    onSendClick: (String) -> Unit,
    onAddReaction: (CommentId, Emoji) -> Unit,
    onRemoveReaction: (CommentId, Emoji) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Comment whose action sheet is open; null keeps the sheet hidden, and dismissing resets it to
    // null.
    var bottomSheetComment by remember { mutableStateOf<CommentViewState?>(null) }
    // Comment waiting for delete confirmation.
    var commentIdToDelete by remember { mutableStateOf<CommentId?>(null) }

    val context = LocalContext.current
    // Not every Context is an AppCompatActivity, so a failed cast yields null and the emoji picker
    // then quietly does nothing instead of crashing.
    val appCompatActivity = context.getActivity() as? AppCompatActivity
    // Keyed on onAddReaction so the same lambda instance survives recompositions and the bottom
    // sheet and content get a stable callback; a new onAddReaction rebuilds it.
    val onOpenReactionEmojiPicker =
        remember(onAddReaction) {
            { comment: CommentId ->
                appCompatActivity?.let { showEmojiPickerBottomSheet(it, comment, onAddReaction) }
            }
        }

    // The sheet only records the comment to delete, so deletion always passes through the
    // confirmation dialog first.
    CommentActionsBottomSheet(
        comment = bottomSheetComment,
        onDismissRequest = { bottomSheetComment = null },
        onOpenRepliesView = onOpenRepliesView,
        onDeleteCommentRequest = { comment -> commentIdToDelete = comment },
        onAddReaction = onAddReaction,
        onOpenReactionEmojiPicker = onOpenReactionEmojiPicker,
    )

    // Shown while commentIdToDelete is non-null; dismissing clears it, so the dialog closes
    // whether or not deletion was confirmed.
    DeleteCommentConfirmationDialog(
        commentId = commentIdToDelete,
        onConfirmDelete = onConfirmDelete,
        onDismissRequest = { commentIdToDelete = null },
    )

    Scaffold(
        Modifier.sentryTag("LoadedScreen").then(modifier),
        topBar = {
            RowActivityAppBar(
                modifier = Modifier.sentryTag("LoadedScreen").then(Modifier.requestFocusOnTap()),
                state = state.appBarState,
                onCloseRepliesView = onCloseRepliesView,
                onClose = remember(callbacks) { callbacks::close },
            )
        },
    ) { contentPadding ->
        LoadedScreenContent(
            state = state,
            callbacks = callbacks,
            onOpenRepliesView = onOpenRepliesView,
            onOpenCommentActions = { comment -> bottomSheetComment = comment },
            onSendClick = onSendClick,
            onOpenReactionEmojiPicker = onOpenReactionEmojiPicker,
            onAddReaction = onAddReaction,
            onRemoveReaction = onRemoveReaction,
            modifier = Modifier.sentryTag("LoadedScreen").padding(contentPadding),
        )
    }
}

private fun showEmojiPickerBottomSheet(
    appCompatActivity: AppCompatActivity,
    comment: CommentId,
    onAddReaction: (CommentId, Emoji) -> Unit,
) {
    // The picker result is tied to the comment captured here, so the reaction lands on the comment
    // the picker was opened for.
    EmojiPickerBottomSheetFragment.show(appCompatActivity) { emoji: Emoji ->
        onAddReaction(comment, emoji)
    }
}
