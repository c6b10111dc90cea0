/*
 * Renders the linked rows of a foreign table inside a record detail view, either as a placeholder
 * when nothing can be shown or done, or as an editable view. The editable view dispatches on the
 * display type. The chip form lays every linked row out in a wrapping row, followed by an optional
 * edit button. The card form shows at most five record cards, then an action row whose content
 * depends on overflow and permissions. The only state held here is the overflow flag derived from
 * the list size, and every user action leaves through the caller's callbacks for unlinking,
 * opening a row or opening the bottom-sheet editor with a ForeignKey argument.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.KeyedViewModelStoreScope
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitPluralsResource
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitQuantityString
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.uimodels.ForeignRowWithTitle
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.CellEditorBottomSheetArguments

/**
 * Entry point. The placeholder is chosen only when the user can neither link nor create records
 * and there are no rows. canUnlink, canOpenRecord and canLinkMultipleRecords play no part in that
 * choice. For example, an empty list with canCreateRecords true still goes to the editable view,
 * which then shows only the link button in card mode.
 */
@Composable
fun ForeignKeyDetailView(
  modifier: Modifier,
  canLinkMultipleRecords: Boolean,
  canUnlink: Boolean,
  canLinkExistingRecords: Boolean,
  canCreateRecords: Boolean,
  canOpenRecord: Boolean,
  foreignRowsWithTitle: List<ForeignRowWithTitle>,
  orderedVisibleColumnIds: List<ColumnId>,
  foreignTableRowUnit: RowUnit,
  applicationId: ApplicationId,
  foreignTableId: TableId,
  unlinkForeignRecord: (foreignRowId: RowId) -> Unit,
  openLinkedRecordForForeignRowId: (rowId: RowId) -> Unit,
  openBottomSheetEditor: (detailViewNavigationPayload: CellEditorBottomSheetArguments.ForeignKey) -> Unit,
  type: ForeignKeyDetailViewDisplayType = ForeignKeyDetailViewDisplayType.CARD,
) {
  // The flag is true only when the list holds more rows than MaxRecordsShownInline. With 6 rows it
  // is true and with 5 it is false. It is computed before branching, although only the editable
  // branch reads it.
  val hasOverflow by rememberHasOverFlowState(foreignRowsWithTitle = foreignRowsWithTitle)
  if (!canLinkExistingRecords && !canCreateRecords && foreignRowsWithTitle.isEmpty()) {
    UneditableEmptyState(
      foreignTableRowUnit = foreignTableRowUnit,
      modifier = Modifier.sentryTag("ForeignKeyDetailView").then(modifier),
    )
  } else {
    EditableForeignKeyDetailView(
      applicationId = applicationId,
      foreignTableId = foreignTableId,
      foreignRowsWithTitle = foreignRowsWithTitle,
      orderedVisibleColumnIds = orderedVisibleColumnIds,
      foreignTableRowUnit = foreignTableRowUnit,
      canLinkMultipleRecords = canLinkMultipleRecords,
      canLinkExistingRecords = canLinkExistingRecords,
      canCreateRecords = canCreateRecords,
      canUnlink = canUnlink,
      hasOverflow = hasOverflow,
      canOpenRecord = canOpenRecord,
      unlinkForeignRecord = unlinkForeignRecord,
      openLinkedRecordForForeignRowId = openLinkedRecordForForeignRowId,
      openBottomSheetEditor = openBottomSheetEditor,
      type = type,
      modifier = Modifier.sentryTag("ForeignKeyDetailView").then(modifier),
    )
  }
}

/**
 * Routes to the chip or card layout. The chip layout receives no unlink callback and no overflow
 * flag, because it neither caps nor unlinks rows. Instead it folds the three edit permissions into
 * a single showEditButton flag.
 */
