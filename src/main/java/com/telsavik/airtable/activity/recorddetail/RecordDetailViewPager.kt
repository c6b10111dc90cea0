/*
 * Shows one page per record in a horizontal pager and reports the current page's row back through
 * the callbacks. Each page looks up its row id from the navigation info, gets the initial scroll
 * event only when that event targets its row, and is told whether it is the visible page. A
 * coroutine tied to the pager state watches the current page and forwards each change to
 * setCurrentViewingRow.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

import com.telsavik.airtable.activity.recorddetail.state.RecordDetailNavigationInfo
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailTableStateDelegate
import com.telsavik.airtable.activity.recorddetail.state.RowColumnScrollEvent
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailScreenCallbacks

import io.sentry.compose.SentryModifier.sentryTag

/** Handles paging horizontally between the [RecordDetailViewPage]s of each record. */
@Composable
internal fun RecordDetailViewPager(
  tableState: RecordDetailTableStateDelegate,
  navigationInfo: RecordDetailNavigationInfo,
  initialRowScrollEvent: RowColumnScrollEvent?,
  pagerState: PagerState,
  showHiddenFields: Boolean,
  callbacks: RecordDetailScreenCallbacks,
  modifier: Modifier = Modifier,
) {
  // Lets the long-running collector and the page content read the latest navigation info without
  // restarting the effect.
  val navigationInfoState by rememberUpdatedState(navigationInfo)
  // Remembered per navigationInfo so the key lambda stays the same object across recompositions;
  // keying pages by row id keeps each page's state with its record.
  val getRowIdAtPageIndex = remember(navigationInfo) { navigationInfo::getRowIdFromPageIdx }
  HorizontalPager(
    modifier = Modifier.sentryTag("RecordDetailViewPager").then(modifier),
    state = pagerState,
    key = getRowIdAtPageIndex,
  ) { page ->
    val rowId by remember(navigationInfo, page) {
      // Recomputed only when navigationInfo or page changes, or when snapshot state read inside
      // the lookup changes.
      derivedStateOf { navigationInfo.getRowIdFromPageIdx(page) }
    }
    // Only pass in the initial scroll event if it is for this page's row.
    val rowScrollEvent =
      if (initialRowScrollEvent?.rowId == rowId) {
        initialRowScrollEvent
      } else {
        null
      }
    val isRowIdSameAsPageIndex = navigationInfoState.isCurrentPageVisible(rowId)
    RecordDetailViewPage(
      tableState = tableState,
      initialRowScrollEvent = rowScrollEvent,
      rowId = rowId,
      pageIsVisible = isRowIdSameAsPageIndex,
      showHiddenFields = showHiddenFields,
      callbacks = callbacks,
    )
  }

  // Keyed only on pagerState, so a new navigationInfo does not restart collection; the lookup goes
  // through navigationInfoState instead.
  LaunchedEffect(pagerState) {
    // snapshotFlow emits the starting page and then only distinct values, so the callback fires
    // once per page change.
    snapshotFlow { pagerState.currentPage }
      .collect { currentPage ->
        callbacks.setCurrentViewingRow(navigationInfoState.getRowIdFromPageIdx(currentPage))
      }
  }
}
