/*
 * Renders the activity feed of one row: the list of comments, or the reply thread of one root
 * comment, with a comment input under it. RowActivityScreen hands screen arguments to the view
 * model and collects its state. LoadedScreen holds two pieces of local UI state: the comment whose
 * long-press sheet is open, and the comment waiting for delete confirmation. The feed is switched
 * between root feed and thread by AnimatedContent, which keeps a separate LazyListState for each.
 * Both lists use reversed layout, so index 0 (NEWEST_ITEM_INDEX) is the newest item at the bottom,
 * and every scroll-to-bottom targets it.
 */
package com.telsavik.airtable.rowactivity

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.columns.text.TextWithStyledTextMentions
import com.telsavik.airtable.common.ui.compose.component.collaborator.Avatar
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.common.ui.compose.component.utils.previewDummy
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed.DeleteCommentConfirmationDialog
import com.telsavik.airtable.interfaces.lib.compose.ui.collaborators.FacePile
import com.telsavik.http.models.interfaces.ApiPagesContext
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.launch

/**
 * Entry composable. When LocalDefaultViewModelFactoryProvider supplies a provider, the view model
 * is built from that provider's factory and creation extras. Otherwise it comes from
 * hiltViewModel(). Callers can also pass a model directly, which skips both paths.
 */
@Composable
fun RowActivityScreen(
	applicationId: ApplicationId,
	tableId: TableId,
	rowId: RowId,
	isPreview: Boolean,
	callbacks: RowActivityScreenCallbacks,
	context: ApiPagesContext? = null,
	items: List<ColumnId>? = null,
	model: RowActivityScreenViewModel = LocalDefaultViewModelFactoryProvider.current.let { factoryProvider ->
		// Prefer the factory provided by the surrounding scope, fall back to Hilt's default one
		if (factoryProvider != null) {
			viewModel<RowActivityScreenViewModel>(
				factory = HiltViewModelFactory(
					LocalContext.current,
					factoryProvider.defaultViewModelProviderFactory,
				),
				extras = factoryProvider.defaultViewModelCreationExtras,
			)
		} else {
			hiltViewModel<RowActivityScreenViewModel>()
		}
	},
) {
	// Passes the screen arguments to the model on each composition. The items argument goes to the
	// model as initialHiddenColumnIds.
	model.ConfigurationListener(
		RowActivityScreenViewModel.Config(
			applicationId = applicationId,
			tableId = tableId,
			rowId = rowId,
			isPreview = isPreview,
			context = context,
			initialHiddenColumnIds = items
		)
	)
	// Lifecycle-aware collection, so state is only gathered while the lifecycle is at least
	// started.
	val uiState by model.state.collectAsStateWithLifecycle()
	// LoadableContent receives the whole uiState, and the lambda is given the loaded state to
	// build LoadedScreen. Close and send are wrapped in lambdas, while open and delete are passed
	// as method references; all four end in the same model.
	LoadableContent(
		uiState,
		{ loadedState ->
			LoadedScreen(
				state = loadedState,
				callbacks = callbacks,
				onOpenRepliesView = model::openRepliesView,
				onDeleteComment = model::deleteComment,
				onCloseRepliesView = { model.closeRepliesView() },
				onSendClick = { text -> model.createComment(text) },
				modifier = Modifier.sentryTag("RowActivityScreen").fillMaxSize(),
			)
		},
		fillMaxSize = true,
	)
}

/**
 * Owns the transient UI state for comment actions and wires the app bar and feed into a Scaffold.
 * The state is held with remember, not rememberSaveable, so an open sheet or pending delete is
 * dropped when the activity is recreated.
 */
