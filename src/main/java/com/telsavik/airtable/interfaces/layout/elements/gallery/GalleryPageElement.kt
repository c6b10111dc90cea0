/*
 * Renders a gallery page element as a vertically scrolling list of record cards, driven by a view
 * model's state flow. GalleryPageElement gets the view model and passes it the page context and
 * query container sources through ConfigurationListener. It then collects the state and
 * cross-fades between four views: loading skeletons, the loaded card list, an error dialog that
 * navigates back, and an empty view. Each card shows an optional cover image, a color stripe, a
 * title that falls back to an unnamed-record string, and its non-title columns, each drawn by the
 * renderer carried in its state. When the element sits inside a scrollable container, a
 * not-supported placeholder is shown in place of all of this.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.component.column.RepeatingColumn
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog
import com.telsavik.airtable.common.ui.compose.component.recordcolor.RecordColorStripe
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable
import com.telsavik.airtable.composescope.KeyedViewModelStoreScope
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.LocalLayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.isEmbeddedInScrollableContainer
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerByLevel
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.interfaces.layout.elements.shared.EmptyViewWithRowUnits
import com.telsavik.airtable.interfaces.layout.elements.shared.RowImageViewState
import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedLayoutNode
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Set on the LazyColumn of the loaded content, so UI tests can find the list root by this tag.
 */
const val GalleryRootTestTag = "GalleryPageElementRootTestTag"
/**
 * Shared by the card border, the card clipping and the skeleton background, so loading
 * placeholders have the same corners as the cards that replace them.
 */
private val cardShape = RoundedCornerShape(CornerRadii.large)
/**
 * Serves both as the gap between cards and as the padding around the list, in the loaded and
 * loading views alike.
 */
private val cardPadding = Spacing.large

@Composable
fun GalleryPageElement(
    element: PageElement.Gallery,
    modifier: Modifier = Modifier,
) {
    // A LazyColumn inside a vertically scrolling parent would be measured with unbounded height,
    // which Compose rejects, so the embedded case skips the view model and lazy list entirely.
    if (!LocalLayoutNodeDisplayContext.current.isEmbeddedInScrollableContainer()) {
        // Prefer the scoped default factory when one is provided, otherwise fall back to Hilt.
        val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
        // When the scoped provider is used, HiltViewModelFactory wraps its factory so
        // Hilt-injected constructors still resolve, and its creation extras are passed so the view
        // model is built with that scope's arguments.
        val viewModel: GalleryPageElementViewModel = if (defaultViewModelFactoryProvider != null) {
            viewModel(
                factory = HiltViewModelFactory(
                    LocalContext.current,
                    defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
                ),
                extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            // Without a scoped provider, the view model comes from the nearest ViewModelStoreOwner
            // in the composition.
            hiltViewModel()
        }

        // Hands the page identifiers, the element and the query container sources read from
        // composition locals to the view model; the state collected below is whatever the view
        // model derives from them.
        viewModel.ConfigurationListener(
            applicationId = InterfacePageContext.applicationId,
            pageBundleId = InterfacePageContext.pageBundleId,
            pageId = InterfacePageContext.pageId,
            element = element,
            queryContainerSourcesById = LocalQueryContainerSources.current,
            queryContainerSourcesByLevel = LocalQueryContainerByLevel.current,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
        )

        // Collection pauses while the lifecycle is below STARTED, so a backgrounded page does not
        // recompose on state updates.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val interfaceNavigationCallbacks = LocalInterfaceNavigationCallbacks.current
        // Because contentKey is the state's class, only a change of state type fades. For example,
        // Loading to Loaded animates, but one Loaded replaced by another Loaded with new rows
        // updates in place without a transition.
        AnimatedContent(
            targetState = state,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "GalleryPageAnimatedContent",
            contentKey = { it::class },
            modifier = Modifier
                .sentryTag("GalleryPageElement")
                .then(modifier)
        ) { state ->
            when (state) {
                is GalleryPageElementState.Loading ->
                    LoadingView(modifier = Modifier.sentryTag("GalleryPageElement"))
                is GalleryPageElementState.Loaded ->
                    GalleryPageContent(
                        state,
                        interfaceNavigationCallbacks,
                        viewModel.createLazyListState(),
                        modifier = Modifier.sentryTag("GalleryPageElement").then(modifier)
                    )
                is GalleryPageElementState.Error -> AirtableAlertDialog(
                    stringResource(state.messageRes),
                    interfaceNavigationCallbacks::navigateBack,
                    {
                        // Dismissing the dialog and pressing OK both call navigateBack, so leaving
                        // the error state means leaving the page.
                        TextButton(onClick = interfaceNavigationCallbacks::navigateBack) {
                            // Uses the platform's own OK string rather than an app resource.
                            Text(stringResource(android.R.string.ok))
                        }
                    },
                )
                is GalleryPageElementState.Empty -> EmptyViewWithRowUnits(
                    message = state.message,
                    rowUnit = state.rowUnit,
                    modifier = Modifier.sentryTag("GalleryPageElement").then(modifier),
                    args = state.messageArgs,
                )
            }
        }
    } else {
        // Receives the same element and caller modifier, so the placeholder occupies the slot the
        // gallery would have used.
        NotSupportedLayoutNode(
            node = element,
            modifier = Modifier.sentryTag("GalleryPageElement").then(modifier)
        )
    }
}

/**
 * The list state comes from the caller rather than being remembered here, so the scroll position
 * belongs to whoever creates it and not to this composable's lifetime.
 */
@Composable
internal fun GalleryPageContent(
    state: GalleryPageElementState.Loaded,
    navigationCallbacks: InterfaceNavigationCallbacks,
    lazyColumnState: LazyListState,
    modifier: Modifier = Modifier,
) {
    // Scroll back to the top whenever the scroll state key changes.
    LaunchedEffect(state.scrollStateKey) {
        // The effect runs on first composition and again each time scrollStateKey changes. A new
        // Loaded state with the same key keeps the current scroll position, while a different key
        // jumps back to the first card.
        lazyColumnState.scrollToItem(0)
    }

    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(cardPadding),
        contentPadding = PaddingValues(cardPadding),
        state = lazyColumnState,
        modifier = Modifier
            .sentryTag("GalleryPageContent")
            .then(modifier.testTag(GalleryRootTestTag)),
    ) {
        // Items are added by count with no keys, so each card is identified by its position, and
        // inserting a row shifts the identity of every card after it.
        items(state.rowStates.size) { index ->
            GalleryPageElementRow(
                state = state.rowStates[index],
                interfaceNavigationCallbacks = navigationCallbacks,
            )
        }
    }
}

