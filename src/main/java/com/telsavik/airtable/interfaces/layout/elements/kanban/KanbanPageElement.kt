/*
 * Draws a kanban page element as a horizontal row of stacks, each a vertical list of record cards,
 * and lets the user drag cards between stacks. KanbanPageElement either hands off to
 * LevelsBasedKanbanPageElement or collects a view-model state and fades between loading, loaded
 * and error views. LoadedContent wraps the board in a DragAndDropHost, and one remembered
 * KanbanViewLocator and DragAndDropState are shared by the host, the scroll helpers and every
 * stack. On a drop the row id and target go back to the view model, and with manual sort a
 * short-lived ghost keeps the card at its drop spot. rememberDisplayItems rebuilds each stack's
 * visible list from its items, the drag state and that ghost, and a bottom sheet for editing a new
 * row is shown while the state carries one.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.IntOffset
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.recordcolor.RecordColorStripe
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingBox
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.common.ui.utils.formatToString
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.context.LocalInterfaceFeatureFlags
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.DragAndDropHost
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.DragAndDropState
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.HorizontalScrollOnDrag
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.KanbanDropTarget
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.KanbanStackScrollOnDrag
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.KanbanViewLocator
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.KanbanDragAndDropTarget
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.getIndexOrNull
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerByLevel
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.LocalSnackbarCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonElement

import provider.base.CellEditorBottomSheetArguments

import kotlin.time.Duration.Companion.milliseconds

/**
 * Scale applied on both axes to the card that follows the finger, so at 0.6 a 320dp column gives a
 * card drawn about 192dp wide.
 */
private const val DRAGGED_CARD_SCALE = .6f
/**
 * Spring stiffness for the placement animation of cards in a stack, so cards slide quickly out of
 * the way of the drag placeholder.
 */
private const val ITEM_PLACEMENT_ANIMATION_SPRING_STIFFNESS = 2000f
/**
 * Upper bound on a column's share of the measured container width; for example a 360dp container
 * caps columns at 288dp, which is below the 320dp default.
 */
private const val MAX_COLUMN_WIDTH_RATIO = 0.8f
private val cardShape = RoundedCornerShape(CornerRadii.large)
private val stackHeaderHeight = 40.dp
private val defaultStackWidth = 320.dp
internal val defaultCardElevation = 1.dp
private val draggedCardElevation = 8.dp
/**
 * How long a dropped card stays pinned at its drop position before the ghost is cleared by
 * rememberDroppedItemGhost.
 */
private val droppedItemGhostTtl = 750.milliseconds

/**
 * Renders a [PageElement.Kanban] element.
 *
 * Falls back to [LevelsBasedKanbanPageElement] when the kanban page element feature flag is off.
 */
