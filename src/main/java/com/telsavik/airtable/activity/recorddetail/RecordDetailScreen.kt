/*
 * Renders the record detail screen in Compose, either as a swipeable pager of records or pinned to
 * one record, inside a scaffold with an app bar and a bottom bar. The view model's state is
 * collected with lifecycle awareness and passed down as one snapshot together with a stable
 * callbacks object. A single hoisted sheet state serves both the cell editor sheet and the
 * overflow menu sheet. Local booleans record which sheet is requested, and launched effects keyed
 * on the sheet's current and target values show it, hide it, clear focus and report dismissal. Row
 * duplication results and table errors arrive through the state's ui event fields and are acted on
 * here.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)

package com.telsavik.airtable.activity.recorddetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailNavigationInfo
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailRowDuplicationAction
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailTableStateDelegate
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailViewModelState
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.feat.homescreen.shared.composables.ProgressDialog
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailCellDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailActivityCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailNavHostCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailScreenCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.repositories.rows.RowWithLastEvent
import com.telsavik.airtable.rowunits.RowUnit
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import provider.base.BottomSheetDisplayInfo

internal val BottomSheetMinHeight = 30.dp

/**
 * Applied only to the loaded pager or single-page screen, never to the loading screen, so UI tests
 * can tell the two states apart.
 */
val LoadedRecordDetailScreenTestTag = "com.telsavik.airtable.activity.recorddetail.loadedRecordDetailScreen"

/**
 * If [singlePageRowId] is provided, we will get the single page screen.
 * If it is null, we will get the pager.
 */
@Composable
internal fun RecordDetailScreen(
  viewModel: RecordDetailViewModel,
  singlePageRowId: RowId?,
  recordDetailActivityCallbacks: RecordDetailActivityCallbacks,
  recordDetailNavHostCallbacks: RecordDetailNavHostCallbacks,
) {
  // Lifecycle-aware collection stops reading the view model's flow while the host is below the
  // started state, and each new emission recomposes everything below.
  val state by viewModel.uiState.collectAsStateWithLifecycle()

  // Keyed on all three inputs, so the wrapper is rebuilt only when one of them changes; a stable
  // instance lets the remember(callbacks) blocks further down keep their lambdas across
  // recompositions.
  val callbacks = remember(viewModel, recordDetailActivityCallbacks, recordDetailNavHostCallbacks) {
    RecordDetailScreenCallbacks(
      viewModel,
      recordDetailActivityCallbacks,
      recordDetailNavHostCallbacks,
    )
  }

  // The private overload depends only on the state snapshot and callbacks, not on the view model
  // itself.
  RecordDetailScreen(state, singlePageRowId, callbacks)
}

@Composable
private fun RecordDetailScreen(
  state: RecordDetailViewModelState,
  singlePageRowId: RowId?,
  callbacks: RecordDetailScreenCallbacks,
) {
  // Tracks only the overflow menu request; whether the cell editor sheet is composed is held
  // separately in BottomSheetContent.
  var showBottomSheet by remember {
    mutableStateOf(value = false)
  }

  // This hoisted state is what the show and hide helpers and the launched effects in
  // BottomSheetContent act on and observe.
  val sheetState = rememberModalBottomSheetState()

  // Resets the overflow flag before notifying the callbacks, so a dismissal of either sheet always
  // leaves the overflow request cleared.
  val onBottomSheetDismissed = remember(callbacks) {
    {
      showBottomSheet = false
      callbacks.onBottomSheetDismissed()
    }
  }

  // Composed before the scaffold, but it emits no sheet until its own open flag becomes true.
  BottomSheetContent(
    state = state,
    sheetState = sheetState,
    onCurrentSheetDismissed = onBottomSheetDismissed,
    overflowBottomSheetOpen = showBottomSheet,
    callbacks = callbacks,
  )

  // No keys are needed because the lambda only writes the remembered showBottomSheet state, which
  // lives as long as this composable.
  val onOpenBottomSheet = remember {
    { showBottomSheet = true }
  }

  RecordDetailScreenWithScaffold(
    state, singlePageRowId, callbacks, onOverflowClick = onOpenBottomSheet
  )
}