@Suppress("LongMethod")
@Composable
private fun LoadedScreen(
	state: RowActivityScreenViewState,
	callbacks: RowActivityScreenCallbacks,
	onOpenRepliesView: (CommentId) -> Unit,
	onDeleteComment: (CommentId) -> Unit,
	onCloseRepliesView: () -> Unit,
	onSendClick: (String) -> Unit,
	modifier: Modifier = Modifier,
) {
	// Null means no comment is selected for the actions sheet. A long press in the feed sets it,
	// and dismissing the sheet clears it.
	var bottomSheetComment by remember { mutableStateOf<CommentViewState?>(null) }
	// Deletion is two steps. The sheet only sets this id; the model's deleteComment is reached
	// only through the confirmation dialog's onDelete.
	var commentIdToDelete by remember { mutableStateOf<CommentId?>(null) }
	CommentActionsBottomSheet(
		comment = bottomSheetComment,
		onDismiss = { bottomSheetComment = null },
		onOpenRepliesView = onOpenRepliesView,
		onDeleteComment = { commentId -> commentIdToDelete = commentId },
	)
	DeleteCommentConfirmationDialog(
		commentId = commentIdToDelete,
		onDelete = onDeleteComment,
		onDismiss = { commentIdToDelete = null },
	)
	Scaffold(
		modifier = Modifier
			.sentryTag("LoadedScreen")
			.then(modifier),
		topBar = {
			val modifierWithFocus = Modifier.requestFocusOnTap()
			val appBarState = state.appBarState
			RowActivityAppBar(
				state = appBarState,
				onNavigationClick = onCloseRepliesView,
				onTitleClick = callbacks::closeRepliesView,
				modifier = Modifier
					.sentryTag("LoadedScreen")
					.then(modifierWithFocus)
			)
		},
		content = { contentPadding ->
			LoadedScreenContent(
				state = state,
				callbacks = callbacks,
				onReplyInfoClick = onOpenRepliesView,
				onCommentLongClick = { comment -> bottomSheetComment = comment },
				onSendClick = onSendClick,
				modifier = Modifier
					.sentryTag("LoadedScreen")
					.then(
						Modifier.padding(contentPadding),
					),
			)
		},
	)
}

/**
 * Lays out the feed above an optional input field and owns the two list states. Sending also needs
 * to scroll whichever list is on screen.
 */
@Suppress("LongMethod")
@Composable
private fun LoadedScreenContent(
	state: RowActivityScreenViewState,
	callbacks: RowActivityScreenCallbacks,
	onReplyInfoClick: (CommentId) -> Unit,
	onCommentLongClick: (CommentViewState) -> Unit,
	onSendClick: (String) -> Unit,
	modifier: Modifier = Modifier,
) {
	// Scroll position of the root feed. It survives switching into a thread and back, because this
	// composable stays in composition while AnimatedContent swaps its children.
	val rootFeedLazyListState = rememberLazyListState()
	// Keyed on repliesRootCommentId, so opening a different thread, or returning to the feed,
	// creates a fresh LazyListState starting at index 0. LazyListState.Saver keeps the position
	// across recreation for the same key.
	val commentThreadLazyListState = rememberSaveable(
		state.repliesRootCommentId,
		saver = LazyListState.Saver,
	) {
		LazyListState()
	}
	val coroutineScope = rememberCoroutineScope()
	// Chooses the list that matches the current view, then launches the animated scroll in the
	// composition's scope. The scroll is cancelled if this composable leaves composition.
	val scrollCurrentListToBottom = {
		val listState = when {
			state.repliesRootCommentId != null -> commentThreadLazyListState
			else -> rootFeedLazyListState
		}
		coroutineScope.launch { listState.animateScrollToItem(NEWEST_ITEM_INDEX) }
	}
	Column(
		modifier = Modifier
			.sentryTag("LoadedScreenContent")
			.then(
				modifier.fillMaxSize(),
			),
	) {
		// weight(1f) gives the feed all height the input field does not use. requestFocusOnTap
		// lets a tap on the feed take focus from the input.
		RowActivityFeedSwitcher(
			state = state,
			rootFeedLazyListState = rootFeedLazyListState,
			commentThreadLazyListState = commentThreadLazyListState,
			callbacks = callbacks,
			onReplyInfoClick = onReplyInfoClick,
			onCommentLongClick = onCommentLongClick,
			modifier = Modifier
				.sentryTag("LoadedScreenContent")
				.then(
					Modifier
						.weight(1f)
						.requestFocusOnTap(),
				),
		)
		// The input appears only when the view state allows it; without it, nothing on this screen
		// can call onSendClick.
		if (state.showInputField) {
			CommentInputView(
				applicationId = state.applicationId,
				pageBundleId = state.pageBundleId,
				onSend = { input ->
					onSendClick(input)
					scrollCurrentListToBottom()
				},
			)
		}
	}
}

/**
 * Animates between the root feed and a reply thread. Only a change of repliesRootCommentId counts
 * as a new screen, so item updates within the same view recompose in place without a transition.
 */
