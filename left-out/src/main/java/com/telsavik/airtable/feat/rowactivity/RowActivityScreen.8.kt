package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.interfaces.lib.compose.ui.collaborators.FacePile
import com.telsavik.airtable.model.lib.rowactivity.Emoji

@Composable
fun RepliesView(
  state: RepliesViewState,
  onClick: (CommentId) -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier
      .padding(top = Spacing.normal)
      .fillMaxWidth()
      .clip(RoundedCornerShape(CornerRadii.small))
      .clickable {
        // The click reports the root comment's id, not the id of any reply.
        onClick(state.rootCommentId)
      },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    FacePile(avatars = state.avatars)
    Text(
      modifier = Modifier.padding(start = Spacing.xsmall),
      text = pluralStringResource(R.plurals.reply_count, state.replyCount, state.replyCount),
      color = AirtableTheme.colors.hyperlink.primary,
      style = AirtableTheme.typography.text.defaultStrong,
    )
    Text(
      modifier = Modifier.padding(start = Spacing.xsmall),
      text = state.latestReplyTimestamp.toStringValue(),
      color = AirtableTheme.colors.foreground.subtle,
      style = AirtableTheme.typography.text.defaultNormal,
    )
  }
}

@Composable
private fun ReactionsView(
  modifier: Modifier = Modifier,
  state: ReactionsViewState,
  onOpenReactionEmojiPicker: (CommentId) -> Unit,
  onAddReaction: (CommentId, Emoji) -> Unit,
  onRemoveReaction: (CommentId, Emoji) -> Unit,
) {
  FlowRow(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
    verticalArrangement = Arrangement.spacedBy(Spacing.small),
  ) {
    state.reactions.forEach {
      EmojiButton(
        state = it,
        commentId = state.commentId,
        onAddReaction = if (state.canAddToExistingReactions) onAddReaction else null,
        onRemoveReaction = onRemoveReaction,
      )
    }
    // The picker button appears only when new reactions are allowed, and it always sits after the
    // existing reactions in the flow.
    if (state.canAddNewReactions) {
      EmojiPickerButton(
        onClick = { onOpenReactionEmojiPicker(state.commentId) })
    }
  }
}