@Suppress("LongParameterList")
@Composable
private fun EditableForeignKeyDetailView(
  applicationId: ApplicationId,
  foreignTableId: TableId,
  foreignRowsWithTitle: List<ForeignRowWithTitle>,
  orderedVisibleColumnIds: List<ColumnId>,
  foreignTableRowUnit: RowUnit,
  canLinkMultipleRecords: Boolean,
  canLinkExistingRecords: Boolean,
  canCreateRecords: Boolean,
  canUnlink: Boolean,
  hasOverflow: Boolean,
  canOpenRecord: Boolean,
  unlinkForeignRecord: (foreignRowId: RowId) -> Unit,
  openLinkedRecordForForeignRowId: (rowId: RowId) -> Unit,
  openBottomSheetEditor: (detailViewNavigationPayload: CellEditorBottomSheetArguments.ForeignKey) -> Unit,
  type: ForeignKeyDetailViewDisplayType,
  modifier: Modifier,
) {
  when (type) {
    ForeignKeyDetailViewDisplayType.CHIP -> {
      EditableForeignKeyDetailViewChipDisplay(
        foreignRowsWithTitle = foreignRowsWithTitle,
        foreignTableRowUnit = foreignTableRowUnit,
        canOpenRecord = canOpenRecord,
        openLinkedRecordForForeignRowId = openLinkedRecordForForeignRowId,
        openBottomSheetEditor = openBottomSheetEditor,
        showEditButton = canUnlink || canCreateRecords || canLinkExistingRecords,
        canLinkMultipleRecords = canLinkMultipleRecords,
        modifier = Modifier.sentryTag("EditableForeignKeyDetailView").then(modifier),
      )
    }
    ForeignKeyDetailViewDisplayType.CARD -> {
      EditableForeignKeyDetailViewCardDisplay(
        applicationId = applicationId,
        foreignTableId = foreignTableId,
        foreignRowsWithTitle = foreignRowsWithTitle,
        orderedVisibleColumnIds = orderedVisibleColumnIds,
        foreignTableRowUnit = foreignTableRowUnit,
        canLinkMultipleRecords = canLinkMultipleRecords,
        canLinkExistingRecords = canLinkExistingRecords,
        canCreateRecords = canCreateRecords,
        canUnlink = canUnlink,
        hasOverflow = hasOverflow,
        canOpenRecord = canOpenRecord,
        unlinkForeignRecord = unlinkForeignRecord,
        openLinkedRecordForForeignRowId = openLinkedRecordForForeignRowId,
        openBottomSheetEditor = openBottomSheetEditor,
        modifier = Modifier.sentryTag("EditableForeignKeyDetailView").then(modifier),
      )
    }
  }
}

/**
 * Draws one chip per linked row, with no inline cap, in list order inside a FlowRow that wraps
 * onto new lines. When showEditButton is true, a square pencil button follows the chips.
 */
@Suppress("LongParameterList")
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun EditableForeignKeyDetailViewChipDisplay(
  foreignRowsWithTitle: List<ForeignRowWithTitle>,
  foreignTableRowUnit: RowUnit,
  canOpenRecord: Boolean,
  openLinkedRecordForForeignRowId: (rowId: RowId) -> Unit,
  openBottomSheetEditor: (detailViewNavigationPayload: CellEditorBottomSheetArguments.ForeignKey) -> Unit,
  showEditButton: Boolean,
  canLinkMultipleRecords: Boolean,
  modifier: Modifier,
) {
  // The label is resolved once per composition. It is then handed to every chip as its empty-title
  // fallback supplier, so the lookup is not repeated per chip.
  val unnamedRecordLabel = getRowUnitString(RowUnitStringsResource.UNNAMED_RECORD, foreignTableRowUnit)
  FlowRow(
    modifier = Modifier.sentryTag("EditableForeignKeyDetailViewChipDisplay").then(modifier),
    horizontalArrangement = Arrangement.spacedBy(Spacing.small),
    verticalArrangement = Arrangement.spacedBy(Spacing.small),
  ) {
    // Each chip is clickable only when canOpenRecord is true. Clicking passes that chip's rowId to
    // the open callback. Because clickable comes before padding, the padded area is part of the
    // touch target.
    foreignRowsWithTitle.forEach { foreignRowWithTitle ->
      ForeignRecordChip(
        modifier = Modifier
          .clickable(
            enabled = canOpenRecord,
            onClick = { openLinkedRecordForForeignRowId(foreignRowWithTitle.rowId) },
          )
          .padding(Spacing.xsmall),
        text = foreignRowWithTitle.title,
        getEmptyStringFallback = { unnamedRecordLabel },
      )
    }
    if (showEditButton) {
      // fillMaxRowHeight followed by aspectRatio(1f) makes the button a square whose side matches
      // the height of its FlowRow line. Clipping comes before background and clickable so the
      // shape bounds both the fill and the ripple.
      Box(
        modifier = Modifier
          .sentryTag("EditableForeignKeyDetailViewChipDisplay")
          .then(
            Modifier
              .fillMaxRowHeight()
              .aspectRatio(1f)
              .clip(EditChipButtonShape)
              .background(AirtableTheme.colors.lightGray3, EditChipButtonShape)
              .clickable(
                onClick = {
                  openBottomSheetEditor(
                    if (foreignRowsWithTitle.isEmpty()) {
                      // With no linked rows there is nothing to list, so the editor opens straight
                      // into linking. canLinkMultiple is forwarded from the caller's permission.
                      CellEditorBottomSheetArguments.ForeignKey.LinkNewRecord(
                        canLinkMultiple = canLinkMultipleRecords,
                      )
                    } else {
                      // With at least one linked row, the editor opens on the list of existing
                      // links.
                      CellEditorBottomSheetArguments.ForeignKey.ShowLinkedRecords
                    }
                  )
                }
              )
              .padding(Spacing.small)
          ),
        contentAlignment = Alignment.Center,
      ) {
        Icon(
          painter = painterResource(com.telsavik.airtable.R.drawable.ic_pencil_simple),
          contentDescription = null,
          modifier = Modifier
            .sentryTag("EditableForeignKeyDetailViewChipDisplay")
            .then(
              Modifier
                .size(EditChipButtonIconSize)
                .fillMaxSize()
            )
        )
      }
    }
  }
}

