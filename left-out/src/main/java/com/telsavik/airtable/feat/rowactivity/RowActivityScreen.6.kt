package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import com.telsavik.airtable.common.ui.compose.component.collaborator.Avatar
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.CommentId

// Renders the view shown for a deleted row comment: an avatar with a placeholder name,
// the italic deleted-comment text, and any attachments and replies.
@Composable
private fun DeletedCommentView(
  state: DeletedRowCommentViewState,
  callbacks: RowActivityScreenCallbacks,
  onReplySelected: (CommentId) -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier.padding(horizontal = Spacing.large, vertical = Spacing.normal),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The author of a deleted comment is not shown, so the avatar always uses the unknown-user
    // label and a generic user icon instead of data from the state.
    Avatar(
      stringResource(R.string.unknown_user),
      AvatarSource.ResourceImage(R.drawable.ic_user),
      Modifier.size(IconSizes.large),
    )
    // Start padding keeps the text column clear of the avatar.
    Column(
      modifier = Modifier.padding(start = Spacing.normal),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Fixing the height to IconSizes.large and centering the text vertically inside it lines the
      // deleted-comment text up with the middle of the avatar beside it.
      Text(
        text = stringResource(R.string.deleted_comment),
        modifier = Modifier
          .height(IconSizes.large)
          .wrapContentHeight(Alignment.CenterVertically),
        color = AirtableTheme.colors.foreground.subtle,
        style = AirtableTheme.typography.text.largeNormal.copy(fontStyle = FontStyle.Italic),
      )
      // Attachments are drawn only when the state carries them; a null attachment state leaves no
      // space.
      state.attachmentViewState?.let {
        AttachmentView(it, callbacks)
      }
      // Replies stay visible under a deleted comment, and selecting one passes its CommentId to
      // onReplySelected.
      state.repliesViewState?.let {
        RepliesView(it, onReplySelected)
      }
    }
  }
}
