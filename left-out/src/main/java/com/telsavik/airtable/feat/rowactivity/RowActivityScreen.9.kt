package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji

// Reaction chip showing an emoji with its count; highlighted when the current user is among the reactors.
@Composable
private fun EmojiButton(
    modifier: Modifier = Modifier,
    state: ReactionViewState,
    commentId: CommentId,
    onDeleteReaction: ((CommentId, Emoji) -> Unit)?,
    onAddReaction: (CommentId, Emoji) -> Unit,
) {
    // The chip is clipped to a circle before the border and click handler, so the border and the
    // click ripple stay inside the rounded shape rather than a rectangle.
    Box(
        modifier = modifier
            .background(
                color = if (state.includingSelf) {
                    AirtableTheme.colors.background.selectedBlue
                } else {
                    AirtableTheme.colors.neutrals.darken1
                },
                shape = CircleShape,
            )
            .clip(CircleShape)
            .border(
                width = 1.dp,
                color = if (state.includingSelf) {
                    AirtableTheme.colors.border.focus
                } else {
                    // The 1.dp border is always drawn and only its colour changes, so selected and
                    // unselected chips have the same outline.
                    AirtableTheme.colors.transparent
                },
                shape = CircleShape,
            )
            .optionalClickable(
                onClick = if (state.includingSelf) {
                    {
                        onAddReaction(commentId, state.emoji)
                    }
                } else {
                    // When onDeleteReaction is null, onClick is null too, and optionalClickable
                    // receives no handler for this branch.
                    onDeleteReaction?.let { callback ->
                        {
                            callback(commentId, state.emoji)
                        }
                    }
                },
            )
            .padding(Spacing.normal),
        contentAlignment = Alignment.TopStart,
    ) {
        // The label is the emoji followed by one space and the count.
        Text(
            text = "${state.emoji} ${state.count}",
            color = if (state.includingSelf) {
                AirtableTheme.colors.blueExtended.normal
            } else {
                AirtableTheme.colors.foreground.default
            },
            style = AirtableTheme.typography.text.defaultNormal,
        )
    }
}

// Circular button with a smiley icon that opens the emoji picker.
@Composable
private fun EmojiPickerButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .border(1.dp, AirtableTheme.colors.border.default, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Empty text keeps the button as tall as a reaction chip.
        Text(
            text = "",
            modifier = Modifier
                .padding(vertical = Spacing.normal),
            style = AirtableTheme.typography.text.defaultNormal,
        )
        // The icon is layered over the empty text in the same Box. The text sets the height and
        // the icon's horizontal padding sets the width.
        Icon(
            painter = painterResource(R.drawable.ic_smiley),
            contentDescription = stringResource(R.string.add_reaction),
            tint = AirtableTheme.colors.foreground.subtle,
            modifier = Modifier
                .padding(horizontal = Spacing.medium)
                .size(IconSizes.medium),
        )
    }
}