/**
 * Stacks the capped card list above the action row in a start-aligned column with normal spacing
 * between children.
 */
@Suppress("LongParameterList")
@Composable
private fun EditableForeignKeyDetailViewCardDisplay(
  applicationId: ApplicationId,
  foreignTableId: TableId,
  foreignRowsWithTitle: List<ForeignRowWithTitle>,
  orderedVisibleColumnIds: List<ColumnId>,
  foreignTableRowUnit: RowUnit,
  canLinkMultipleRecords: Boolean,
  canLinkExistingRecords: Boolean,
  canCreateRecords: Boolean,
  canUnlink: Boolean,
  hasOverflow: Boolean,
  canOpenRecord: Boolean,
  unlinkForeignRecord: (foreignRowId: RowId) -> Unit,
  openLinkedRecordForForeignRowId: (rowId: RowId) -> Unit,
  openBottomSheetEditor: (detailViewNavigationPayload: CellEditorBottomSheetArguments.ForeignKey) -> Unit,
  modifier: Modifier,
) {
  Column(
    modifier = Modifier.sentryTag("EditableForeignKeyDetailViewCardDisplay").then(modifier),
    verticalArrangement = Arrangement.spacedBy(Spacing.normal),
    horizontalAlignment = Alignment.Start,
  ) {
    // The cards are emitted directly into this column, so the column's spacing also applies
    // between the individual cards.
    ForeignRowsCardList(
      applicationId = applicationId,
      foreignTableId = foreignTableId,
      foreignTableRowUnit = foreignTableRowUnit,
      foreignRowsWithTitle = foreignRowsWithTitle,
      canOpenRecord = canOpenRecord,
      canUnlink = canUnlink,
      orderedVisibleColumnIds = orderedVisibleColumnIds,
      unlinkForeignRecord = unlinkForeignRecord,
      openLinkedRecordForForeignRowId = openLinkedRecordForForeignRowId,
    )
    // The action row may emit nothing at all, when there is no overflow and no link or create
    // permission.
    ForeignRowActions(
      foreignRowsWithTitle = foreignRowsWithTitle,
      foreignTableRowUnit = foreignTableRowUnit,
      canLinkMultipleRecords = canLinkMultipleRecords,
      canLinkExistingRecords = canLinkExistingRecords,
      canCreateRecords = canCreateRecords,
      hasOverflow = hasOverflow,
      openBottomSheetEditor = openBottomSheetEditor,
    )
  }
}

/**
 * Full-width placeholder with a small rounded corner and a subtle background, showing centred,
 * muted, row-unit-specific empty-state text.
 */