@Suppress("LongMethod")
@Composable
private fun RowActivityFeedSwitcher(
	state: RowActivityScreenViewState,
	rootFeedLazyListState: LazyListState,
	commentThreadLazyListState: LazyListState,
	callbacks: RowActivityScreenCallbacks,
	onReplyInfoClick: (CommentId) -> Unit,
	onCommentLongClick: (CommentViewState) -> Unit,
	modifier: Modifier = Modifier,
) {
	AnimatedContent(
		targetState = state,
		modifier = Modifier
			.sentryTag("RowActivityFeedSwitcher")
			.then(modifier),
		transitionSpec = {
			when (targetState.repliesRootCommentId) {
				// Returning to the root feed (target id null) slides the feed in from the left and
				// the thread out to the right. Opening a thread does the opposite.
				null -> slideInHorizontally { offset -> -offset } togetherWith
					slideOutHorizontally { offset -> offset }
				else -> slideInHorizontally { offset -> offset } togetherWith
					slideOutHorizontally { offset -> -offset }
			}
		},
		contentKey = { it.repliesRootCommentId },
		label = "RowActivityFeedSwitcher",
	) { targetState ->
		RowActivityFeed(
			items = targetState.items,
			callbacks = callbacks,
			onReplyInfoClick = onReplyInfoClick,
			onCommentLongClick = onCommentLongClick,
			modifier = Modifier
				.sentryTag("RowActivityFeedSwitcher")
				.then(
					Modifier.fillMaxSize(),
				),
			lazyListState = when (targetState.repliesRootCommentId) {
				// Each pane gets the list state that matches its own target state. During the
				// transition the outgoing and incoming panes therefore scroll independently.
				null -> rootFeedLazyListState
				else -> commentThreadLazyListState
			},
		)
	}
}

/**
 * Shows an empty placeholder, or a reversed LazyColumn of items, plus the auto-scroll effect. The
 * input list is oldest-first: for items [a, b, c], asReversed gives the view [c, b, a], so c sits
 * at index 0 and is drawn at the bottom.
 */
@Composable
private fun RowActivityFeed(
	items: List<RowActivityItemViewState>,
	callbacks: RowActivityScreenCallbacks,
	onReplyInfoClick: (CommentId) -> Unit,
	onCommentLongClick: (CommentViewState) -> Unit,
	lazyListState: LazyListState,
	modifier: Modifier = Modifier,
) {
	// The list is laid out in reverse, so the newest item comes first
	val itemsNewestFirst = items.asReversed()
	// With no items, the auto-scroll effect below is not composed either, so its remembered
	// previous key starts again from null once items appear.
	if (items.isEmpty()) {
		EmptyRowActivityFeed(
			modifier = Modifier
				.sentryTag("RowActivityFeed")
				.then(modifier),
		)
	} else {
		// Wrapping the height keeps a short reversed list anchored to the top
		LazyColumn(
			state = lazyListState,
			modifier = Modifier
				.sentryTag("RowActivityFeed")
				.then(
					modifier
						.wrapContentHeight(Alignment.Top),
				),
			contentPadding = PaddingValues(top = Spacing.large),
			reverseLayout = true,
		) {
			// itemKey is used as the lazy key. Keys must be unique within one list, and
			// AutoScrollToBottomEffect compares the same keys through visibleItemsInfo.
			items(
				itemsNewestFirst,
				key = { it.itemKey },
			) { item ->
				RowActivityItemView(
					state = item,
					callbacks = callbacks,
					onReplyInfoClick = onReplyInfoClick,
					onCommentLongClick = onCommentLongClick,
				)
			}
		}
		// Receives the reversed view, so its first element is the newest item.
		AutoScrollToBottomEffect(
			lazyColumnState = lazyListState,
			items = itemsNewestFirst,
		)
	}
}

/**
 * When a new newest item appears in the feed, scrolls to it with animateScrollToItem,
 * but only if the previous newest item was the first visible item at that moment.
 */
@Composable
private fun AutoScrollToBottomEffect(
	lazyColumnState: LazyListState,
	items: List<RowActivityItemViewState>,
) {
	// Key of the newest item as seen in the previous composition. It is written at the end of each
	// composition, so during remember below it still holds the old value.
	var previousItemKey by remember { mutableStateOf<String?>(null) }

	// Null when the list is empty, and the same key as before when items change without a new
	// newest item.
	val currentFirstItemKey = items.firstOrNull()?.itemKey
	// Evaluated once per newest item: was the previously newest item visible?
	val shouldScrollToBottom = remember(currentFirstItemKey) {
		// Runs once per new newest key, before the new item is laid out, so layoutInfo still shows
		// the previous frame. In reversed layout the first visible item is the bottom-most one.
		// Example: keys 1 to 3 with 3 visible at the bottom, then 4 arrives. The previous key 3
		// equals the first visible key 3, so the list scrolls. If the user had scrolled up so 2 is
		// bottom-most, nothing happens. Before anything is laid out, both sides are null and the
		// check passes.
		previousItemKey == lazyColumnState.layoutInfo
			.visibleItemsInfo
			.firstOrNull()
			?.key
	}
	// Restarts only when the newest key changes, using the value captured by remember for that
	// key.
	LaunchedEffect(currentFirstItemKey) {
		if (shouldScrollToBottom) {
			lazyColumnState.animateScrollToItem(NEWEST_ITEM_INDEX)
		}
	}
	previousItemKey = currentFirstItemKey
}

