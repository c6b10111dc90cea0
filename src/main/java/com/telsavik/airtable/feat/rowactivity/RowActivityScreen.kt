/*
 * Renders a row's activity feed of comments. RowActivityScreen builds a config for the view model,
 * collects its state and, once loaded, hands remembered view-model actions down to LoadedScreen.
 * LoadedScreen keeps local UI state for the long-press action sheet and the delete confirmation,
 * then lays out an app bar over LoadedScreenContent, which stacks the feed above an optional
 * comment input. The feed slides horizontally between the root list and a reply thread, each with
 * its own scroll state, and draws items newest-at-bottom in a reversed lazy list. The comment,
 * reaction, reply and attachment composables below turn item view states into rows and chips whose
 * clicks call back up this chain.
 */
package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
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
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.launch
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import com.telsavik.airtable.common.ui.compose.component.collaborator.Avatar
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.platform.LocalUriHandler
import com.telsavik.airtable.common.ui.compose.columns.text.TextWithStyledTextMentions
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.interfaces.lib.compose.ui.collaborators.FacePile
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.telsavik.airtable.common.ui.compose.testdata.BooleanPreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * Opacity for attachment thumbnails in the feed; 1f would draw them fully opaque.
 */
private const val ATTACHMENT_THUMBNAIL_ALPHA = 0.7f
/**
 * Thumbnail size in dp, used as ATTACHMENT_THUMBNAIL_WIDTH.dp by ATTACHMENT_THUMBNAIL_HEIGHT.dp,
 * which gives a 96 by 72 dp box with a 4:3 aspect ratio.
 */
private const val ATTACHMENT_THUMBNAIL_HEIGHT = 72
private const val ATTACHMENT_THUMBNAIL_WIDTH = 96
/**
 * Index of the newest entry in either feed list. RowActivityFeed hands the LazyColumn a reversed
 * list with reverseLayout, so index 0 is the last item of the view-state list and sits at the
 * bottom.
 */
private const val NEWEST_ITEM_INDEX = 0

/**
 * Rebuilds the view-model Config from its parameters on every recomposition and passes it to
 * ConfigurationListener, so every argument, such as the row or the column filter, goes to the view
 * model through that call. showComments is forwarded as hasCommentPermission, and columns is
 * forwarded as the list of column ids to limit the feed to.
 */
