/*
 * Shows a modal sheet of actions for one comment: an optional row of quick emoji reactions with a
 * button that opens a full picker, followed by a menu built from the comment's contextActions.
 * Each emoji, picker button and menu option runs its callback with the comment's id and then calls
 * onDismiss, so every choice also asks the caller to close the sheet. Click lambdas are remembered
 * against their inputs, so they are rebuilt only when the comment or a callback changes. Copying
 * turns the server-format message into plain text with mentions, puts it on the clipboard and
 * shows a toast.
 */
package com.telsavik.airtable.feat.rowactivity

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.BottomSheetMenuOption
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.BottomSheetMenuOptionConfig
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.MenuOptionsList
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji
import com.telsavik.airtable.model.lib.utils.getPlaintextWithMentionsFromServerString

/**
 * Emoji are drawn as text, so this Dp size is turned into sp in EmojiButton to make each glyph as
 * large as an icon.
 */
private val REACTION_BUTTON_SIZE = IconSizes.medium

/**
 * Bottom sheet for comment actions
 * Shows emoji reactions and comment actions (reply, copy, delete)
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CommentActionsBottomSheet(
    comment: CommentViewState?,
    onDismiss: () -> Unit,
    onOpenRepliesView: (CommentId) -> Unit,
    onDeleteCommentClicked: (CommentId) -> Unit,
    onAddReaction: (CommentId, Emoji) -> Unit,
    onOpenReactionEmojiPicker: (CommentId) -> Unit,
) {
    // Nothing is composed for a null comment, so the remembered sheet state leaves composition
    // with it and is created afresh the next time a comment is passed in.
    if (comment == null) return

    val sheetState = rememberModalBottomSheetState()

    // The sheet stays composed until the caller passes a null comment; onDismissRequest only
    // reports a swipe or scrim tap and does not hide the sheet by itself.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        // Navigation bar insets keep the last menu rows above the system bar.
        CommentActionsBottomSheetContent(
            comment,
            onDismiss,
            onOpenRepliesView,
            onDeleteCommentClicked,
            onAddReaction,
            onOpenReactionEmojiPicker,
            Modifier.windowInsetsPadding(WindowInsets.navigationBars)
        )
    }
}

@Composable
private fun CommentActionsBottomSheetContent(
    state: CommentViewState,
    onDismiss: () -> Unit,
    onOpenRepliesView: (CommentId) -> Unit,
    onDeleteCommentClicked: (CommentId) -> Unit,
    onAddReaction: (CommentId, Emoji) -> Unit,
    onOpenReactionEmojiPicker: (CommentId) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // A null suggestedReactions hides the whole bar, picker button included, while an empty
        // list still shows the bar with only the picker button.
        state.suggestedReactions?.let {
            ReactionBar(
                state.commentId,
                it,
                onDismiss,
                onAddReaction,
                onOpenReactionEmojiPicker,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.large),
            )
        }

        MenuOptions(state, onDismiss, onOpenRepliesView, onDeleteCommentClicked)
    }
}

@Composable
private fun MenuOptions(
    state: CommentViewState,
    onDismiss: () -> Unit,
    onOpenRepliesView: (CommentId) -> Unit,
    onDeleteCommentClicked: (CommentId) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Rows appear in contextActions order, one per entry, so a repeated action gives a repeated
    // row and an empty list gives an empty menu.
    val bottomSheetMenuOptionConfigs = state.contextActions.map { action ->
        when (action) {
            ContextActionType.REPLY_IN_THREAD -> replyInThreadOption(
                state,
                onOpenRepliesView,
                onDismiss
            )
            ContextActionType.COPY_TEXT -> copyTextOption(state, onDismiss)
            ContextActionType.DELETE -> deleteCommentOption(state, onDeleteCommentClicked, onDismiss)
        }
    }
    MenuOptionsList(
        bottomSheetMenuOptionConfigs,
        modifier,
    )
}

@Composable
private fun EmojiButton(
    emoji: Emoji,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // Dp.toSp divides by the font scale, so the glyph keeps its Dp size whatever the user's text
    // size: a 24 dp size at font scale 1.5 becomes 16 sp, which renders at 24 dp again.
    val sp = with(density) { REACTION_BUTTON_SIZE.toSp() }
    IconButton(onClick = onClick, modifier = modifier) {
        Text(emoji.stringValue, fontSize = sp)
    }
}

@Composable
private fun EmojiPickerButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        // This button has no visible label, so the content description is what screen readers
        // announce; emoji buttons need none because their Text is read out.
        Icon(painter = painterResource(R.drawable.ic_plus), contentDescription = stringResource(R.string.add_reaction))
    }
}

@Composable
private fun ReactionBar(
    commentId: CommentId,
    emojis: List<Emoji>,
    onDismiss: () -> Unit,
    onAddReaction: (CommentId, Emoji) -> Unit,
    onOpenReactionEmojiPicker: (CommentId) -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween spreads the emojis and the trailing picker button evenly across the full width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        for (emoji in emojis) {
            // Keying on commentId and emoji as well as the callbacks means each button's lambda is
            // rebuilt when the comment or its emoji changes, rather than keeping the first values
            // it saw.
            val onEmojiButtonClick = remember(onAddReaction, onDismiss, commentId, emoji) {
                {
                    onAddReaction(commentId, emoji)
                    onDismiss()
                }
            }

            EmojiButton(emoji, onEmojiButtonClick)
        }

        val onOpenReactionEmojiPickerClick =
            remember(onOpenReactionEmojiPicker, onDismiss, commentId) {
                {
                    onOpenReactionEmojiPicker(commentId)
                    onDismiss()
                }
            }

        EmojiPickerButton(onOpenReactionEmojiPickerClick)
    }
}

/**
 * The option builders are composable because they read string resources and theme colors and call
 * remember, so they can only be called during composition, as MenuOptions does inside its map.
 */