@Composable
private fun LoadingView(modifier: Modifier = Modifier) {
    // Gets the same content padding and spacing as the loaded LazyColumn, so the skeletons line up
    // with the cards that replace them.
    RepeatingColumn(
        Modifier.sentryTag("LoadingView").then(modifier),
        PaddingValues(cardPadding),
        cardPadding,
    ) {
        item { CardSkeleton() }
    }
}

@Composable
internal fun GalleryPageElementRow(
    state: GalleryPageElementRowState,
    interfaceNavigationCallbacks: InterfaceNavigationCallbacks,
    modifier: Modifier = Modifier,
) {
    // Read during composition and captured by the click lambda below; they identify the page the
    // user navigates from.
    val currentPageId = InterfacePageContext.pageId
    val pageBundleId = InterfacePageContext.pageBundleId

    // The border is drawn before the clip and the click handler is added after it, so the ripple
    // and the cover image stay inside the rounded card shape.
    Column(
        modifier = Modifier
            .sentryTag("GalleryPageElementRow")
            .then(
                modifier
                    .border(1.dp, AirtableTheme.colors.border.default, cardShape)
                    .clip(cardShape)
                    .optionalClickable(
                        state.recordDetailNavArgs?.let { recordDetailNavArgs ->
                            remember(
                                recordDetailNavArgs, interfaceNavigationCallbacks, currentPageId, pageBundleId
                            ) {
                                {
                                    // remember keyed on the nav args, callbacks and both page ids
                                    // returns the same lambda until one of them changes. A row
                                    // with null recordDetailNavArgs passes null to
                                    // optionalClickable.
                                    interfaceNavigationCallbacks.navigateToRecordDetail(
                                        applicationId = recordDetailNavArgs.applicationId.stringValue,
                                        entryPageId = currentPageId.stringValue,
                                        recordPageId = recordDetailNavArgs.pageId.stringValue,
                                        entryPageBundleId = pageBundleId.stringValue,
                                        rowId = recordDetailNavArgs.rowId.stringValue,
                                        rowSequenceKey = recordDetailNavArgs.rowSequenceKey
                                    )
                                }
                            }
                        }
                    )
            )
    ) {
        // The cover image sits above the text row and is left out when the state has none.
        state.coverImage?.let { coverImageState ->
            CoverImage(state = coverImageState, interfaceNavigationCallbacks = interfaceNavigationCallbacks)
        }
        // IntrinsicSize.Min gives the row a definite height equal to its content's minimum
        // intrinsic height, so a child that fills the height matches the text column instead of
        // expanding.
        Row(
            modifier = Modifier
                .sentryTag("GalleryPageElementRow")
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(
                    top = Spacing.normal,
                    end = Spacing.medium,
                    bottom = Spacing.normal
                )
        ) {
            RecordColorStripe(
                state.recordColorResId,
                modifier = Modifier
                    .sentryTag("GalleryPageElementRow")
                    .then(Modifier
                        .padding(horizontal = Spacing.normal)),
                Spacing.medium
            )
            Column(
                modifier = Modifier
                    .sentryTag("GalleryPageElementRow")
                    .then(Modifier.padding(vertical = Spacing.xsmall))
            ) {
                // Title first, then the non-title columns stacked beneath it in the same padded
                // column.
                Title(state.title, state.rowUnit)
                NonTitleColumns(state.nonTitleColumns)
            }
        }
    }
}

