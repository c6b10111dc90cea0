package com.telsavik.airtable.feat.rowactivity

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.compose.testdata.BooleanPreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji

/**
 * Shows the full system UI with a background so the replies row can be judged against a realistic
 * screen frame.
 */
@Preview(
    showSystemUi = true,
    showBackground = true,
)
@Composable
public fun RepliesViewPreview() {
    // Three avatars with repliesCount = 3 keep the count and the stack of avatars in agreement;
    // change both together.
    RepliesView(
        state = RepliesViewState(
            commentId = CommentId.empty,
            repliesAvatarSources = listOf(
                AvatarSource.SingleLetter(
                    letterOrNull = "A",
                    backgroundColor = AirtableTheme.colors.blueExtended.normal,
                ),
                AvatarSource.SingleLetter(
                    letterOrNull = "B",
                    backgroundColor = AirtableTheme.colors.greenExtended.normal,
                ),
                AvatarSource.SingleLetter(
                    letterOrNull = "C",
                    backgroundColor = AirtableTheme.colors.orangeExtended.normal,
                )
            ),
            repliesCount = 3,
            lastReplyTimestamp = DisplayableStringResource.WithPlainString("Dec 7, 2003"),
        ),
        onReplyClick = { },
    )
}

/**
 * Renders the loaded state with no error and commenting allowed, so only the list of comments and
 * the app bar are exercised.
 */
@Preview
@Composable
public fun LoadedScreenContentPreview() {
    LoadedScreenContent(
        state = RowActivityScreenViewState(
            recordId = ApplicationId.empty,
            additionalRecordCount = null,
            appBarState = AppBarState(
                isMentionsFilterEnabled = false,
                windowTitle = DisplayableStringResource.WithPlainString("Comments")
            ),
            canAddComments = true,
            error = null,
            commentViewStates = (1..100).map {
                // Each comment gets a distinct id from 1 to 100 while all share an empty group id;
                // the 100 entries are enough to make the list scroll.
                CommentViewState(
                    commentId = it.toString(),
                    groupId = CommentId.empty,
                    authorDisplayName = DisplayableStringResource.WithPlainString("Alice"),
                    text = "Hello, world!",
                    formattedDateText = DisplayableStringResource.WithPlainString("Dec 7, 2003"),
                    avatarSource = AvatarSource.SingleLetter(
                        letterOrNull = "A",
                        backgroundColor = AirtableTheme.colors.blueExtended.normal,
                    ),
                    null,
                    null,
                    nestedCommentViewStates = emptyList(),
                    null,
                    reactionsViewState = ReactionsViewState(
                        commentId = CommentId.empty,
                        reactionViewStates = emptyList(),
                        displayAddReactionButton = true,
                        displayReactionsList = true,
                    ),
                )
            }
        ),
        callbacks = previewDummy<RowActivityScreenCallbacks>(),
        {},
        {},
        {},
        {},
        { _, _ -> },
        { _, _ -> },
    )
}

/**
 * Combined with the Boolean parameter provider, this yields a light and a dark rendering for both
 * includingSelf values.
 */
@Preview
@PreviewLightDark
@Composable
public fun ReactionViewPreview(
    @PreviewParameter(
        provider = BooleanPreviewParameterProvider::class,
    ) includingSelf: Boolean
) = AirtableTheme {
    // A count of 5 shows a multi-reaction chip; includingSelf switches between the styling for the
    // user's own reaction and others' reactions.
    EmojiButton(
        state = ReactionViewState(
            emoji = Emoji("\ud83d\udc4d"),
            count = 5,
            includingSelf = includingSelf,
        ),
        groupId = CommentId.empty,
        onReactionClicked = { _, _ -> },
        onReactionLongPressed = { _, _ -> },
    )
}