@Composable
fun KanbanPageElement(
    kanban: PageElement.Kanban,
    modifier: Modifier = Modifier,
) {
    // With no flags provided in the composition, the null check treats the feature as off.
    val flags = LocalInterfaceFeatureFlags.current

    // Fallback path that does not use the view model below; the early return keeps the rest of
    // this function out of the composition.
    if (flags == null || !flags.isKanbanPageElementEnabled) {
        LevelsBasedKanbanPageElement(
            element = kanban,
            modifier = Modifier.sentryTag("KanbanPageElement").then(modifier),
        )
        return
    }

    // When a default factory provider is present, the Hilt factory is built from it and its
    // creation extras; otherwise the plain hiltViewModel lookup is used.
    val defaultViewModelProviderFactory = LocalDefaultViewModelFactoryProvider.current
    val viewModel: KanbanPageElementViewModel = if (defaultViewModelProviderFactory != null) {
        viewModel(
            factory = HiltViewModelFactory(LocalContext.current, defaultViewModelProviderFactory.defaultViewModelProviderFactory),
            extras = defaultViewModelProviderFactory.defaultViewModelCreationExtras,
        )
    } else {
        hiltViewModel()
    }

    // Hands the view model the current element, the page ids, the query container sources and row
    // id outputs that it reads to build the page state.
    viewModel.ConfigurationListener(
        applicationId = InterfacePageContext.applicationId,
        pageBundleId = InterfacePageContext.pageBundleId,
        pageId = InterfacePageContext.pageId,
        element = kanban,
        queryContainerSourcesById = LocalQueryContainerSources.current,
        queryContainerSourcesByLevel = LocalQueryContainerByLevel.current,
        rowIdOutputs = InterfacePageContext.rowIdOutputs,
    )
    // Collected with lifecycle awareness, so updates stop while the lifecycle is below its active
    // state.
    val pageState by viewModel.state.collectAsStateWithLifecycle()
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current

    // Keying content by state class means the fade runs only when the state kind changes, such as
    // Loading to Loaded; successive Loaded states update in place without a crossfade.
    AnimatedContent(
        modifier = Modifier.sentryTag("KanbanPageElement").then(modifier),
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        targetState = pageState,
        label = "KanbanPageElementAnimatedContent",
        contentKey = { state -> state::class },
    ) { state ->
        when (state) {
            is KanbanPageElementState.Loading -> {
                // Fills the whole element area so the loading indicator is centered where the
                // board will appear.
                DefaultLoadingBox(
                    modifier = Modifier.sentryTag("KanbanPageElement").then(Modifier.fillMaxSize()),
                    loadingIconSize = IconSizes.large,
                )
            }

            is KanbanPageElementState.Loaded -> {
                // The view model's callbacks are passed as references; drops report a row id plus
                // target, and the add and dismiss callbacks drive the new-row bottom sheet.
                LoadedContent(
                    state = state,
                    itemRowListState = viewModel.createLazyListState(),
                    navigationCallbacks = navigationCallbacks,
                    onItemDropped = viewModel::onItemDragged,
                    onAddRow = viewModel::onAddRowClicked,
                    onDismiss = viewModel::onEditNewRowBottomSheetDismissed,
                )
            }

            is KanbanPageElementState.Error -> {
                // Error text is resolved from the state's message value into a plain string before
                // display.
                ErrorView(
                    text = state.errorMessage.toStringValue(),
                )
            }
        }
    }
}

@Composable
private fun ErrorView(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Centers the message over the full space the element occupies.
    Box(
        modifier = Modifier.sentryTag("ErrorView").then(modifier.fillMaxSize()),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = AirtableTheme.typography.text.defaultNormal,
        )
    }
}