@Composable
private fun BottomSheetContent(
  state: RecordDetailViewModelState,
  sheetState: SheetState,
  onCurrentSheetDismissed: () -> Unit,
  overflowBottomSheetOpen: Boolean,
  callbacks: RecordDetailScreenCallbacks,
) {
  // A delegated read, so a change in the configuration recomposes this function; null means no
  // cell editor is requested.
  val bottomSheetCellConfig by state.bottomSheetConfiguration
  // Recreated whenever the cell configuration changes; it yields the renderer's bottom sheet
  // editor, or null when the configuration or its renderer is null.
  val bottomSheetEditorState = remember(bottomSheetCellConfig) {
    derivedStateOf { bottomSheetCellConfig?.renderer?.bottomSheetEditor }
  }

  // Remembering the function reference gives it one identity per callbacks instance, which keeps
  // it usable as a remember key in getBottomSheetCellValueState.
  val getRowChanges = remember(callbacks) {
    callbacks::getRowChanges
  }
  // Follows the row named by the display info, giving null while no sheet is requested or before
  // the first emission.
  val bottomSheetCellDataFlow by getBottomSheetCellValueState(
    getRowChanges,
    state.bottomSheetDisplayInfo,
  )

  val coroutineScope = rememberCoroutineScope()

  // Whether the cell editor sheet is shown.
  val cellSheetOpen = remember {
    mutableStateOf(false)
  }
  // Clears the open flag, which removes the ModalBottomSheet from composition, then launches the
  // suspending hide on the sheet state; the trailing Unit keeps the lambda typed () -> Unit
  // instead of returning the Job.
  val hideCellSheet = remember(coroutineScope, sheetState) {
    {
      cellSheetOpen.value = false
      coroutineScope.launch { sheetState.hide() }
      Unit
    }
  }
  // Mirror of hideCellSheet: the flag is set first so BottomSheetContentImpl composes the sheet,
  // then the suspending show is launched.
  val showCellSheet = remember(coroutineScope, sheetState) {
    {
      cellSheetOpen.value = true
      coroutineScope.launch { sheetState.show() }
      Unit
    }
  }
  // Runs once on first composition, forcing both the open flag and the sheet state into the hidden
  // position before any effect shows it.
  LaunchedEffect(Unit) {
    hideCellSheet()
  }

  val bottomSheetEditor = bottomSheetEditorState.value
  // These effects react to changes in configuration, editor and sheet values, and call the show,
  // hide and dismissal lambdas above.
  BottomSheetLaunchedEffects(
    bottomSheetCellConfig = bottomSheetCellConfig,
    overflowBottomSheetOpen = overflowBottomSheetOpen,
    editor = bottomSheetEditor,
    sheetState = sheetState,
    onShowBottomSheet = showCellSheet,
    onHideBottomSheet = hideCellSheet,
    onCurrentSheetDismissed = onCurrentSheetDismissed,
  )

  // Keeps the sheet content above the keyboard.
  val imePadding = Modifier.imePadding()
  // The sheet composes only while cellSheetOpen is true, which showCellSheet sets for both the
  // cell editor and the overflow request; editor, configuration and source may each be null, and
  // isOverflowOpen is passed alongside them.
  BottomSheetContentImpl(
    isOpen = cellSheetOpen.value,
    editor = bottomSheetEditorState.value,
    configuration = bottomSheetCellConfig?.columnConfiguration,
    source = bottomSheetCellDataFlow,
    state = state,
    isOverflowOpen = overflowBottomSheetOpen,
    callbacks = RecordDetailBottomSheetCallbacks(
      callbacks,
      hideCellSheet,
    ),
    modifier = Modifier
      .sentryTag("BottomSheetContent")
      .then(other = imePadding),
    screenCallbacks = callbacks,
  )
}

/**
 * True only when all four inputs are non-null and the column is editable or the display args allow
 * opening read-only. Example: all four present, fieldEditLevel not editable and
 * canOpenWhenNonEditable false gives false; setting canOpenWhenNonEditable to true gives true. The
 * null checks come first so the later property reads rely on smart casts.
 */
internal fun canShowBottomSheet(
  bottomSheetEditor: ComposableDetailViewRenderer.BottomSheetEditor?,
  columnDisplayConfiguration: DetailColumnDisplayConfiguration?,
  cellValueWithUpdateSource: CellValueWithUpdateSource?,
  bottomSheetDisplayInfo: BottomSheetDisplayInfo?,
): Boolean =
  bottomSheetEditor != null &&
    columnDisplayConfiguration != null &&
    bottomSheetDisplayInfo != null &&
    cellValueWithUpdateSource != null &&
    (columnDisplayConfiguration.fieldEditLevel.isEditable ||
      bottomSheetDisplayInfo.args.canOpenWhenNonEditable)