/**
 * Dispatches on the item's runtime type to the live or deleted comment layout. Other subtypes of
 * RowActivityItemViewState would render nothing here.
 */
@Composable
internal fun RowActivityItemView(
	state: RowActivityItemViewState,
	callbacks: RowActivityScreenCallbacks,
	onReplyInfoClick: (CommentId) -> Unit,
	onCommentLongClick: (CommentViewState) -> Unit,
	modifier: Modifier = Modifier,
) {
	when (state) {
		is CommentViewState -> {
			CommentView(
				comment = state,
				callbacks = callbacks,
				onCommentLongClick = onCommentLongClick,
				onReplyInfoClick = onReplyInfoClick,
				modifier = Modifier
					.sentryTag("RowActivityItemView")
					.then(modifier),
			)
		}

		is DeletedRowCommentViewState -> {
			DeletedCommentView(
				state = state,
				callbacks = callbacks,
				onReplyInfoClick = onReplyInfoClick,
				modifier = Modifier
					.sentryTag("RowActivityItemView")
					.then(modifier),
			)
		}
	}
}

/**
 * Keeps a deleted comment's place in the feed with a generic avatar and italic placeholder text.
 * Its attachment and replies still show when present, so a thread under a deleted root stays
 * reachable.
 */
@Suppress("LongMethod")
@Composable
private fun DeletedCommentView(
	state: DeletedRowCommentViewState,
	callbacks: RowActivityScreenCallbacks,
	onReplyInfoClick: (CommentId) -> Unit,
	modifier: Modifier = Modifier,
) {
	Row(
		modifier = Modifier
			.sentryTag("DeletedCommentView")
			.then(modifier)
			.padding(horizontal = Spacing.large, vertical = Spacing.normal),
	) {
		Avatar(
			avatarText = stringResource(R.string.unknown_user),
			avatarSource = AvatarSource.ResourceImage(R.drawable.ic_user),
			modifier = Modifier
				.sentryTag("DeletedCommentView")
				.then(
					Modifier
						.size(IconSizes.large),
				),
		)
		Column(
			modifier = Modifier
				.sentryTag("DeletedCommentView")
				.then(
					Modifier.padding(start = Spacing.normal),
				),
		) {
			// Fixed to the avatar height and centred vertically, so the single line sits level
			// with the avatar's middle.
			Text(
				text = stringResource(R.string.deleted_comment),
				style = AirtableTheme.typography.text.largeNormal.copy(
					fontStyle = FontStyle.Italic,
				),
				color = AirtableTheme.colors.foreground.subtle,
				modifier = Modifier
					.sentryTag("DeletedCommentView")
					.then(
						Modifier
							.height(IconSizes.large)
							.wrapContentHeight(Alignment.CenterVertically),
					),
			)

			state.attachmentViewState?.let { attachmentViewState ->
				AttachmentView(
					state = attachmentViewState,
					callbacks = callbacks,
				)
			}
			state.repliesViewState?.let { repliesViewState ->
				RepliesView(
					state = repliesViewState,
					onClick = onReplyInfoClick,
				)
			}
		}
	}
}