@Suppress("LongParameterList")
@Composable
private fun UneditableEmptyState(
  foreignTableRowUnit: RowUnit,
  modifier: Modifier,
) {
  Box(
    modifier = Modifier
      .sentryTag("UneditableEmptyState")
      .then(
        modifier
          .fillMaxWidth()
          .background(AirtableTheme.colors.background.subtler, RoundedCornerShape(CornerRadii.small)),
      ),
    contentAlignment = Alignment.Center,
  ) {
    Text(
      text = getRowUnitString(RowUnitStringsResource.LINKED_RECORD_EMPTY_STATE, foreignTableRowUnit),
      modifier = Modifier
        .sentryTag("UneditableEmptyState")
        .padding(vertical = Spacing.medium),
      style = AirtableTheme.typography.text.defaultStrong.copy(
        color = AirtableTheme.colors.quieter,
      ),
    )
  }
}

/**
 * Emits up to MaxRecordsShownInline cards straight into the caller's layout, with no container of
 * its own. Rows beyond the cap are reachable only through the see-all action in ForeignRowActions.
 */
@Suppress("LongParameterList")
@Composable
private fun ForeignRowsCardList(
  applicationId: ApplicationId,
  foreignTableId: TableId,
  foreignTableRowUnit: RowUnit,
  foreignRowsWithTitle: List<ForeignRowWithTitle>,
  canOpenRecord: Boolean,
  canUnlink: Boolean,
  orderedVisibleColumnIds: List<ColumnId>,
  unlinkForeignRecord: (foreignRowId: RowId) -> Unit,
  openLinkedRecordForForeignRowId: (rowId: RowId) -> Unit,
) {
  // Show max 5 records inline. If more, we'll show a button to see all linked records.
  foreignRowsWithTitle.take(MaxRecordsShownInline).forEach { foreignRowWithTitle ->
    val unlink = remember(foreignRowWithTitle.rowId, canUnlink) {
      // The lambda is remembered per rowId and canUnlink, so its identity stays the same across
      // recompositions until either value changes. When unlinking is not allowed, null is passed
      // as onUnlink instead of a no-op.
      if (canUnlink) {
        { unlinkForeignRecord(foreignRowWithTitle.rowId) }
      } else {
        null
      }
    }
    // The scope is keyed by the row id's value, so each card's scope is tied to its row rather
    // than to its position in the list.
    KeyedViewModelStoreScope(key = foreignRowWithTitle.rowId.value) {
      // A null or empty title falls back to the unnamed-record label. For example, a title of ""
      // produces the label, while "Acme" is used as is. The card is clickable only when
      // canOpenRecord is true.
      RecordCard(
        modifier = Modifier
          .sentryTag("<anonymous>")
          .then(
            Modifier.clickable(
              enabled = canOpenRecord,
              onClick = { openLinkedRecordForForeignRowId(foreignRowWithTitle.rowId) },
            ),
          ),
        loadingTitle = foreignRowWithTitle.title.takeIf { !it.isNullOrEmpty() } ?: getRowUnitString(
          RowUnitStringsResource.UNNAMED_RECORD,
          foreignTableRowUnit,
        ),
        row = foreignRowWithTitle.row,
        orderedVisibleColumnIds = orderedVisibleColumnIds,
        applicationId = applicationId,
        foreignTableId = foreignTableId,
        onUnlink = unlink,
      )
    }
  }
}

/**
 * Picks one of four outcomes. With overflow and no link or create permission, it shows only the
 * see-all row. With overflow and either permission, it shows see-all plus the link button. Without
 * overflow and without either permission, it shows nothing. Without overflow but with either
 * permission, it shows only the link button.
 */
