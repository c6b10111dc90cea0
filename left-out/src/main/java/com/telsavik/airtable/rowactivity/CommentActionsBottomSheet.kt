/*
 * Shows a modal bottom sheet of actions for a single comment, built from that comment's
 * contextActions list. CommentActionsBottomSheet draws nothing while the comment is null;
 * otherwise it hosts the content, which turns each action type into a menu option. Each option
 * first runs its own work (opening replies or deleting by comment id, or copying the text) and
 * then calls onDismiss, so one tap both acts and closes the sheet.
 */
package com.telsavik.airtable.rowactivity

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.BottomSheetMenuOption
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.BottomSheetMenuOptionConfig
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.MenuOptionsList
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.utils.getPlaintextWithMentionsFromServerString

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun CommentActionsBottomSheet(
    comment: CommentViewState?,
    onDismiss: () -> Unit,
    onOpenRepliesView: (CommentId) -> Unit,
    onDeleteCommentClicked: (CommentId) -> Unit,
) {
    // Returning before the sheet state is remembered means that state only lives while a comment
    // is present, and it starts afresh each time a comment appears again.
    comment ?: return

    // With partial expansion allowed, the sheet can rest half open before it expands fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.sentryTag("CommentActionsBottomSheet"),
        sheetState = sheetState,
    ) {
        // Navigation bar insets padding keeps the last options clear of the system navigation bar.
        CommentActionsBottomSheetContent(
            state = comment,
            onDismiss = onDismiss,
            onOpenRepliesView = onOpenRepliesView,
            onDeleteCommentClicked = onDeleteCommentClicked,
            modifier = Modifier
                .sentryTag("CommentActionsBottomSheet")
                .windowInsetsPadding(WindowInsets.navigationBars),
        )
    }
}

@Composable
private fun CommentActionsBottomSheetContent(
    state: CommentViewState,
    onDismiss: () -> Unit,
    onOpenRepliesView: (CommentId) -> Unit,
    onDeleteCommentClicked: (CommentId) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Options appear in the same order as contextActions, and a repeated action gives a repeated
    // option. Because the when is exhaustive, any new ContextActionType value needs a branch here
    // before it compiles.
    val actions = state.contextActions.map { action ->
        when (action) {
            ContextActionType.REPLY_IN_THREAD -> replyInThreadOption(state, onOpenRepliesView, onDismiss)
            ContextActionType.COPY_TEXT -> copyTextOption(state, onDismiss)
            ContextActionType.DELETE -> deleteCommentOption(state, onDeleteCommentClicked, onDismiss)
        }
    }

    // The content's own sentry tag is applied first, and the caller's modifier is chained after
    // it.
    MenuOptionsList(
        options = actions,
        modifier = Modifier
            .sentryTag("CommentActionsBottomSheetContent")
            .then(modifier),
    )
}

@Composable
private fun replyInThreadOption(
    state: CommentViewState,
    onOpenRepliesView: (CommentId) -> Unit,
    onDismiss: () -> Unit,
) = BottomSheetMenuOption(
    config = BottomSheetMenuOptionConfig(
        text = stringResource(R.string.reply_in_thread),
        icon = R.drawable.ic_chats_circle,
        iconColor = AirtableTheme.colors.foreground.default,
    ),
    onClick = {
        onOpenRepliesView(state.commentId)
        onDismiss()
    }
)

/**
 * The red icon marks this option as destructive. The sheet asks for no confirmation: it passes the
 * id on and closes at once.
 */
@Composable
private fun deleteCommentOption(
    state: CommentViewState,
    onDeleteCommentClicked: (CommentId) -> Unit,
    onDismiss: () -> Unit,
) = BottomSheetMenuOption(
    config = BottomSheetMenuOptionConfig(
        text = stringResource(R.string.asset_review_comment_overflow_delete),
        icon = R.drawable.ic_trash,
        iconColor = AirtableTheme.colors.redExtended.normal,
    ),
    onClick = {
        onDeleteCommentClicked(state.commentId)
        onDismiss()
    }
)

@Composable
private fun copyTextOption(
    state: CommentViewState,
    onDismiss: () -> Unit,
) = run {
    // The context and clipboard are read here during composition, because composition locals
    // cannot be read inside the onClick lambda.
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    BottomSheetMenuOption(
        config = BottomSheetMenuOptionConfig(
            text = stringResource(R.string.copy_text),
            icon = R.drawable.ic_copy,
            iconColor = AirtableTheme.colors.foreground.default,
        ),
        onClick = {
            copyCommentToClipboard(state, clipboard, context)
            onDismiss()
        }
    )
}

private fun copyCommentToClipboard(
    comment: CommentViewState,
    clipboardManager: ClipboardManager,
    context: Context,
) {
    clipboardManager.setText(
        AnnotatedString(
            // Attempt to resolve any mention tags so that we are working with plain text here
            comment.messageText.getPlaintextWithMentionsFromServerString(false)
        )
    )
    // The toast shows only after setText returns, so it follows the copy.
    Toast.makeText(context, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show()
}