@Composable
private fun LoadedContent(
    state: KanbanPageElementState.Loaded,
    itemRowListState: LazyListState,
    navigationCallbacks: InterfaceNavigationCallbacks,
    onItemDropped: (rowId: RowId, dropTarget: KanbanDropTarget) -> Unit,
    onAddRow: (groupValue: JsonElement?) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered once so the drop targets that register through it and the host lookups that query
    // it see the same instance across recompositions.
    val locator = remember { KanbanViewLocator() }
    val density = LocalDensity.current
    // Null until the first layout pass reports a size; until then columns use the default width.
    val containerWidth = remember { mutableStateOf<Dp?>(null) }
    // Recomputed only when the measured width changes: min(320dp, width times 0.8), or 320dp when
    // nothing has been measured yet.
    val columnWidth = remember(containerWidth.value) {
        containerWidth
            .value
            ?.let { containerWidthValue ->
                defaultStackWidth.coerceAtMost(containerWidthValue * MAX_COLUMN_WIDTH_RATIO)
            }
            ?: defaultStackWidth
    }
    // Single drag state for the whole board, read by the host, both scroll helpers and each
    // stack's highlighting and preview.
    val itemDragAndDropState = remember { DragAndDropState<KanbanItemState, KanbanDropTarget>() }
    // Scrolls the stack row horizontally while a drag nears its edges, using the same list state
    // as the board.
    HorizontalScrollOnDrag(itemDragAndDropState, itemRowListState)
    // Companion auto-scroll for the vertical list inside each stack during a drag.
    KanbanStackScrollOnDrag(itemDragAndDropState)
    // Holder for the last dropped card; writing it here is what makes the ghost appear in
    // rememberDisplayItems.
    val droppedItemGhost = rememberDroppedItemGhost()
    DragAndDropHost(
        modifier = Modifier
            .sentryTag("LoadedContent")
            .then(
                modifier
                    .fillMaxSize()
                    .onGloballyPositioned { coordinates ->
                        with(density) {
                            // Pixel width is turned into dp with the current density so it can be
                            // compared with dp constants in columnWidth.
                            containerWidth.value = coordinates.size.width.toDp()
                        }
                    },
            ),
        dragAndDropState = itemDragAndDropState,
        getDragDataAtWindowOffset = locator::getItemAtWindowOffset,
        getTargetDataAtWindowOffset = locator::getDropTargetAtWindowOffset,
        enabled = state.isDragAndDropEnabled,
        onDrop = remember(state, onItemDropped, droppedItemGhost) {
            { item: KanbanItemState, dropTarget: KanbanDropTarget ->
                // Keep showing the dropped item in its target stack for a short while
                if (state.isManualSortEnabled) {
                    // A ghost is recorded only when manual sort is on, because only then does a
                    // stack show items at an explicit drop position.
                    droppedItemGhost.value = DroppedItemGhost(
                        item = item,
                        stackGroupingValue = dropTarget.stackGroupingValue,
                        relativePosition = dropTarget.relativePosition
                    )
                }

                // Only the row id leaves this composable; the target tells the view model the
                // stack and position for the move.
                onItemDropped(item.rowId, dropTarget)
            }
        },
        draggedItemView = { item ->
            DraggedItemCard(state = item, modifier = Modifier.sentryTag("LoadedContent").then(Modifier.width(columnWidth)))
        },
        content = {
            KanbanBoard(
                state = state,
                itemRowListState = itemRowListState,
                columnWidth = columnWidth,
                locator = locator,
                navigationCallbacks = navigationCallbacks,
                itemDragAndDropState = itemDragAndDropState,
                droppedItemGhost = droppedItemGhost.value,
                onAddRow = onAddRow,
            )
        },
    )
    // Composed next to the board rather than inside it; it draws nothing while the state has no
    // new-row sheet.
    EditNewRowBottomSheet(
        state = state.editNewRowBottomSheetState,
        navigationCallbacks = navigationCallbacks,
        onDismiss = onDismiss,
    )
}