@Suppress("LongParameterList")
@Composable
private fun ForeignRowActions(
  foreignRowsWithTitle: List<ForeignRowWithTitle>,
  foreignTableRowUnit: RowUnit,
  canLinkMultipleRecords: Boolean,
  canLinkExistingRecords: Boolean,
  canCreateRecords: Boolean,
  hasOverflow: Boolean,
  openBottomSheetEditor: (detailViewNavigationPayload: CellEditorBottomSheetArguments.ForeignKey) -> Unit,
) {
  if (hasOverflow) {
    // The count is the full list size, not the hidden remainder. For example, 8 linked rows show 5
    // cards, and the see-all text is built from 8.
    val totalCount = foreignRowsWithTitle.size

    if (!canCreateRecords && !canLinkExistingRecords) {
      // If the user can't create or link records, we only show the overflow row
      OverflowRow(
        count = totalCount,
        foreignTableRowUnit = foreignTableRowUnit,
        onSeeAll = {
          openBottomSheetEditor(CellEditorBottomSheetArguments.ForeignKey.ShowLinkedRecords)
        },
        modifier = Modifier.sentryTag("ForeignRowActions").then(
          Modifier.fillMaxWidth(),
        ),
      )
    } else {
      // Both callbacks reuse openBottomSheetEditor. See-all always opens ShowLinkedRecords, and
      // linking always opens LinkNewRecord with the caller's multiple-link permission.
      OverflowAndLinkNewRecordRow(
        count = totalCount,
        foreignTableRowUnit = foreignTableRowUnit,
        onSeeAll = {
          openBottomSheetEditor(CellEditorBottomSheetArguments.ForeignKey.ShowLinkedRecords)
        },
        onLinkNewRecord = {
          openBottomSheetEditor(
            CellEditorBottomSheetArguments.ForeignKey.LinkNewRecord(
              canLinkMultiple = canLinkMultipleRecords,
            ),
          )
        },
        modifier = Modifier
          .sentryTag("ForeignRowActions")
          .fillMaxWidth(),
      )
    }
  } else if (!canCreateRecords && !canLinkExistingRecords) {
    // If the user can't create/link records, and there's no overflow, we don't show any buttons
  } else {
    LinkNewRecordRow(
      foreignTableRowUnit = foreignTableRowUnit,
      onLinkNewRecord = {
        openBottomSheetEditor(
          CellEditorBottomSheetArguments.ForeignKey.LinkNewRecord(
            canLinkMultiple = canLinkMultipleRecords,
          ),
        )
      },
      modifier = Modifier.sentryTag("ForeignRowActions").then(Modifier.fillMaxWidth()),
    )
  }
}

/**
 * Centres a single link button in the row. LinkNewRecordButtonWidthFraction sets the button to
 * half the row's width.
 */
@Composable
private fun LinkNewRecordRow(
  foreignTableRowUnit: RowUnit,
  onLinkNewRecord: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Vertical padding is appended to the caller's modifier, so the caller's width constraint still
  // applies first.
  Row(
    modifier = Modifier
      .sentryTag("LinkNewRecordRow")
      .then(modifier.padding(vertical = Spacing.xsmall)),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Top,
  ) {
    LinkNewRecordButton(
      foreignTableRowUnit = foreignTableRowUnit,
      onClick = onLinkNewRecord,
      modifier = Modifier
        .sentryTag("LinkNewRecordRow")
        .then(
          Modifier.fillMaxWidth(fraction = LinkNewRecordButtonWidthFraction)
        ),
    )
  }
}

/**
 * Lays out the see-all text and the link button side by side. The text takes all width left over
 * by the button, which keeps its natural width plus large horizontal padding.
 */
@Composable
private fun OverflowAndLinkNewRecordRow(
  count: Int,
  foreignTableRowUnit: RowUnit,
  onSeeAll: () -> Unit,
  onLinkNewRecord: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = Modifier
      .sentryTag("OverflowAndLinkNewRecordRow")
      .then(
        modifier.padding(vertical = Spacing.xsmall),
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) gives the text the remaining width. Because clickable is applied before padding,
    // the whole padded strip opens the full list.
    Text(
      text = getRowUnitQuantityString(
        RowUnitPluralsResource.SEE_ALL_LINKED_RECORDS,
        foreignTableRowUnit,
        count,
        count,
      ),
      modifier = Modifier
        .sentryTag("OverflowAndLinkNewRecordRow")
        .then(
          Modifier
            .weight(1f)
            .clickable(onClick = onSeeAll)
            .padding(vertical = Spacing.xsmall),
        ),
      style = AirtableTheme.typography.text.defaultNormal.copy(
        color = AirtableTheme.colors.blueExtended.normal,
      ),
    )
    LinkNewRecordButton(
      foreignTableRowUnit = foreignTableRowUnit,
      onClick = onLinkNewRecord,
      modifier = Modifier.sentryTag("OverflowAndLinkNewRecordRow"),
      horizontalPadding = Spacing.large,
    )
  }
}