/**
 * Avatar, author, timestamp, message with styled mentions, then the optional attachment and
 * replies summary.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongMethod", "LongParameterList")
@Composable
private fun CommentView(
	comment: CommentViewState,
	callbacks: RowActivityScreenCallbacks,
	onReplyInfoClick: (CommentId) -> Unit,
	onCommentLongClick: (CommentViewState) -> Unit,
	modifier: Modifier = Modifier,
) {
	Row(
		modifier = Modifier
			.sentryTag("CommentView")
			.then(modifier)
			.fillMaxWidth()
			.combinedClickable(
				onLongClick = {
					onCommentLongClick(comment)
				},
				onClick = {},
			)
			.padding(horizontal = Spacing.large, vertical = Spacing.normal),
	) {
		Avatar(
			avatarText = comment.userName.toStringValue(),
			avatarSource = comment.avatarSource,
			modifier = Modifier
				.sentryTag("CommentView")
				.then(
					Modifier
						.size(IconSizes.large),
				),
		)
		Column(
			modifier = Modifier
				.sentryTag("CommentView")
				.then(
					Modifier.padding(start = Spacing.normal),
				),
		) {
			Text(
				text = comment.userName.toStringValue(),
				style = AirtableTheme.typography.text.defaultStrong,
				color = AirtableTheme.colors.foreground.default,
			)
			Text(
				text = comment.timestampAndEditInfo.toStringValue(),
				style = AirtableTheme.typography.text.defaultNormal,
				color = AirtableTheme.colors.foreground.subtle,
				modifier = Modifier
					.sentryTag("CommentView")
					.then(
						Modifier
							.padding(top = Spacing.xxsmall),
					),
			)
			val uriHandler = LocalUriHandler.current
			// Mention spans use the large strong style tinted blue over the large normal body.
			// Their click target is opened through the platform URI handler.
			TextWithStyledTextMentions(
				text = comment.messageText,
				mentionStyling = AirtableTheme.typography.text.largeStrong.copy(
					color = AirtableTheme.colors.blueExtended.normal,
				).toSpanStyle(),
				onClick = uriHandler::openUri,
				style = AirtableTheme.typography.text.largeNormal,
				modifier = Modifier
					.sentryTag("CommentView")
					.then(
						Modifier
							.padding(top = Spacing.small),
					),
			)

			comment.attachmentViewState?.let { attachmentViewState ->
				AttachmentView(
					state = attachmentViewState,
					callbacks = callbacks,
				)
			}
			comment.repliesViewState?.let { repliesViewState ->
				RepliesView(
					state = repliesViewState,
					onClick = onReplyInfoClick,
				)
			}
		}
	}
}

/**
 * Clickable summary of a thread: face pile, reply count and latest reply time. Tapping it passes
 * the thread's root comment id to onClick.
 */
@Composable
fun RepliesView(
	state: RepliesViewState,
	onClick: (CommentId) -> Unit,
	modifier: Modifier = Modifier,
) {
	Row(
		modifier = Modifier
			.sentryTag("RepliesView")
			.then(
				modifier
					.padding(top = Spacing.normal)
					.fillMaxWidth()
					.clip(RoundedCornerShape(CornerRadii.small))
					.clickable {
						onClick(state.rootCommentId)
					},
			),
		verticalAlignment = Alignment.CenterVertically,
	) {
		FacePile(state.avatars)
		// replyCount is passed twice: once to pick the plural form, once as the format argument.
		Text(
			text = pluralStringResource(
				R.plurals.reply_count,
				state.replyCount,
				state.replyCount,
			),
			style = AirtableTheme.typography.text.defaultStrong,
			color = AirtableTheme.colors.hyperlink.primary,
			modifier = Modifier
				.sentryTag("RepliesView")
				.then(
					Modifier
						.padding(start = Spacing.xsmall),
				),
		)
		Text(
			text = state.latestReplyTimestamp.toStringValue(),
			style = AirtableTheme.typography.text.defaultNormal,
			color = AirtableTheme.colors.foreground.subtle,
			modifier = Modifier
				.sentryTag("RepliesView")
				.then(
					Modifier
						.padding(start = Spacing.xsmall),
				),
		)
	}
}

@Composable
fun AttachmentView(
	state: AttachmentViewState,
	callbacks: RowActivityScreenCallbacks,
) {
	// IntrinsicSize.Min sets the row height to its content's minimum intrinsic height. This gives
	// the fillMaxHeight bar below a definite height matching the thumbnail.
	Row(
		modifier = Modifier
			.sentryTag("AttachmentView")
			.then(
				Modifier
					.fillMaxWidth()
					.height(IntrinsicSize.Min)
					.padding(top = Spacing.normal),
			),
	) {
		// A 2 dp vertical rule, spaced from the thumbnail, marking the attachment as quoted
		// content.
		Box(
			modifier = Modifier
				.sentryTag("AttachmentView")
				.then(
					Modifier
						.padding(end = Spacing.medium)
						.width(Dp(2f))
						.fillMaxHeight()
						.background(AirtableTheme.colors.lightGray3),
				),
		)

		// Drawing is delegated to the renderer carried in the state. The click opens the
		// attachment viewer through callbacks.openIntentKey. The thumbnail is 96 by 72 dp and
		// drawn at 0.7 alpha.
		state.cellValueRenderer.RowActivityThumbnailView(
			cellValue = state.cellValue,
			columnTypeOptions = state.columnTypeOptions,
			attachmentId = state.attachmentId,
			modifier = Modifier
				.sentryTag("AttachmentView")
				.then(
					Modifier
						.clickable { callbacks.openIntentKey(state.attachmentViewerIntentKey) }
						.size(
							width = ATTACHMENT_THUMBNAIL_WIDTH.dp,
							height = ATTACHMENT_THUMBNAIL_HEIGHT.dp,
						)
						.alpha(ATTACHMENT_THUMBNAIL_ALPHA),
				),
		)
	}
}

