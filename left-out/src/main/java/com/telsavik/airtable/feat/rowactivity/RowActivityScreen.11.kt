package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji

// Reactions preview
@Preview(showBackground = true)
@Composable
internal fun ReactionsViewPreview() {
    // Preview only: the reaction list mixes one-digit to four-digit counts (1 up to 1567) and both
    // reacted and unreacted entries, so the 250dp width shows how chips wrap and size with long
    // counts. CommentId.empty is passed because the handlers are no-ops and never use the id.
    // canViewReactors and canReact are both true, so the interactive state is what renders.
    ReactionsView(
        modifier = Modifier.width(250.dp),
        state = ReactionsViewState(
            rowCommentId = CommentId.empty,
            reactions = listOf(
                ReactionViewState(emoji = Emoji("👍"), reactionCount = 1, isReactedByBaseUser = true),
                ReactionViewState(emoji = Emoji("❤️"), reactionCount = 5, isReactedByBaseUser = true),
                ReactionViewState(emoji = Emoji("🤷"), reactionCount = 20, isReactedByBaseUser = false),
                ReactionViewState(emoji = Emoji("🤖"), reactionCount = 2, isReactedByBaseUser = false),
                ReactionViewState(emoji = Emoji("👺"), reactionCount = 156, isReactedByBaseUser = false),
                ReactionViewState(emoji = Emoji("😸"), reactionCount = 56, isReactedByBaseUser = true),
                ReactionViewState(emoji = Emoji("🥦"), reactionCount = 2, isReactedByBaseUser = false),
                ReactionViewState(emoji = Emoji("✂️"), reactionCount = 1, isReactedByBaseUser = false),
                ReactionViewState(emoji = Emoji("🗿"), reactionCount = 1567, isReactedByBaseUser = false),
                ReactionViewState(emoji = Emoji("🐍"), reactionCount = 18, isReactedByBaseUser = true),
            ),
            canViewReactors = true,
            canReact = true,
        ),
        onAddReactionClick = {},
        onChangeReaction = { _, _ -> },
        onShowReactors = { _, _ -> },
    )
}