/**
 * Gets the cell data needed to display this bottom sheet state, so that the bottom sheet
 * can update whenever the underlying row changes
 */
@Composable
private fun getBottomSheetCellValueState(
  getRowChanges: (RowId) -> Flow<RowWithLastEvent?>,
  bottomSheetDisplayInfo: BottomSheetDisplayInfo?,
): State<CellValueWithUpdateSource?> {
  // Remembered per display info and row-changes function, so a new flow is created only when the
  // requested cell or the callbacks change; keeping the same flow object stops the collector below
  // from restarting on every recomposition.
  val bottomSheetCellValueFlow by remember(bottomSheetDisplayInfo, getRowChanges) {
    derivedStateOf {
      if (bottomSheetDisplayInfo == null) {
        // Basically "null" flow, so we can collect as empty state and null value.
        flowOf(null)
      } else {
        // Pairs the change stream of the sheet's row with the display info that selects the cell.
        BottomSheetCellValueStateFlow(getRowChanges(bottomSheetDisplayInfo.rowId), bottomSheetDisplayInfo)
      }
    }
  }
  // Starts at null; when the flow object changes, the previous collection is cancelled and a new
  // one begins.
  return bottomSheetCellValueFlow.collectAsStateWithLifecycle(
    initialValue = null,
  )
}

@Composable
@Suppress("CyclomaticComplexMethod")
private fun BottomSheetLaunchedEffects(
  bottomSheetCellConfig: DetailCellDisplayConfiguration?,
  overflowBottomSheetOpen: Boolean,
  editor: ComposableDetailViewRenderer.BottomSheetEditor?,
  sheetState: SheetState,
  onShowBottomSheet: () -> Unit,
  onHideBottomSheet: () -> Unit,
  onCurrentSheetDismissed: () -> Unit,
) {
  // Entered when a cell configuration exists or the overflow sheet is requested. The effect is
  // keyed only on the overflow flag, so it runs on entering this branch and again whenever that
  // flag flips while the branch stays active; a new cell configuration alone, with the branch
  // already active, does not relaunch it.
  if (bottomSheetCellConfig != null || overflowBottomSheetOpen) {
    // If bottomSheetCellConfig (cell) or [overflowBottomSheetOpen] (overflow) is set, we are ready to show.
    LaunchedEffect(overflowBottomSheetOpen) {
      onShowBottomSheet()
    }
  }

  // Keyed on the editor instance: when it turns null while the sheet is still visible, the sheet
  // is hidden and cellSheetOpen is cleared. A null editor with the sheet already hidden does
  // nothing.
  LaunchedEffect(editor) {
    // If the editor is null, it means we were in the middle of a bottomsheet and something happened
    // to close the editor.
    if (editor == null && sheetState.isVisible) {
      onHideBottomSheet()
    }
  }

  // Relaunches on every change of either value, so the check sees each step of the animation.
  // Example: current Expanded with target Hidden does nothing, and only the later Hidden/Hidden
  // pair triggers the dismissal, provided an editor or the overflow sheet was in use.
  LaunchedEffect(sheetState.currentValue, sheetState.targetValue) {
    // The last step of the ModalBottomSheet hide flow is to be both Hidden as current and target.
    // We only run this when we were also in the middle of showing a cell sheet or overflow sheet,
    // otherwise for regular hiding of the bottom sheet we dont want to run this path.
    if (
      sheetState.currentAndTargetValueEquals(SheetValue.Hidden) &&
      (editor != null || overflowBottomSheetOpen)
    ) {
      onCurrentSheetDismissed()
    }
  }

  // This is to remove focus from the bottom sheet text field when the sheet is dismissed.
  val focusManager = LocalFocusManager.current
  // Keyed on the target rather than the current value, so focus is cleared as soon as hiding
  // begins instead of after the animation ends.
  LaunchedEffect(sheetState.targetValue) {
    if (sheetState.targetValue == SheetValue.Hidden) {
      focusManager.clearFocus()
    }
  }
}