/**
 * Makes the element focusable and moves focus to it on every press. focusRequester comes before
 * focusable so it attaches to that focus target.
 */
@Composable
fun Modifier.requestFocusOnTap(): Modifier {
	val focusRequester = remember { FocusRequester() }
	return focusRequester(focusRequester)
		.pointerInput(Unit) {
			awaitEachGesture {
				// requireUnconsumed = false still sees presses that child elements have consumed,
				// such as button taps. This block consumes nothing itself, so children keep
				// working.
				awaitFirstDown(requireUnconsumed = false)
				focusRequester.requestFocus()
			}
		}
		.focusable()
}

@Suppress("LongMethod")
@Composable
@Preview
private fun DeletedRowCommentViewPreview() {
	// Preview of a deleted comment with no replies or attachment, showing only the placeholder
	// avatar and text.
	DeletedCommentView(
		state = DeletedRowCommentViewState(
			itemKey = "",
			repliesViewState = null,
			attachmentViewState = null,
		),
		callbacks = previewDummy(),
		onReplyInfoClick = {},
	)
}

@Composable
@Preview
fun RepliesViewPreview() {
	// Preview with three letter avatars and a count of 3, which selects the plural form of
	// reply_count.
	RepliesView(
		state = RepliesViewState(
			rootCommentId = CommentId.empty,
			avatars = listOf(
				AvatarSource.SingleLetter(
					text = "A",
					color = AirtableTheme.colors.blueExtended.normal,
				),
				AvatarSource.SingleLetter(
					text = "B",
					color = AirtableTheme.colors.greenExtended.normal,
				),
				AvatarSource.SingleLetter(
					text = "C",
					color = AirtableTheme.colors.orangeExtended.normal,
				),
			),
			replyCount = 3,
			latestReplyTimestamp = DisplayableStringResource.WithPlainString(
				"Dec 7, 2003",
			),
		),
		onClick = {},
	)
}

@Suppress("LongMethod")
@Composable
@Preview
fun LoadedScreenContentPreview() {
	// Preview of a root feed (repliesRootCommentId null) with the input shown and 100 identical
	// comments. Their keys "1" to "100" stay distinct, as the LazyColumn keys require.
	LoadedScreenContent(
		state = RowActivityScreenViewState(
			applicationId = ApplicationId.empty,
			repliesRootCommentId = null,
			appBarState = AppBarState(
				showsBackButton = false,
				title = DisplayableStringResource.WithPlainString("Comments"),
			),
			showInputField = true,
			allCommentsById = null,
			items = (1..100).map { index ->
				CommentViewState(
					itemKey = index.toString(),
					commentId = CommentId.empty,
					userName = DisplayableStringResource.WithPlainString("Alice"),
					messageText = "Hello, world!",
					timestampAndEditInfo = DisplayableStringResource.WithPlainString(
						"Dec 7, 2003",
					),
					avatarSource = AvatarSource.SingleLetter(
						text = "A",
						color = AirtableTheme.colors.blueExtended.normal,
					),
					colorIconGlyph = null,
					attachmentViewState = null,
					mentionedUsers = emptyList(),
					repliesViewState = null,
				)
			},
		),
		callbacks = previewDummy(),
		onReplyInfoClick = {},
		onCommentLongClick = {},
		onSendClick = {},
	)
}

/**
 * Index 0 is the newest item, because the feed lists are drawn in reverse.
 */
private const val NEWEST_ITEM_INDEX = 0
private const val ATTACHMENT_THUMBNAIL_ALPHA = 0.7f
private const val ATTACHMENT_THUMBNAIL_WIDTH = 96
private const val ATTACHMENT_THUMBNAIL_HEIGHT = 72
