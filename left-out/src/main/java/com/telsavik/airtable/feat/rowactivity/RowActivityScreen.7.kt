package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import com.telsavik.airtable.common.ui.compose.columns.text.TextWithStyledTextMentions
import com.telsavik.airtable.common.ui.compose.component.collaborator.Avatar
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji

// Lays out one comment: the avatar, the author and timestamp, the message text, and the
// optional attachment, reactions and replies sections.
@Composable
private fun CommentView(
    state: CommentViewState,
    callbacks: RowActivityScreenCallbacks,
    onRepliesClick: (CommentId) -> Unit,
    onCommentLongClick: (CommentViewState) -> Unit,
    onReactionsClick: (CommentId) -> Unit,
    onAddReaction: (CommentId, Emoji) -> Unit,
    onRemoveReaction: (CommentId, Emoji) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row is the long-press target, so a long press anywhere on the comment, including
    // the avatar and text, reports this comment's state to onCommentLongClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = { onCommentLongClick(state) },
                // Only long presses are handled.
                onClick = {},
            )
            .padding(horizontal = Spacing.large, vertical = Spacing.normal),
    ) {
        // The user name is passed to the avatar as well, alongside avatarSource.
        Avatar(
            state.userName.toStringValue(),
            state.avatarSource,
            Modifier.size(IconSizes.large),
        )
        Column(modifier = Modifier.padding(start = Spacing.normal)) {
            Text(
                text = state.userName.toStringValue(),
                color = AirtableTheme.colors.foreground.default,
                style = AirtableTheme.typography.text.defaultStrong,
            )
            Text(
                text = state.timestampAndEditInfo.toStringValue(),
                modifier = Modifier.padding(top = Spacing.xxsmall),
                color = AirtableTheme.colors.foreground.subtle,
                style = AirtableTheme.typography.text.defaultNormal,
            )
            // The URI handler is read here, during composition, because a CompositionLocal can't
            // be read inside the click callback; its openUri is passed in so tapping a link or
            // mention in the message opens it.
            val uriHandler = LocalUriHandler.current
            TextWithStyledTextMentions(
                state.messageText,
                AirtableTheme.typography.text.largeStrong.copy(
                    color = AirtableTheme.colors.accent.informational,
                ).toSpanStyle(),
                uriHandler::openUri,
                Modifier.padding(top = Spacing.small),
                AirtableTheme.typography.text.largeNormal,
            )
            // Attachment, reactions and replies each appear only when their view state is
            // non-null, and they stack in this order under the message.
            state.attachmentViewState?.let {
                AttachmentView(it, callbacks)
            }
            // The reactions section is drawn only when reactionsViewState is non-null; adding and
            // removing an emoji goes through the callbacks passed in, and this view keeps no
            // reaction state of its own.
            state.reactionsViewState?.let {
                ReactionsView(
                    Modifier.padding(top = Spacing.xsmall),
                    it,
                    onReactionsClick,
                    onAddReaction,
                    onRemoveReaction,
                )
            }
            state.repliesViewState?.let {
                RepliesView(it, onRepliesClick)
            }
        }
    }
}