@Composable
@Suppress("CyclomaticComplexMethod")
private fun RecordDetailScreenWithScaffold(
  state: RecordDetailViewModelState,
  singlePageRowId: RowId?,
  callbacks: RecordDetailScreenCallbacks,
  onOverflowClick: () -> Unit,
) {
  // Called during composition rather than in an effect, so the handler runs again on each
  // recomposition for as long as the state carries the error.
  state.uiEventState.getTableError?.let { getTableError ->
    callbacks.handleGetTableError(getTableError, state.tableState.rowUnit)
  }
  // Both loaded screens below throw if navigationInfo is null, so they are reached only after
  // loading finishes.
  if (state.isLoadingData) {
    DefaultLoadingScreen(
      modifier = Modifier
        .sentryTag("RecordDetailScreenWithScaffold")
    )
  } else {
    val modifier = Modifier
      .testTag(LoadedRecordDetailScreenTestTag)
    // A null singlePageRowId selects the pager across the view's records; a row id pins the screen
    // to that one record. Both branches carry the test tag.
    if (singlePageRowId == null) {
      LoadedPagerScreen(
        state = state,
        callbacks = callbacks,
        onOverflowClick = onOverflowClick,
        modifier = Modifier
          .sentryTag("RecordDetailScreenWithScaffold")
          .then(
            other = modifier,
          ),
      )
    } else {
      LoadedSinglePageScreen(
        rowId = singlePageRowId,
        state = state,
        onOverflowClick = onOverflowClick,
        callbacks = callbacks,
        modifier = Modifier
          .sentryTag("RecordDetailScreenWithScaffold")
          .then(
            other = modifier,
          ),
      )
    }
  }

  // Independent of the branch above, so the progress dialog can overlay either the loading screen
  // or a loaded screen.
  if (state.showLoadingDialog) {
    ProgressDialog(
      stringResource(com.telsavik.airtable.R.string.generic_message_loading),
    )
  }
}

@Composable
private fun LoadedSinglePageScreen(
  rowId: RowId,
  state: RecordDetailViewModelState,
  onOverflowClick: () -> Unit,
  callbacks: RecordDetailScreenCallbacks,
  modifier: Modifier = Modifier,
) {
  // Reports the displayed row whenever the row id or callbacks change; the dispose block is empty,
  // so nothing is reset when the screen leaves composition.
  DisposableEffect(rowId, callbacks) {
    callbacks.setCurrentViewingRow(rowId)
    onDispose { }
  }
  // The scaffold passes the space taken by its bars as paddingValues, which the main content
  // applies so neither bar covers the record.
  Scaffold(
    modifier = Modifier
      .sentryTag("LoadedSinglePageScreen")
      .then(
        other = modifier,
      ),
    topBar = {
      val onClose = remember(callbacks) {
        onCloseClickRef(callbacks)
      }
      val onTitleClick = remember(callbacks) {
        onActionBarTitleClickRef(callbacks)
      }
      RecordDetailAppBar(
        titleText = state.currentViewingTitleText,
        rowColor = null,
        titleClickLabel = stringResource(
          com.telsavik.airtable.R.string.content_description_scroll_to_top,
        ),
        onCloseClick = onClose,
        onTitleClick = onTitleClick,
        onOverflowClick = onOverflowClick,
        modifier = Modifier
          .sentryTag("LoadedSinglePageScreen")
          .then(
            other = Modifier.statusBarsPadding(),
          ),
        hasElevation = state.showToolbarElevation,
        titleTextAlpha = state.firstColumnPercentage,
      )
    },
    bottomBar = {
      NoNavigationRecordDetailBottomBar(
        onCommentClick = remember(callbacks) { onCommentClickRef(callbacks) },
        onShareClick = remember(callbacks) { LoadedSinglePageShareClick(callbacks) },
        commentCountText = state.currentVisibleRowInfo.commentCount.toString(),
        modifier = Modifier
          .sentryTag("LoadedSinglePageScreen")
          .then(
            other = Modifier.navigationBarsPadding(),
          ),
      )
    },
  ) { paddingValues ->
    RecordDetailViewSinglePageMainContent(
      rowId,
      paddingValues,
      state,
      callbacks,
      Modifier.sentryTag("LoadedSinglePageScreen"),
    )
  }
}