@Composable
internal fun KanbanBoard(
    state: KanbanPageElementState.Loaded,
    itemRowListState: LazyListState,
    columnWidth: Dp,
    locator: KanbanViewLocator,
    navigationCallbacks: InterfaceNavigationCallbacks,
    itemDragAndDropState: DragAndDropState<KanbanItemState, KanbanDropTarget>,
    droppedItemGhost: DroppedItemGhost?,
    onAddRow: (groupValue: JsonElement?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Uses the list state passed in so horizontal auto-scroll during a drag moves this row.
    LazyRow(
        modifier = Modifier.sentryTag("KanbanBoard").then(modifier),
        state = itemRowListState,
        content = remember<LazyListScope.() -> Unit>(state, columnWidth, navigationCallbacks, locator, itemDragAndDropState, droppedItemGhost, onAddRow) {
            {
                // Each stack fills the row's height and the computed column width, with medium
                // padding separating neighbours.
                items(state.stacks) { stackState ->
                    KanbanStack(
                        stackState = stackState,
                        showPreview = state.isManualSortEnabled,
                        modifier = Modifier.sentryTag("KanbanBoard").then(Modifier.fillParentMaxHeight().width(columnWidth).padding(Spacing.medium)),
                        navigationCallbacks = navigationCallbacks,
                        locator = locator,
                        dragAndDropState = itemDragAndDropState,
                        ghost = droppedItemGhost,
                        onAddRow = onAddRow,
                    )
                }
            }
        },
    )
}

@Composable
private fun DraggedItemCard(
    state: KanbanItemState,
    modifier: Modifier = Modifier,
) {
    // Raised elevation sets the dragged copy apart from the cards lying in the stacks.
    ItemCard(
        state = state,
        elevation = draggedCardElevation,
        modifier = Modifier.sentryTag("DraggedItemCard").then(
            modifier.graphicsLayer {
                // Scaling in the graphics layer changes only drawing, so the card keeps its
                // column-width layout while it looks smaller.
                scaleX = DRAGGED_CARD_SCALE
                scaleY = DRAGGED_CARD_SCALE
            },
        ),
    )
}

@Composable
internal fun KanbanStack(
    stackState: KanbanStackState,
    showPreview: Boolean,
    navigationCallbacks: InterfaceNavigationCallbacks,
    locator: KanbanViewLocator,
    dragAndDropState: DragAndDropState<KanbanItemState, KanbanDropTarget>,
    ghost: DroppedItemGhost?,
    onAddRow: (groupValue: JsonElement?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A stack is tinted while the current drop target's grouping matches its own, showing where
    // the card would land.
    val backgroundColor = if (
        stackState.groupingValue.isSameGroupAs(dragAndDropState.dropTarget?.stackGroupingValue)
    ) {
        AirtableTheme.colors.background.subtle
    } else {
        AirtableTheme.colors.background.default
    }
    Column(
        modifier = Modifier.sentryTag("KanbanStack").then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header sits above a divider, and the drop area takes the rest of the column.
        KanbanStackHeader(
            stackState = stackState,
            onAddRow = onAddRow,
            modifier = Modifier.sentryTag("KanbanStack").then(Modifier.fillMaxWidth().wrapContentHeight()),
        )
        HorizontalDivider(
            color = AirtableTheme.colors.border.default,
        )
        // Visible list for this stack, already adjusted for the card being dragged and any recent
        // drop.
        val displayItems = rememberDisplayItems(
            stackState = stackState,
            dragAndDropState = dragAndDropState,
            ghost = ghost,
            showPreview = showPreview,
        )

        // Registers this stack with the locator as a drop target for its grouping value and
        // supplies the items and list state to draw.
        KanbanDragAndDropTarget(
            modifier = Modifier.sentryTag("KanbanStack").then(Modifier.background(backgroundColor).fillMaxSize()),
            stackGroupingValue = stackState.groupingValue,
            list = displayItems,
            locator = locator,
        ) { items, listState ->
            if (items.isEmpty()) {
                // An empty list shows a centered message worded for the stack's row unit instead
                // of a list.
                EmptyStackMessage(
                    modifier = Modifier.sentryTag("KanbanStack").then(
                        Modifier.padding(horizontal = Spacing.large, vertical = Spacing.xxlarge),
                    ),
                    rowUnit = stackState.rowUnit,
                )
            } else {
                // The list state supplied by the drop target is used so the stack's auto-scroll
                // and hit-testing follow this list.
                ItemList(
                    modifier = Modifier.sentryTag("KanbanStack").then(Modifier.fillMaxSize()),
                    state = listState,
                    list = items,
                    navigationCallbacks = navigationCallbacks,
                )
            }
        }
    }
}

@Composable
private fun ItemList(
    state: LazyListState,
    list: List<KanbanItemState>,
    navigationCallbacks: InterfaceNavigationCallbacks,
    modifier: Modifier = Modifier,
) {
    // Cards are centered horizontally with medium gaps and large padding around the list.
    LazyColumn(
        modifier = Modifier.sentryTag("ItemList").then(modifier),
        state = state,
        contentPadding = PaddingValues(Spacing.large),
        verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = remember<LazyListScope.() -> Unit>(list, navigationCallbacks) {
            {
                // Row ids are used as keys, so each id may appear only once in the list, since
                // LazyColumn rejects duplicate keys; they also let animateItem slide a card when
                // its index changes.
                items(
                    items = list,
                    key = { item -> item.rowId },
                ) { item ->
                    KanbanItemRow(state = item, navigationCallbacks = navigationCallbacks)
                }
            }
        },
    )
}

/**
 * One card of a stack: hidden while it stands in as the drag placeholder, opening the record
 * detail when the card has a record page.
 */
@Composable
private fun LazyItemScope.KanbanItemRow(
    state: KanbanItemState,
    navigationCallbacks: InterfaceNavigationCallbacks,
) {
    // Page ids are read from the composition context, so the click targets the page that hosts
    // the card.
    val pageId = InterfacePageContext.pageId
    // Both page ids are captured as values so the remembered click lambda can key on them.
    val pageBundleId = InterfacePageContext.pageBundleId
    // A placeholder is drawn fully transparent so it still takes up space at the drop position;
    // cards without record detail arguments get no click handler.
    ItemCard(
        state = state,
        elevation = defaultCardElevation,
        modifier = Modifier
            .alpha(if (state.isDragPlaceholder) 0f else 1f)
            .optionalClickable(state.recordDetailNavArgs?.let { navArgs ->
                remember(navArgs, navigationCallbacks, pageId, pageBundleId) {
                    {
                        // Opens the record page given by the card's navigation arguments, with the
                        // hosting page as the entry point.
                        navigationCallbacks.navigateToRecordDetail(
                            applicationId = navArgs.applicationId.stringValue,
                            entryPageId = pageId.stringValue,
                            recordPageId = navArgs.pageId.stringValue,
                            entryPageBundleId = pageBundleId.stringValue,
                            rowId = navArgs.rowId.stringValue,
                            rowSequenceKey = navArgs.rowSequenceKey,
                        )
                    }
                }
            })
            .animateItem(
                placementSpec = spring(stiffness = ITEM_PLACEMENT_ANIMATION_SPRING_STIFFNESS, visibilityThreshold = IntOffset.VisibilityThreshold),
            ),
    )
}

@Composable
private fun EmptyStackMessage(
    rowUnit: RowUnit,
    modifier: Modifier = Modifier,
) {
    // Message text is chosen by the row unit, so it uses the stack's own word for its records.
    Text(
        modifier = Modifier.sentryTag("EmptyStackMessage").then(modifier.fillMaxWidth()),
        text = getRowUnitString(RowUnitStringsResource.KANBAN_NO_RECORDS_IN_STACK, rowUnit),
        color = AirtableTheme.colors.quieter,
        style = AirtableTheme.typography.text.smallNormal,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun KanbanStackHeader(
    stackState: KanbanStackState,
    onAddRow: (groupValue: JsonElement?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fixed-height header: the label and count share the weighted space, and the add button, when
    // present, keeps its own width at the end.
    Row(
        modifier = Modifier
            .sentryTag("KanbanStackHeader")
            .then(
                modifier
                    .padding(
                        start = Spacing.large,
                        top = Spacing.small,
                        end = Spacing.xxsmall,
                        bottom = Spacing.small,
                    )
                    .height(stackHeaderHeight),
            ),
        horizontalArrangement = Arrangement.Absolute.spacedBy(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets this inner row take all space the add button leaves over.
        Row(
            modifier = Modifier.sentryTag("KanbanStackHeader").then(Modifier.weight(1f)),
            horizontalArrangement = Arrangement.Absolute.spacedBy(Spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A grouping with a cell value is drawn by its column renderer, and an empty grouping
            // shows an outlined pill with its label.
            when (val groupValue = stackState.groupingValue) {
                is GroupingValue.CellValue -> {
                    // The renderer is the receiver of the card element view, so the column type
                    // decides how the header value looks.
                    with(groupValue.renderer) {
                        CardElementView(
                            cellValueWithUpdateSource = groupValue.cellValueWithUpdateSource,
                            options = groupValue.columnTypeOptions,
                            displayContext = ComposableDetailViewRenderer.CardElementRenderer.DisplayContext.KanbanStackHeaderContext,
                            modifier = Modifier.sentryTag("KanbanStackHeader").then(Modifier.weight(1f, false)),
                        )
                    }
                }

                is GroupingValue.Empty -> {
                    // Unfilled weight of 1 lets the pill shrink for a long label while the count
                    // beside it stays visible.
                    EmptyGroupingValuePill(
                        labelResId = groupValue.labelResId,
                        modifier = Modifier.sentryTag("KanbanStackHeader").then(Modifier.weight(1f, false)),
                    )
                }
            }

            // Counts the stack's own items, not the display list, so a card being dragged through
            // still counts in its source stack and not in the hovered one.
            Text(
                text = stackState.items.size.formatToString(),
                color = AirtableTheme.colors.quieter,
                style = AirtableTheme.typography.text.defaultNormal,
            )
        }

        // Add button shows only for stacks whose state allows it.
        if (stackState.showAddRowButton) {
            IconButton(
                onClick = remember(onAddRow, stackState) {
                    {
                        // Passes the stack's grouping value, as returned by getCellValueOrNull, to
                        // the add-row callback.
                        onAddRow(stackState.groupingValue.getCellValueOrNull())
                    }
                },
            ) {
                // Its content description comes from the row unit string resource, so screen
                // readers hear the same create text used for headers.
                Icon(
                    modifier = Modifier.sentryTag("KanbanStackHeader").then(Modifier.size(IconSizes.normal)),
                    painter = painterResource(R.drawable.ic_plus),
                    contentDescription = getRowUnitString(RowUnitStringsResource.CREATE_NEW_HEADER_TEXT, stackState.rowUnit),
                    tint = AirtableTheme.colors.foreground.subtle,
                )
            }
        }
    }
}

@Composable
private fun Title(
    state: KanbanItemState,
    modifier: Modifier = Modifier,
) {
    // Only the color is kept from this pair: the default foreground for a real title, quieter
    // color for the unnamed-record text.
    val (_, textColor) = if (state.title.isNotEmpty()) {
        state.title to AirtableTheme.colors.foreground.default
    } else {
        getRowUnitString(RowUnitStringsResource.UNNAMED_RECORD, state.rowUnit) to AirtableTheme.colors.quieter
    }

    // Unbounded lines when the card wraps cell values; otherwise one line cut with an ellipsis.
    val maxLines = if (state.shouldWrapCellValues) Int.MAX_VALUE else 1

    Text(
        modifier = Modifier.sentryTag("Title").then(modifier.padding(top = Spacing.xxsmall)),
        text = if (state.title.isEmpty()) {
            getRowUnitString(RowUnitStringsResource.UNNAMED_RECORD, state.rowUnit)
        } else {
            state.title
        },
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = AirtableTheme.typography.header.default,
    )
}

@Composable
private fun CoverImage(
    state: CoverImageState,
) {
    // Cover drawing is left to the cover column's renderer, with the configured fit type, across
    // the full card width.
    with(state.renderer) {
        KanbanCoverView(
            modifier = Modifier.sentryTag("CoverImage").then(Modifier.fillMaxWidth()),
            options = state.columnTypeOptions,
            cellValueWithUpdateSource = state.cellValueWithUpdateSource,
            fitType = state.fitType,
        )
    }
}

@Composable
private fun EmptyGroupingValuePill(
    @StringRes labelResId: Int,
    modifier: Modifier = Modifier,
) {
    // One-dp outline in a circle shape gives the pill its rounded ends.
    Box(
        modifier = Modifier.sentryTag("EmptyGroupingValuePill").then(
            modifier.border(
                width = 1.dp,
                color = AirtableTheme.colors.neutrals.quieter,
                shape = CircleShape,
            ),
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Label is held to one line with an ellipsis so the pill never grows taller than the
        // header.
        Text(
            modifier = Modifier.sentryTag("EmptyGroupingValuePill").then(
                Modifier.padding(
                    horizontal = Spacing.medium,
                    vertical = Spacing.xsmall,
                ),
            ),
            text = stringResource(labelResId),
            style = AirtableTheme.typography.text.defaultNormal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
internal fun ItemCard(
    state: KanbanItemState,
    elevation: Dp,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: the shadow is drawn first outside the shape, then the border
    // and background, and the final clip keeps the cover and content inside the rounded corners.
    Column(
        modifier = Modifier
            .sentryTag("ItemCard")
            .then(
                modifier
                    .shadow(elevation, cardShape)
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = AirtableTheme.colors.border.default,
                        shape = cardShape,
                    )
                    .background(AirtableTheme.colors.background.default)
                    .clip(cardShape),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The cover and its divider appear together, and only when the card has a cover image.
        state.coverImage?.let { coverImageState ->
            CoverImage(coverImageState)

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = AirtableTheme.colors.border.default,
            )
        }

        // Minimum intrinsic height fixes the row at its content's height, which lets the color
        // stripe and the text column line up at the same height.
        Row(
            modifier = Modifier
                .sentryTag("ItemCard")
                .then(
                    Modifier
                        .height(IntrinsicSize.Min)
                        .padding(Spacing.normal),
                ),
            horizontalArrangement = Arrangement.Absolute.spacedBy(Spacing.normal),
            verticalAlignment = Alignment.Top,
        ) {
            // Stripe color comes from the record's color resource id.
            RecordColorStripe(
                colorResId = state.recordColorResId,
            )

            // Small bottom padding leaves room under the last value inside the card's padding.
            Column(
                modifier = Modifier.sentryTag("ItemCard").then(
                    Modifier.padding(
                        bottom = Spacing.xxsmall,
                    ),
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title comes first, and each non-title column below it follows the pattern
                // spacer, optional name label, spacer, value.
                Title(state)

                state.columnValues.forEach { columnValue ->
                    Spacer(Modifier.height(Spacing.medium))

                    // Columns without a name show only their value.
                    columnValue.columnName?.let { columnName ->
                        Text(
                            text = columnName,
                            color = AirtableTheme.colors.quiet,
                            style = AirtableTheme.typography.label.smallStrong,
                        )
                    }

                    Spacer(Modifier.height(Spacing.xsmall))

                    // Value drawing is done by the column's renderer and follows the card's wrap
                    // setting.
                    columnValue.renderer.KanbanNonTitleColumnView(
                        columnValue.cellValueWithUpdateSource,
                        columnValue.columnTypeOptions,
                        state.shouldWrapCellValues,
                        Modifier,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditNewRowBottomSheet(
    state: EditNewRowBottomSheetState?,
    navigationCallbacks: InterfaceNavigationCallbacks,
    onDismiss: () -> Unit,
) {
    // No state means no sheet, and returning before the remembers keeps the sheet state out of the
    // composition.
    state ?: return

    // Sheet state and coroutine scope are handed to the editor callbacks so they can work on this
    // sheet from within its content.
    val bottomSheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val snackbarCallbacks = LocalSnackbarCallbacks.current

    // Dismissing the sheet calls onDismiss, and the sheet goes away once the state no longer
    // carries it.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = bottomSheetState,
    ) {
        // Bottom padding from the navigation bar insets keeps the editor above the system
        // navigation.
        Column(
            modifier = Modifier
                .sentryTag("EditNewRowBottomSheet")
                .then(
                    Modifier
                        .fillMaxWidth()
                        .padding(WindowInsets.navigationBars.asPaddingValues()),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The primary column's editor draws the sheet's content with the new row's cell value
            // and column configuration.
            with(state.primaryColumnEditor) {
                BottomSheetEditorView(
                    modifier = Modifier.sentryTag("EditNewRowBottomSheet").then(Modifier.fillMaxWidth()),
                    recordDetailBottomSheetCallbacks = EditNewRowBottomSheetCallbacks(scope, bottomSheetState, snackbarCallbacks, navigationCallbacks),
                    columnConfiguration = state.columnConfiguration,
                    cellValueWithUpdateSource = state.cellValueWithUpdateSource,
                    arguments = CellEditorBottomSheetArguments.None,
                )
            }
        }
    }
}

/**
 * Items of the stack without the dragged item and the dropped-item ghost. With [showPreview], a placeholder
 * for the dragged item (or the ghost) is inserted at its drop position in this stack.
 */
@Composable
private fun rememberDisplayItems(
    stackState: KanbanStackState,
    dragAndDropState: DragAndDropState<KanbanItemState, KanbanDropTarget>,
    ghost: DroppedItemGhost?,
    showPreview: Boolean,
): List<KanbanItemState> = remember(dragAndDropState.draggedItem, dragAndDropState.dropTarget, stackState, ghost, showPreview) {
    // Recomputed whenever the dragged item, the hovered target, the stack, the ghost or the
    // preview flag changes.
    val dropTarget = dragAndDropState.dropTarget
    val draggedItem = dragAndDropState.draggedItem
    // Removes the dragged card and the ghost's card by row id first, so a card is never listed
    // twice and row id keys stay unique.
    val itemsInStackReflectingDragState = stackState
        .items
        .filter { item -> draggedItem?.rowId != item.rowId && ghost?.item?.rowId != item.rowId }

    // Without a preview the list only drops those cards, so a card being dragged leaves a gap-free
    // source stack.
    if (!showPreview) {
        itemsInStackReflectingDragState
    } else {
        itemsInStackReflectingDragState
            .toMutableList()
            .apply {
                // An active drag over this stack wins over a ghost; for example with items A, B,
                // C, dragging B to a position that resolves to index 0 gives [B placeholder, A,
                // C].
                if ((draggedItem != null) && (dropTarget != null) && (stackState.groupingValue.isSameGroupAs(dropTarget.stackGroupingValue))) {
                    // The index comes from getIndexOrNull on the filtered list; a null index means
                    // no placeholder is inserted.
                    getIndexOrNull(dropTarget.relativePosition)
                        ?.let { indexInTargetCell -> add(index = indexInTargetCell, element = draggedItem.copy(isDragPlaceholder = true)) }
                } else if (ghost != null && stackState.groupingValue.isSameGroupAs(ghost.stackGroupingValue)) {
                    // The ghost goes in as an ordinary visible card, so the dropped card stays
                    // where it was let go until the ghost is cleared after its delay.
                    getIndexOrNull(ghost.relativePosition)
                        ?.let { idx ->
                            add(
                                index = idx,
                                element = ghost.item.copy(isDragPlaceholder = false),
                            )
                        }
                }
            }.toList()
    }
}

/**
 * Holds the most recently dropped item; it is cleared again after [droppedItemGhostTtl].
 */
@Composable
private fun rememberDroppedItemGhost(): MutableState<DroppedItemGhost?> {
    // Same holder across recompositions, returned so callers can both read and set the ghost.
    return remember { mutableStateOf<DroppedItemGhost?>(null) }
        .also {
            // Keyed on the value, so each new drop restarts the timer and a newer ghost is not
            // cleared by an older drop's delay.
            LaunchedEffect(it.value) {
                // Clearing to null relaunches the effect, and this check makes that run do
                // nothing.
                if (it.value != null) {
                    delay(droppedItemGhostTtl)
                    it.value = null
                }
            }
        }
}