/**
 * Pill-shaped button with a plus icon and the row-unit-specific link label. horizontalPadding
 * defaults to 0 because LinkNewRecordRow already widens the button through its width fraction and
 * centres the content. Clip comes before background and clickable so both follow the circle shape.
 */
@Composable
private fun LinkNewRecordButton(
  foreignTableRowUnit: RowUnit,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  horizontalPadding: Dp = 0.dp,
) {
  Row(
    modifier = Modifier
      .sentryTag("LinkNewRecordButton")
      .then(
        modifier
          .clip(CircleShape)
          .background(AirtableTheme.colors.background.subtle, CircleShape)
          .clickable(onClick = onClick)
          .padding(horizontal = horizontalPadding, vertical = Spacing.normal),
      ),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painter = painterResource(com.telsavik.airtable.R.drawable.ic_plus),
      contentDescription = null,
      modifier = Modifier
        .sentryTag("LinkNewRecordButton")
        .then(Modifier.size(IconSizes.small)),
    )
    // Adds a small fixed gap between the icon and the label.
    Spacer(modifier = Modifier.sentryTag("LinkNewRecordButton").then(Modifier.width(Spacing.xsmall)))
    Text(
      modifier = Modifier.sentryTag("LinkNewRecordButton"),
      text = getRowUnitString(
        RowUnitStringsResource.LINK_NEW_FOREIGN_KEY_IN_DETAIL_VIEW,
        foreignTableRowUnit,
      ),
    )
  }
}

/**
 * See-all text on its own, used when overflow exists but the user can neither create nor link
 * records. It has the same text, weight and click behaviour as the text in
 * OverflowAndLinkNewRecordRow.
 */
@Composable
private fun OverflowRow(
  count: Int,
  foreignTableRowUnit: RowUnit,
  onSeeAll: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = Modifier
      .sentryTag("OverflowRow")
      .then(
        modifier.padding(vertical = Spacing.xsmall),
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = getRowUnitQuantityString(
        RowUnitPluralsResource.SEE_ALL_LINKED_RECORDS,
        foreignTableRowUnit,
        count,
        count,
      ),
      modifier = Modifier
        .sentryTag("OverflowRow")
        .then(
          Modifier
            .weight(1f)
            .clickable(onClick = onSeeAll)
            .padding(vertical = Spacing.xsmall),
        ),
      style = AirtableTheme.typography.text.defaultNormal.copy(
        color = AirtableTheme.colors.blueExtended.normal,
      ),
    )
  }
}

/**
 * rememberUpdatedState writes the freshly computed comparison into the same State on every
 * recomposition, so a reader of the State sees the current list size measured against
 * MaxRecordsShownInline.
 */
@Composable
private fun rememberHasOverFlowState(foreignRowsWithTitle: List<ForeignRowWithTitle>): State<Boolean> =
  rememberUpdatedState(foreignRowsWithTitle.size > MaxRecordsShownInline)

/**
 * Preview of the button with the RECORD unit, default padding and a no-op click.
 */
@Preview
@Composable
private fun LinkNewRecordButtonPreview() {
  LinkNewRecordButton(
    foreignTableRowUnit = RowUnit.RECORD,
    onClick = {},
  )
}

/**
 * Half the row width, used only by LinkNewRecordRow.
 */
private const val LinkNewRecordButtonWidthFraction = 0.5f
/**
 * The cap on inline cards. It also sets the overflow threshold, so the two always agree. For
 * example, setting it to 3 would show 3 cards and report overflow from 4 rows upward.
 */
private const val MaxRecordsShownInline = 5

/**
 * Used with size on the pencil icon, so the icon stays at this size within the square edit button.
 */
private val EditChipButtonIconSize = 20.dp
/**
 * Shared by the clip and the background of the chip edit button, so both use the same outline.
 */
private val EditChipButtonShape = RoundedCornerShape(CornerRadii.small)