@Composable
private fun RecordDetailViewSinglePageMainContent(
  rowId: RowId,
  values: PaddingValues,
  viewModelState: RecordDetailViewModelState,
  callbacks: RecordDetailScreenCallbacks,
  modifier: Modifier = Modifier,
) {
  // Throws IllegalStateException with this message if navigation info is missing; only the
  // filtered-out warning flag is read from it here.
  val navigationInfo = checkNotNull(viewModelState.navigationInfo) {
    "When this function is called navigation info must exist"
  }
  // The caller's modifier gets the scaffold padding, minus the bottom part while the keyboard is
  // showing, and then fills the available space.
  val contentModifier = Modifier
    .sentryTag("RecordDetailViewSinglePageMainContent")
    .then(
      paddingValuesWithoutBottomPaddingWhenImeIsVisible(
        modifier, values
      ).fillMaxSize(),
    )
  RecordDetailViewMainContentContainer(
    modifier = contentModifier,
    isFilteredOut = navigationInfo.displayCurrentRecordIsFilteredOutInViewWarning,
    unit = viewModelState.tableState.rowUnit,
    rowDuplicationAction = viewModelState.uiEventState.rowDuplicationAction,
    onAfterDuplicateRecordActionPerformed = remember(callbacks) {
      callbacks::onPostRecordDuplicationActionPerformed
    },
    replaceWithSinglePage = remember(callbacks) {
      callbacks::replaceWithSinglePage
    }
  ) {
    // A single page is always treated as visible; the cast throws ClassCastException if the table
    // state is another implementation, and the scroll event is passed on only when its rowId
    // matches this row, otherwise as null.
    RecordDetailViewPage(
      tableState = viewModelState.tableState as RecordDetailTableStateDelegate,
      initialRowScrollEvent = viewModelState.uiEventState.scrollEvent.takeIf {
        it?.rowId == rowId
      },
      rowId = rowId,
      pageIsVisible = true,
      showHiddenFields = viewModelState.showHiddenFieldsPref,
      callbacks = callbacks,
    )
  }
}

@Composable
private fun LoadedPagerScreen(
  state: RecordDetailViewModelState,
  callbacks: RecordDetailScreenCallbacks,
  onOverflowClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Throws IllegalStateException if missing; the page count and index label below come from it.
  val navigationInfo = checkNotNull(state.navigationInfo) {
    "This info must exist when this screen is rendered"
  }
  // initialPage is used only when the state is first created; the count lambda is refreshed on
  // recomposition, so a new displayNumberOfPages reaches the pager without recreating its state.
  val pagerState =
    rememberPagerState(
      initialPage = state.initialPageIndex,
    ) {
      navigationInfo.displayNumberOfPages
    }
  // The same pagerState drives both the bottom bar buttons and the pager content, so a button tap
  // and a swipe move one shared page index.
  Scaffold(
    modifier = Modifier
      .sentryTag("LoadedPagerScreen")
      .then(
        other = modifier,
      ),
    topBar = {
      val onClose = remember(callbacks) {
        onCloseClickRef(callbacks)
      }
      val onTitleClick = remember(callbacks) {
        onActionBarTitleClickRef(callbacks)
      }
      RecordDetailAppBar(
        titleText = state.currentViewingTitleText,
        rowColor = null,
        titleClickLabel = stringResource(
          com.telsavik.airtable.R.string.content_description_scroll_to_top,
        ),
        onCloseClick = onClose,
        onTitleClick = onTitleClick,
        onOverflowClick = onOverflowClick,
        modifier = Modifier
          .sentryTag("LoadedPagerScreen")
          .then(
            other = Modifier.statusBarsPadding(),
          ),
        hasElevation = state.showToolbarElevation,
        titleTextAlpha = state.firstColumnPercentage,
      )
    },
    bottomBar = {
      RecordDetailBottomBarWithinPager(
        state = pagerState,
        onCommentClick = remember(callbacks) { onCommentClickRef(callbacks) },
        onShareClick = remember(callbacks) { LoadedPagerShareClick(callbacks) },
        pageIndexText = navigationInfo.pageIndexString,
        commentCount = state.currentVisibleRowInfo.commentCount,
        modifier = Modifier
          .sentryTag("LoadedPagerScreen")
          .then(
            other = Modifier.navigationBarsPadding(),
          ),
      )
    },
  ) { paddingValues ->
    RecordDetailViewPagerMainContent(paddingValues, navigationInfo, state, pagerState, callbacks)
  }
}