@Composable
internal fun RowActivityScreen(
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
        hasCommentPermission = showComments,
        pagesContext = context,
        pageNavigationDeeplink = deeplink,
        columnIdsToLimitActivityFeedTo = columns,
    )
    viewModel.ConfigurationListener(config)
    // The state flow is collected only while the lifecycle is at least started, so updates pause
    // while the screen is in the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    LoadableContent(
        uiState,
        { loadedState ->
            val onOpenRepliesView = remember(viewModel) { { commentId: CommentId -> viewModel.openRepliesView(commentId) } }
            val onConfirmDelete = remember(viewModel) { { commentId: CommentId -> viewModel.deleteComment(commentId) } }
            val onCloseRepliesClick = remember(viewModel) { { viewModel.closeRepliesView() } }
            val onCreateComment = remember(viewModel) { { message: String -> viewModel.createComment(message) } }
            // Both reaction lambdas take an Emoji from the UI but pass its stringValue to the view
            // model, so the view model only sees plain strings.
            val onAddReaction = remember(viewModel) { { commentId: CommentId, emoji: Emoji -> viewModel.addReaction(commentId, emoji.stringValue) } }
            val onRemoveReaction = remember(viewModel) { { commentId: CommentId, emoji: Emoji -> viewModel.removeReaction(commentId, emoji.stringValue) } }
            // Arguments are positional and follow LoadedScreen's parameter order: deleteComment
            // becomes onConfirmDelete and createComment becomes onSendClick. Any reordering of
            // those parameters must be mirrored here.
            LoadedScreen(
                loadedState,
                callbacks,
                onOpenRepliesView,
                onConfirmDelete,
                onCloseRepliesClick,
                onCreateComment,
                onAddReaction,
                onRemoveReaction,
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
    // Holds the comment whose action sheet a long press opened. LoadedScreenContent sets it
    // through onOpenCommentActions, and the sheet's onDismiss sets it back to null. It uses
    // remember, not rememberSaveable, so it resets on configuration change.
    var bottomSheetComment by remember { mutableStateOf<CommentViewState?>(null) }
    // Comment waiting for delete confirmation.
    var commentIdToDelete by remember { mutableStateOf<CommentId?>(null) }

    val context = LocalContext.current
    // getActivity() may return an activity that is not an AppCompatActivity. In that case the as?
    // cast yields null and the emoji picker callback below does nothing.
    val appCompatActivity = context.getActivity() as? AppCompatActivity
    // Keyed only on onAddReaction, so the lambda keeps the activity resolved when it was created.
    // An emoji picked in the fragment is added to the comment id captured when the picker opened.
    val onOpenReactionEmojiPicker =
        remember(onAddReaction) {
            { comment: CommentId ->
                if (appCompatActivity != null) showEmojiPickerBottomSheet(appCompatActivity, comment, onAddReaction)
            }
        }

    // Delete in the sheet does not delete directly. It stores the id in commentIdToDelete, which
    // drives the confirmation dialog below, and only the dialog's onDeleteComment reaches
    // viewModel.deleteComment.
    CommentActionsBottomSheet(
        comment = bottomSheetComment,
        onDismiss = { bottomSheetComment = null },
        onOpenRepliesView = onOpenRepliesView,
        onDeleteCommentClicked = { comment -> commentIdToDelete = comment },
        onAddReaction = onAddReaction,
        onOpenReactionEmojiPicker = onOpenReactionEmojiPicker,
    )

    // Dismissing resets commentIdToDelete to null, the same value the dialog starts with.
    DeleteCommentConfirmationDialog(
        commentId = commentIdToDelete,
        onDeleteComment = onConfirmDelete,
        onDismiss = { commentIdToDelete = null },
    )

    // The app bar and the feed both use requestFocusOnTap, so a tap on either moves focus to that
    // element. The back action closes the reply thread through onCloseRepliesView, while the close
    // action ends the whole screen through callbacks.
    Scaffold(
        Modifier.sentryTag("LoadedScreen").then(modifier),
        topBar = {
            RowActivityAppBar(
                modifier = Modifier.sentryTag("LoadedScreen").then(Modifier.requestFocusOnTap()),
                state = state.appBarState,
                onBackClick = onCloseRepliesView,
                onCloseClick = remember(callbacks) { callbacks::closeScreen },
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

/**
 * Opens the emoji picker fragment on the given activity. The emoji the user picks is paired with
 * the comment id passed here and handed to onAddReaction.
 */
private fun showEmojiPickerBottomSheet(
    appCompatActivity: AppCompatActivity,
    comment: CommentId,
    onAddReaction: (CommentId, Emoji) -> Unit,
) {
    EmojiPickerBottomSheetFragment.show(appCompatActivity) { emoji: Emoji ->
        onAddReaction(comment, emoji)
    }
}

// Lays out the activity feed with the optional comment input field below it.
@Composable
private fun LoadedScreenContent(
  state: RowActivityScreenViewState,
  callbacks: RowActivityScreenCallbacks,
  onOpenRepliesView: (CommentId) -> Unit,
  onOpenCommentActions: (CommentViewState) -> Unit,
  onSendClick: (String) -> Unit,
  onOpenReactionEmojiPicker: (CommentId) -> Unit,
  onAddReaction: (CommentId, Emoji) -> Unit,
  onRemoveReaction: (CommentId, Emoji) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Scroll position of the root feed. LoadedScreenContent stays composed while threads open and
  // close, so returning from a reply thread restores where the user was.
  val listState = rememberLazyListState()
  // The reply list state is reset whenever a different reply thread is opened.
  val replyListState = rememberSaveable(
    state.repliesRootCommentId,
    saver = LazyListState.Saver,
  ) { LazyListState() }
  val coroutineScope = rememberCoroutineScope()

  // Rebuilt whenever state changes, so the lambda reads the current repliesRootCommentId when a
  // send fires.
  val scrollCurrentListToBottom = remember(state, listState, replyListState, coroutineScope) {
    {
      // Picks the list on screen: the root feed when no thread is open, otherwise the thread list.
      val currentListState = when {
        state.repliesRootCommentId == null -> listState
        else -> replyListState
      }
      // Scrolling suspends, so it runs in the composition-scoped coroutine scope, which cancels
      // the launch if LoadedScreenContent leaves composition.
      coroutineScope.launch {
        // Scrolls to the newest item, which the reversed layout keeps at index 0 at the bottom.
        currentListState.animateScrollToItem(
          NEWEST_ITEM_INDEX
        )
      }
    }
  }

  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
  ) {
    // weight(1f) gives the feed all the height the input field leaves, so the input stays pinned
    // below it.
    RowActivityFeedSwitcher(
      state = state,
      rootFeedLazyListState = listState,
      commentThreadLazyListState = replyListState,
      callbacks = callbacks,
      onReplyInfoClick = onOpenRepliesView,
      onCommentLongClick = onOpenCommentActions,
      onOpenReactionEmojiPicker = onOpenReactionEmojiPicker,
      onAddReaction = onAddReaction,
      onRemoveReaction = onRemoveReaction,
      modifier = Modifier.weight(1f)
        .requestFocusOnTap(),
    )
    // The input field appears only when the view state allows it. After each send, the visible
    // list scrolls to index 0, its newest item.
    if (state.showInputField) {
      CommentInputView(
        applicationId = state.applicationId,
        pageBundleId = state.pageBundleId,
        onSendClick = { text ->
          onSendClick(text)
          scrollCurrentListToBottom()
        },
      )
    }
  }
}

/**
 * Chooses between the root feed and the open reply thread, and pairs each with its own
 * LazyListState so the two keep separate scroll positions.
 */
@Composable
private fun RowActivityFeedSwitcher(
    state: RowActivityScreenViewState,
    rootFeedLazyListState: LazyListState,
    commentThreadLazyListState: LazyListState,
    callbacks: RowActivityScreenCallbacks,
    onReplyInfoClick: (CommentId) -> Unit,
    onCommentLongClick: (CommentViewState) -> Unit,
    onOpenReactionEmojiPicker: (CommentId) -> Unit,
    onAddReaction: (CommentId, Emoji) -> Unit,
    onRemoveReaction: (CommentId, Emoji) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Slides between the root feed and a reply thread depending on whether a thread is open.
    AnimatedContent(
        targetState = state,
        modifier = modifier,
        transitionSpec = remember {
            {
                // Closing a thread (the target has no root id) brings the root feed in from the
                // left, where -it is minus its full width, and the thread leaves to the right.
                // Opening a thread mirrors this. For a 400 px wide feed, the root enters from x =
                // -400.
                if (targetState.repliesRootCommentId == null) {
                    slideInHorizontally { -it } togetherWith
                        slideOutHorizontally { it }
                } else {
                    slideInHorizontally { it } togetherWith
                        slideOutHorizontally { -it }
                }
            }
        },
        label = "RowActivityFeedSwitcher",
        contentKey = remember { { it.repliesRootCommentId } },
    ) { targetState ->
        val feedState = if (targetState.repliesRootCommentId == null) {
            // contentKey on repliesRootCommentId means only opening, closing or switching a thread
            // triggers a slide, while new comments in the same feed recompose in place. Each
            // content block reads its own targetState, so the outgoing feed keeps its items and
            // list state until the slide ends.
            rootFeedLazyListState
        } else {
            commentThreadLazyListState
        }

        RowActivityFeed(
            items = targetState.items,
            callbacks = callbacks,
            onReplyInfoClick = onReplyInfoClick,
            onCommentLongClick = onCommentLongClick,
            onOpenReactionEmojiPicker = onOpenReactionEmojiPicker,
            onAddReaction = onAddReaction,
            onRemoveReaction = onRemoveReaction,
            state = feedState,
            modifier = Modifier
                .fillMaxSize(),
        )
    }
}

/**
 * Draws items oldest at the top and newest at the bottom by reversing the list and showing it in a
 * reverseLayout LazyColumn. With items [A, B, C], the reversed list is [C, B, A], so index 0 (C)
 * lands at the bottom and A sits at the top.
 */
@Composable
private fun RowActivityFeed(
    items: List<RowActivityItemViewState>,
    callbacks: RowActivityScreenCallbacks,
    onReplyInfoClick: (CommentId) -> Unit,
    onCommentLongClick: (CommentViewState) -> Unit,
    onOpenReactionEmojiPicker: (CommentId) -> Unit,
    onAddReaction: (CommentId, Emoji) -> Unit,
    onRemoveReaction: (CommentId, Emoji) -> Unit,
    state: LazyListState,
    modifier: Modifier = Modifier,
) {
    // asReversed returns a reversed view over items, not a new list.
    val reversed = items.asReversed()
    // An empty feed shows EmptyRowActivityFeed instead and skips the auto-scroll effect, since
    // there is no newest key to track.
    if (items.isEmpty()) {
        EmptyRowActivityFeed(modifier = modifier)
    } else {
        // Forces the LazyColumn to only be the minimum height it needs.
        LazyColumn(
            modifier = modifier
                .wrapContentHeight(Alignment.Top),
            contentPadding = PaddingValues(top = Spacing.large),
            state = state,
            reverseLayout = true,
        ) {
            // Keying rows by itemKey ties each row's composable state to its item as entries are
            // added or removed. It also gives the layout the key that AutoScrollToBottomEffect
            // compares against.
            items(
                items = reversed,
                key = { it.itemKey },
            ) { item ->
                RowActivityItemView(
                    state = item,
                    callbacks = callbacks,
                    onReplyInfoClick = onReplyInfoClick,
                    onCommentLongClick = onCommentLongClick,
                    onOpenReactionEmojiPicker = onOpenReactionEmojiPicker,
                    onAddReaction = onAddReaction,
                    onRemoveReaction = onRemoveReaction,
                )
            }
        }
        // Receives the reversed list, so its first element is the newest item.
        AutoScrollToBottomEffect(state, reversed)
    }
}

// Scrolls to the newest item when it changes, but only if the previous newest item was the
// first visible one.
@Composable
private fun AutoScrollToBottomEffect(
    state: LazyListState,
    list: List<RowActivityItemViewState>,
) {
    // Holds the newest key seen in the previous composition. The assignment at the end of this
    // function updates it, so the reads above still see the old value.
    val lastItemKeyState = remember { mutableStateOf<String?>(null) }
    // The newest item's key, or null for an empty list.
    val itemKey = list.firstOrNull()?.itemKey
    val lastItemKey by lastItemKeyState
    // Recomputed only when the newest key changes, and before the stored key is updated. It is
    // true when the old newest item is the lowest visible row, meaning the user was at the bottom.
    // Example: with keys c, b, a and c visible at the bottom, d arrives, c equals the first
    // visible key, and the effect scrolls. If the user had scrolled so that a was the first
    // visible row, nothing scrolls. On first composition both values can be null, so the check is
    // true.
    val shouldScrollToBottom = remember(itemKey) {
        lastItemKey == state.layoutInfo.visibleItemsInfo.firstOrNull()?.key
    }

    // Restarts only when the newest key changes, so ordinary recompositions never scroll.
    // animateScrollToItem(0) brings the newest item into view at the bottom.
    LaunchedEffect(itemKey) {
        if (shouldScrollToBottom) {
            state.animateScrollToItem(0)
        }
    }

    // Records this pass's newest key for the next comparison.
    lastItemKeyState.value = itemKey
}

/**
 * Dispatches an item to the comment view or the deleted-comment view by its runtime type. Deleted
 * comments receive only the reply callback, because they offer no long-press actions or reactions.
 */
@Composable
internal fun RowActivityItemView(
    state: RowActivityItemViewState,
    callbacks: RowActivityScreenCallbacks,
    onReplyInfoClick: (CommentId) -> Unit,
    onCommentLongClick: (CommentViewState) -> Unit,
    onOpenReactionEmojiPicker: (CommentId) -> Unit,
    onAddReaction: (CommentId, Emoji) -> Unit,
    onRemoveReaction: (CommentId, Emoji) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state) {
        is CommentViewState -> CommentView(
            state = state,
            callbacks = callbacks,
            onRepliesClick = onReplyInfoClick,
            onCommentLongClick = onCommentLongClick,
            onReactionsClick = onOpenReactionEmojiPicker,
            onAddReaction = onAddReaction,
            onRemoveReaction = onRemoveReaction,
            modifier = modifier,
        )

        is DeletedRowCommentViewState -> DeletedCommentView(
            state = state,
            callbacks = callbacks,
            onReplySelected = onReplyInfoClick,
            modifier = modifier,
        )
    }
}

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
    // A deleted comment shows no author, so a generic user icon with the unknown-user label stands
    // in for the avatar.
    Avatar(
      stringResource(R.string.unknown_user),
      AvatarSource.ResourceImage(R.drawable.ic_user),
      Modifier.size(IconSizes.large),
    )
    Column(
      modifier = Modifier.padding(start = Spacing.normal),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The text box is as tall as the avatar and centres its line inside it, so the label lines
      // up with the avatar's middle.
      Text(
        text = stringResource(R.string.deleted_comment),
        modifier = Modifier
          .height(IconSizes.large)
          .wrapContentHeight(Alignment.CenterVertically),
        color = AirtableTheme.colors.foreground.subtle,
        style = AirtableTheme.typography.text.largeNormal.copy(fontStyle = FontStyle.Italic),
      )
      // A deleted comment's attachment and replies stay visible and tappable.
      state.attachmentViewState?.let {
        AttachmentView(it, callbacks)
      }
      state.repliesViewState?.let {
        RepliesView(it, onReplySelected)
      }
    }
  }
}

// Lays out one comment: the avatar, the author and timestamp, the message text, and the
// optional attachment, reactions and replies sections.
@OptIn(ExperimentalFoundationApi::class)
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
    // Modifier order matters here. The long-press area spans the full width and is applied before
    // padding, so the padded margin also responds to a long press.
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
        // The user name serves both as the avatar label and as the bold name line below.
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
            val uriHandler = LocalUriHandler.current
            // The arguments are positional: the message, a SpanStyle built from largeStrong in the
            // informational accent colour, the URI handler's openUri, a top-padding modifier, and
            // largeNormal.
            TextWithStyledTextMentions(
                state.messageText,
                AirtableTheme.typography.text.largeStrong.copy(
                    color = AirtableTheme.colors.accent.informational,
                ).toSpanStyle(),
                uriHandler::openUri,
                Modifier.padding(top = Spacing.small),
                AirtableTheme.typography.text.largeNormal,
            )
            state.attachmentViewState?.let {
                AttachmentView(it, callbacks)
            }
            // The reactions row is omitted when reactionsViewState is null. Its picker button
            // calls onReactionsClick with this comment's id.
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

/**
 * Summary row for a reply thread, showing stacked avatars, a pluralised count and the latest reply
 * time. A tap anywhere on it passes rootCommentId up, and the screen uses that id to open the
 * thread.
 */
@Composable
fun RepliesView(
  state: RepliesViewState,
  onClick: (CommentId) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The top padding sits outside the clip and the click handler, so the gap above is not tappable
  // and the ripple follows the rounded corners.
  Row(
    modifier = modifier
      .padding(top = Spacing.normal)
      .fillMaxWidth()
      .clip(RoundedCornerShape(CornerRadii.small))
      .clickable {
        onClick(state.rootCommentId)
      },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    FacePile(avatars = state.avatars)
    // replyCount both picks the plural form and fills the placeholder. A count of 1 selects the
    // singular quantity, and 3 selects the plural form with 3 in the text.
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

/**
 * Lays out reaction chips that wrap onto new rows when the width runs out, spaced by normal
 * horizontally and small vertically.
 */
@OptIn(ExperimentalLayoutApi::class)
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
    // When canAddToExistingReactions is false, onAddReaction is passed as null. Chips the user has
    // not reacted with then ignore taps, while the user's own reactions can still be removed.
    state.reactions.forEach {
      EmojiButton(
        state = it,
        commentId = state.commentId,
        onAddReaction = if (state.canAddToExistingReactions) onAddReaction else null,
        onRemoveReaction = onRemoveReaction,
      )
    }
    // The picker button comes last, after all chips, and appears only when new reactions are
    // allowed.
    if (state.canAddNewReactions) {
      EmojiPickerButton(
        onClick = { onOpenReactionEmojiPicker(state.commentId) })
    }
  }
}

// Reaction chip showing an emoji with its count; highlighted when the current user is among the reactors.
@Composable
private fun EmojiButton(
    modifier: Modifier = Modifier,
    state: ReactionViewState,
    commentId: CommentId,
    onAddReaction: ((CommentId, Emoji) -> Unit)?,
    onRemoveReaction: (CommentId, Emoji) -> Unit,
) {
    // A tap toggles the user's own reaction. When includingSelf is true the tap removes
    // state.emoji; otherwise it adds the emoji, but only when onAddReaction is given.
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
                    AirtableTheme.colors.transparent
                },
                shape = CircleShape,
            )
            .optionalClickable(
                onClick = if (state.includingSelf) {
                    {
                        // Removal is offered for the user's own reaction regardless of
                        // canAddToExistingReactions, because onRemoveReaction is never null.
                        onRemoveReaction(commentId, state.emoji)
                    }
                } else {
                    // When onAddReaction is null, onClick is null too, and optionalClickable
                    // receives no handler for this branch.
                    onAddReaction?.let { callback ->
                        {
                            callback(commentId, state.emoji)
                        }
                    }
                },
            )
            .padding(Spacing.normal),
        contentAlignment = Alignment.TopStart,
    ) {
        // Shows the emoji and the count separated by a space; with count 5 the chip reads the
        // emoji followed by " 5".
        Text(
            text = "${state.emoji.stringValue} ${state.count}",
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
    // The clip comes before clickable, so the press ripple stays inside the circle. The border
    // uses the default border colour rather than the chips' focus colour.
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
        // The icon is centred over the empty text, and its horizontal padding sets the button's
        // width.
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

/**
 * Device-frame preview of RepliesView with three lettered avatars and a no-op click.
 */
@Preview(
    showSystemUi = true,
    showBackground = true,
)
@Composable
public fun RepliesViewPreview() {
    // Three avatars with replyCount = 3 keep the count and the stack of avatars in agreement;
    // change both together.
    RepliesView(
        state = RepliesViewState(
            rootCommentId = CommentId.Empty,
            avatars = listOf(
                AvatarSource.SingleLetter(
                    letter = "A",
                    color = AirtableTheme.colors.blueExtended.normal,
                ),
                AvatarSource.SingleLetter(
                    letter = "B",
                    color = AirtableTheme.colors.greenExtended.normal,
                ),
                AvatarSource.SingleLetter(
                    letter = "C",
                    color = AirtableTheme.colors.orangeExtended.normal,
                )
            ),
            replyCount = 3,
            latestReplyTimestamp = DisplayableStringResource.WithPlainString("Dec 7, 2003"),
        ),
        onClick = { },
    )
}

/**
 * Previews the whole content area with a hundred comments, no open thread and the input field
 * shown.
 */
@Preview
@Composable
public fun LoadedScreenContentPreview() {
    // The callbacks after the named ones are positional: onOpenRepliesView, onOpenCommentActions,
    // onSendClick and onOpenReactionEmojiPicker, then the add and remove reaction handlers. Each
    // comment has an empty reactions list with canAddNewReactions true, so only the picker button
    // shows under each message.
    LoadedScreenContent(
        state = RowActivityScreenViewState(
            applicationId = ApplicationId.Empty,
            pageBundleId = null,
            appBarState = AppBarState(
                isInRepliesView = false,
                title = DisplayableStringResource.WithPlainString("Comments")
            ),
            showInputField = true,
            repliesRootCommentId = null,
            items = (1..100).map {
                // Each comment gets a distinct item key from 1 to 100 while all share an empty
                // comment id; the 100 entries are enough to make the list scroll.
                CommentViewState(
                    itemKey = it.toString(),
                    commentId = CommentId.Empty,
                    userName = DisplayableStringResource.WithPlainString("Alice"),
                    messageText = "Hello, world!",
                    timestampAndEditInfo = DisplayableStringResource.WithPlainString("Dec 7, 2003"),
                    avatarSource = AvatarSource.SingleLetter(
                        letter = "A",
                        color = AirtableTheme.colors.blueExtended.normal,
                    ),
                    attachmentViewState = null,
                    repliesViewState = null,
                    contextActions = emptyList(),
                    suggestedReactions = null,
                    reactionsViewState = ReactionsViewState(
                        commentId = CommentId.Empty,
                        reactions = emptyList(),
                        canAddToExistingReactions = true,
                        canAddNewReactions = true,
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
 * Renders EmojiButton for each value the provider supplies, in light and dark themes, to compare
 * the chip with and without the user's own reaction.
 */
@Preview
@PreviewLightDark
@Composable
public fun ReactionViewPreview(
    @PreviewParameter(
        provider = BooleanPreviewParameterProvider::class,
    ) includingSelf: Boolean
) = AirtableTheme {
    // With count 5 the chip reads the emoji followed by 5, and both handlers are no-ops.
    EmojiButton(
        state = ReactionViewState(
            emoji = Emoji("\ud83d\udc4d"),
            count = 5,
            includingSelf = includingSelf,
        ),
        commentId = CommentId.Empty,
        onAddReaction = { _, _ -> },
        onRemoveReaction = { _, _ -> },
    )
}

// Reactions preview
@Preview(showBackground = true)
@Composable
internal fun ReactionsViewPreview() {
    // Preview only: the reaction list mixes one-digit to four-digit counts (1 up to 1567) and both
    // reacted and unreacted entries, so the 250dp width shows how chips wrap and size with long
    // counts. CommentId.Empty is passed because the handlers are no-ops and never use the id.
    // canAddToExistingReactions and canAddNewReactions are both true, so the interactive state is
    // what renders.
    ReactionsView(
        modifier = Modifier.width(250.dp),
        state = ReactionsViewState(
            commentId = CommentId.Empty,
            reactions = listOf(
                ReactionViewState(emoji = Emoji("👍"), count = 1, includingSelf = true),
                ReactionViewState(emoji = Emoji("❤️"), count = 5, includingSelf = true),
                ReactionViewState(emoji = Emoji("🤷"), count = 20, includingSelf = false),
                ReactionViewState(emoji = Emoji("🤖"), count = 2, includingSelf = false),
                ReactionViewState(emoji = Emoji("👺"), count = 156, includingSelf = false),
                ReactionViewState(emoji = Emoji("😸"), count = 56, includingSelf = true),
                ReactionViewState(emoji = Emoji("🥦"), count = 2, includingSelf = false),
                ReactionViewState(emoji = Emoji("✂️"), count = 1, includingSelf = false),
                ReactionViewState(emoji = Emoji("🗿"), count = 1567, includingSelf = false),
                ReactionViewState(emoji = Emoji("🐍"), count = 18, includingSelf = true),
            ),
            canAddToExistingReactions = true,
            canAddNewReactions = true,
        ),
        onOpenReactionEmojiPicker = {},
        onAddReaction = { _, _ -> },
        onRemoveReaction = { _, _ -> },
    )
}

/**
 * Shows an attachment thumbnail indented behind a thin vertical bar. Tapping the thumbnail asks
 * callbacks to open attachmentViewerIntentKey.
 */
@Composable
internal fun AttachmentView(
    state: AttachmentViewState,
    callbacks: RowActivityScreenCallbacks,
) {
    // IntrinsicSize.Min sizes the row to its content's height, so the bar's fillMaxHeight matches
    // the thumbnail instead of expanding without bound.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(top = Spacing.normal)
    ) {
        // Vertical timeline bar to the left of the thumbnail.
        Box(
            modifier = Modifier
                .padding(end = Spacing.medium)
                .width(2.dp)
                .fillMaxHeight()
                .background(AirtableTheme.colors.lightGray3)
        )

        // The column's renderer draws the thumbnail from the cell value, type options and
        // attachment id. The modifier fixes it to 96 by 72 dp at 0.7 alpha, and the click area
        // covers that box.
        state.cellValueRenderer.RowActivityThumbnailView(
            state.cellValue,
            state.columnTypeOptions,
            state.attachmentId,
            Modifier
                .clickable { callbacks.openIntentKey(state.attachmentViewerIntentKey) }
                .size(ATTACHMENT_THUMBNAIL_WIDTH.dp, ATTACHMENT_THUMBNAIL_HEIGHT.dp)
                .alpha(ATTACHMENT_THUMBNAIL_ALPHA),
        )
    }
}

/**
 * Makes the element focusable and moves focus to it on any touch down, taking focus from whichever
 * element held it. The down event is read with requireUnconsumed = false and is not consumed, so
 * children still handle their own clicks and long presses.
 */
@Composable
fun Modifier.requestFocusOnTap(): Modifier {
    // Creates one FocusRequester per call site and keeps it across recompositions. focusRequester
    // comes before focusable in the chain so that it attaches to that focus target.
    val focusRequester = remember { FocusRequester() }
    return this
        .focusRequester(focusRequester)
        .pointerInput(Unit) {
            awaitEachGesture {
                // Each gesture waits for a single first down, so focus is requested once per
                // press, not on every move.
                awaitFirstDown(requireUnconsumed = false)
                focusRequester.requestFocus()
            }
        }
        .focusable()
}

/**
 * Builds a callbacks instance at preview time from a dynamic proxy whose handler returns null for
 * every method call, then renders DeletedCommentView with it.
 */
@Preview
@Composable
private fun DeletedRowCommentViewPreview() {
    // Inert proxy implementation of the callbacks, only valid inside compose previews.
    check(LocalInspectionMode.current) { "previewDummy() should only be used in compose previews." }
    val handler = remember { InvocationHandler { _, _, _ -> null } }
    // The proxy implements only RowActivityScreenCallbacks, is loaded through that interface's
    // class loader, and routes every call to the handler above.
    val callbacks = Proxy.newProxyInstance(
        RowActivityScreenCallbacks::class.java.classLoader,
        arrayOf(RowActivityScreenCallbacks::class.java),
        handler,
    ) as RowActivityScreenCallbacks

    DeletedCommentView(
        state = DeletedRowCommentViewState("", null, null),
        callbacks = callbacks,
        onReplySelected = {},
    )
}