@Composable
private fun replyInThreadOption(
    state: CommentViewState,
    onOpenRepliesView: (CommentId) -> Unit,
    onDismiss: () -> Unit,
) = BottomSheetMenuOption(
    config = BottomSheetMenuOptionConfig(
        title = stringResource(R.string.reply_in_thread),
        icon = R.drawable.ic_chats_circle,
        tint = AirtableTheme.colors.foreground.default,
    ),
    onClick = remember(state, onOpenRepliesView, onDismiss) {
        {
            // The id comes from the state remembered with this lambda, which is rebuilt whenever a
            // different state is passed.
            onOpenRepliesView(state.commentId)
            onDismiss()
        }
    }
)

@Composable
private fun copyTextOption(
    state: CommentViewState,
    onDismiss: () -> Unit,
): BottomSheetMenuOption {
    // Context and clipboard are read here because copyCommentToClipboard is a plain function and
    // cannot read composition locals itself.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    return BottomSheetMenuOption(
        config = BottomSheetMenuOptionConfig(
            title = stringResource(R.string.copy_text),
            icon = R.drawable.ic_copy,
            tint = AirtableTheme.colors.foreground.default,
        ),
        onClick = remember(state, clipboardManager, context, onDismiss) {
            {
                copyCommentToClipboard(state, clipboardManager, context)
                onDismiss()
            }
        }
    )
}

@Composable
private fun deleteCommentOption(
    state: CommentViewState,
    onDeleteCommentClicked: (CommentId) -> Unit,
    onDismiss: () -> Unit,
) = BottomSheetMenuOption(
    config = BottomSheetMenuOptionConfig(
        title = stringResource(R.string.asset_review_comment_overflow_delete),
        icon = R.drawable.ic_trash,
        tint = AirtableTheme.colors.accent.negative,
    ),
    onClick = remember(state, onDeleteCommentClicked, onDismiss) {
        {
            onDeleteCommentClicked(state.commentId)
            onDismiss()
        }
    },
)

/**
 * Copies the comment message text to the clipboard and shows a toast notification
 */
private fun copyCommentToClipboard(
    comment: CommentViewState,
    clipboardManager: ClipboardManager,
    context: Context,
) {
    // Mentions are kept inline in the plain text, so the copied text names the mentioned users
    // instead of dropping them.
    val textToCopy = getPlaintextWithMentionsFromServerString(
        serverText = comment.messageText,
    )
    // ClipboardManager.setText takes an AnnotatedString, so the plain string is wrapped with no
    // styling.
    val clipboardText = AnnotatedString(textToCopy)
    clipboardManager.setText(clipboardText)
    // The toast uses the context captured from composition, so it is shown after the clipboard
    // write returns and before onDismiss runs.
    Toast.makeText(context, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show()
}

@Composable
@Preview(showBackground = true)
private fun EmojiButtonPreview() {
    // Previews pass a remembered no-op click handler, since these buttons need a lambda but do
    // nothing in the preview.
    EmojiButton(Emoji("😀"), onClick = remember { {} })
}

@Composable
@Preview(showBackground = true)
private fun EmojiPickerButtonPreview() {
    EmojiPickerButton(onClick = remember { {} })
}