@Composable
private fun RecordDetailViewPagerMainContent(
  values: PaddingValues,
  navigationInfo: RecordDetailNavigationInfo,
  state: RecordDetailViewModelState,
  pagerState: PagerState,
  callbacks: RecordDetailScreenCallbacks,
) {
  // Unlike the single-page path, no caller modifier is passed in, so the scaffold padding is
  // applied to a fresh Modifier.
  val modifier = Modifier
    .sentryTag("RecordDetailViewPagerMainContent")
    .then(
      paddingValuesWithoutBottomPaddingWhenImeIsVisible(
        Modifier, values
      ).fillMaxSize(),
    )
  RecordDetailViewMainContentContainer(
    modifier = modifier,
    isFilteredOut = navigationInfo.displayCurrentRecordIsFilteredOutInViewWarning,
    unit = state.tableState.rowUnit,
    rowDuplicationAction = state.uiEventState.rowDuplicationAction,
    onAfterDuplicateRecordActionPerformed = remember(callbacks) {
      callbacks::onPostRecordDuplicationActionPerformed
    },
    replaceWithSinglePage = remember(callbacks) {
      callbacks::replaceWithSinglePage
    },
  ) {
    // Receives the scroll event unfiltered, unlike the single page, which keeps it only for its
    // own row.
    RecordDetailViewPager(
      tableState = state.tableState as RecordDetailTableStateDelegate,
      navigationInfo = navigationInfo,
      initialRowScrollEvent = state.uiEventState.scrollEvent,
      pagerState = pagerState,
      showHiddenFields = state.showHiddenFieldsPref,
      callbacks = callbacks,
      modifier = Modifier
        .sentryTag("RecordDetailViewPagerMainContent")
        .then(
          other = Modifier
            .fillMaxSize(),
        ),
    )
  }
}

@Composable
private fun RecordDetailViewMainContentContainer(
  modifier: Modifier,
  isFilteredOut: Boolean,
  unit: RowUnit,
  rowDuplicationAction: RecordDetailRowDuplicationAction?,
  onAfterDuplicateRecordActionPerformed: () -> Unit,
  replaceWithSinglePage: (RowId) -> Unit,
  content: @Composable () -> Unit,
) {
  val contentModifier = Modifier
    .sentryTag("RecordDetailViewMainContentContainer")
    .then(
      other = modifier,
    )
  Box(
    modifier = contentModifier,
  ) {
    // The banner is drawn after the content in the same Box, so it sits over the top centre of the
    // record and shows only when the record is filtered out of the view.
    content()
    RecordDetailRecordFilteredOutWarningBanner(
      modifier = Modifier
        .sentryTag("RecordDetailViewMainContentContainer")
        .then(
          other = Modifier.align(Alignment.TopCenter),
        ),
      visible = isFilteredOut,
      rowUnit = unit,
    )
  }

  // Read during composition because the effect's coroutine cannot read composition locals, and the
  // error dialog needs this context.
  val context = LocalContext.current

  // Relaunches each time the action changes; null and IsDuplicatingRow do nothing, while each
  // result action is acted on and then reported through onAfterDuplicateRecordActionPerformed.
  LaunchedEffect(key1 = rowDuplicationAction) {
    rowDuplicationAction?.let {
      when(it) {
        RecordDetailRowDuplicationAction.IsDuplicatingRow -> Unit
        is RecordDetailRowDuplicationAction.ReplaceWithSinglePage -> {
          replaceWithSinglePage(it.rowId)
          onAfterDuplicateRecordActionPerformed()
        }
        is RecordDetailRowDuplicationAction.ShowRowErrorDuplication -> {
          ErrorDialogUtils.showErrorDialog(context, it.message ?: "")
          onAfterDuplicateRecordActionPerformed()
        }
      }
    }
  }
}