@Composable
private fun CoverImage(
    state: RowImageViewState,
    interfaceNavigationCallbacks: InterfaceNavigationCallbacks,
    modifier: Modifier = Modifier,
) {
    // The renderer runs inside a scope keyed by state.key, so a different image state gets its own
    // scope rather than sharing one across cards.
    KeyedViewModelStoreScope(state.key) {
        state.renderer.GalleryCoverView(
            options = state.columnTypeOptions,
            cellValueWithUpdateSource = state.cellValueWithUpdateSource,
            fitType = state.fitType,
            navigationCallbacks = interfaceNavigationCallbacks,
            modifier = Modifier
                .sentryTag("CoverImage")
                .then(modifier),
        )
    }
}

@Composable
private fun Title(
    title: String,
    rowUnit: RowUnit,
) {
    // An empty title is replaced by the row unit's unnamed-record string: a title of "" with
    // RowUnit.RECORD shows the record unit's unnamed label. Longer titles are cut at two lines
    // with an ellipsis.
    Text(
        text = title.ifEmpty {
            getRowUnitString(
                stringResource = RowUnitStringsResource.UNNAMED_RECORD,
                rowUnit = rowUnit,
            )
        },
        style = AirtableTheme.typography.label.defaultStrong,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        modifier = Modifier.sentryTag("Title")
    )
}

@Composable
private fun NonTitleColumns(
    nonTitleColumns: List<NonTitleColumnState>,
) {
    Column {
        // Plain forEach inside a Column with no keys, so columns are matched by position across
        // recompositions.
        nonTitleColumns.forEach { nonTitleColumnState ->
            NonTitleColumn(
                state = nonTitleColumnState,
            )
        }
    }
}

@Composable
private fun NonTitleColumn(
    state: NonTitleColumnState,
) {
    KeyedViewModelStoreScope(state.key) {
        // The spacer comes before every column, including the first, which puts Spacing.normal
        // between the title and the first column as well.
        Spacer(modifier = Modifier
            .sentryTag("NonTitleColumn")
            .then(
                Modifier.height(Spacing.normal)
            ))
        // The column name label is drawn only when the state has one; otherwise the value renderer
        // follows the spacer directly.
        state.columnName?.let { columnName ->
            Text(
                columnName,
                modifier = Modifier.padding(top = Spacing.xsmall, bottom = Spacing.small),
                style = AirtableTheme.typography.label.smallStrong
            )
        }
        // The cell value and type options are passed to the column's own renderer, so how the
        // value looks depends on that renderer.
        state.renderer.GalleryNonTitleColumnView(
            cellValueWithUpdateSource = state.cellValueWithUpdateSource,
            options = state.columnTypeOptions,
            modifier = Modifier
                .sentryTag("NonTitleColumn")
                .then(Modifier)
        )
    }
}

@Composable
internal fun CardSkeleton(
    modifier: Modifier = Modifier,
) {
    // Wraps itself in AirtableTheme so the subtle background color below resolves even when the
    // skeleton is composed outside a themed tree.
    AirtableTheme {
        // aspectRatio(2f) makes the height half the width: a 300dp-wide skeleton is 150dp tall.
        Box(
            modifier = Modifier
                .sentryTag("CardSkeleton")
                .then(
                    modifier
                        .background(AirtableTheme.colors.background.subtle, cardShape)
                        .aspectRatio(2f)
                )
        )
    }
}

@Preview
@Composable
private fun GalleryPageElementRowPreview() {
    AirtableTheme {
        GalleryPageElementRowPreviewContent()
    }
}

@Composable
private fun GalleryPageElementRowPreviewContent() {
    // Builds the row state positionally from literal values with dummy callbacks, so the card can
    // be previewed without a view model or page context data.
    GalleryPageElementRow(
        state = GalleryPageElementRowState("Title", RowUnit.RECORD, R.color.orange, emptyList(), null, null),
        interfaceNavigationCallbacks = previewDummy(),
    )
}