@Composable
private fun RecordDetailBottomBarWithinPager(
  state: PagerState,
  onCommentClick: () -> Unit,
  onShareClick: () -> Unit,
  pageIndexText: AndroidStringResource,
  commentCount: Int,
  modifier: Modifier = Modifier,
) {
  // Tied to this composable's lifetime, so a page animation still running is cancelled when the
  // bottom bar leaves composition.
  val coroutineScope = rememberCoroutineScope()
  val scrollPrev = remember(state) {
    {
      scrollToPrevPage(state, coroutineScope)
    }
  }
  val scrollNext = remember(state) {
    {
      scrollToNextPage(state, coroutineScope)
    }
  }
  // Both enabled flags are read from the pager on each recomposition, so back is disabled on the
  // first page and next on the last.
  RecordDetailBottomBar(
    onPrevClick = scrollPrev,
    onNextClick = scrollNext,
    onCommentClick = onCommentClick,
    onShareClick = onShareClick,
    isBackEnabled = state.canScrollBackward,
    isNextEnabled = state.canScrollForward,
    pageIndexText = pageIndexText.toStringValue(),
    commentCountText = commentCount.toString(),
    modifier = Modifier
      .sentryTag("RecordDetailBottomBarWithinPager")
      .then(
        other = modifier,
      ),
  )
}

/**
 * Guards against moving before the first page and against starting a new animation over a running
 * scroll. Example: on page index 3 with nothing scrolling it animates to index 2; while a swipe is
 * still settling, the tap is ignored.
 */
private fun scrollToPrevPage(
  state: PagerState,
  coroutineScope: CoroutineScope,
) {
  if (state.canScrollBackward && !state.isScrollInProgress) {
    coroutineScope.launch {
      state.animateScrollToPage(page = state.currentPage - 1)
    }
  }
}

/**
 * Same guards toward the end: from page index 3 it animates to index 4, and on the last page
 * canScrollForward is false, so nothing happens.
 */
private fun scrollToNextPage(
  state: PagerState,
  coroutineScope: CoroutineScope,
) {
  if (state.canScrollForward && !state.isScrollInProgress) {
    coroutineScope.launch {
      state.animateScrollToPage(page = state.currentPage + 1)
    }
  }
}

/**
 * Returns the given modifier extended with the scaffold padding. Example: padding of 16 top and 56
 * bottom stays as is with the keyboard hidden, and becomes 16 top and 0 bottom while it is
 * showing.
 */
private fun paddingValuesWithoutBottomPaddingWhenImeIsVisible(
  modifier: Modifier,
  paddingValues: PaddingValues,
): Modifier {
  // composed is needed because isImeVisible and LocalLayoutDirection are composition reads, while
  // this function is not composable; they are resolved wherever the modifier is applied.
  return modifier.composed {
    if (WindowInsets.isImeVisible) {
      // Start and end are resolved against the layout direction, so right-to-left layouts keep
      // each inset on its own side.
      val startInnerPadding = paddingValues.calculateStartPadding(LocalLayoutDirection.current)
      val endInnerPadding = paddingValues.calculateEndPadding(LocalLayoutDirection.current)

      Modifier.padding(
        start = startInnerPadding,
        top = paddingValues.calculateTopPadding(),
        end = endInnerPadding,
        bottom = 0.dp,
      )
    } else {
      Modifier.padding(paddingValues = paddingValues)
    }
  }
}

@Composable
private fun BottomSheetContentImpl(
  isOpen: Boolean,
  editor: ComposableDetailViewRenderer.BottomSheetEditor?,
  configuration: DetailColumnDisplayConfiguration?,
  source: CellValueWithUpdateSource?,
  state: RecordDetailViewModelState,
  isOverflowOpen: Boolean,
  callbacks: RecordDetailBottomSheetCallbacks,
  screenCallbacks: RecordDetailScreenCallbacks,
  modifier: Modifier = Modifier,
) {
  // The ModalBottomSheet exists only while open, so clearing the flag in hideCellSheet is what
  // takes it off screen.
  if (isOpen) {
    // Swipe and scrim dismiss requests go to the wrapper callbacks, which were built with
    // hideCellSheet.
    val dismiss = remember(callbacks) {
      callbacks::dismissBottomSheet
    }
    ModalBottomSheet(
      onDismissRequest = dismiss,
      modifier = Modifier
        .sentryTag("BottomSheetContentImpl"),
    ) {
      // The caller's modifier, including the keyboard padding, is applied to the column content,
      // not to the sheet itself.
      BottomSheetContentImplColumnContent(
        modifier,
        isOverflowOpen,
        state,
        screenCallbacks,
        callbacks,
        editor,
        configuration,
        source,
      )
    }
  }
}

/**
 * True only once the sheet has settled on the given value; for example, current Expanded with
 * target Hidden returns false.
 */
private fun SheetState.currentAndTargetValueEquals(targetValue: SheetValue): Boolean =
  currentValue == targetValue && this.targetValue == targetValue
