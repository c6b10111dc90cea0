/*
 * Shows the records linked from the open record as a scrolling column of cards, one per foreign
 * row, each card wrapped in its own view-model scope keyed by that row's id string. Tapping a card
 * opens that linked record, except when it is the record already open, which shows a snackbar
 * instead. An unlink action is passed to each card only when canUnlinkRecord is true, and a blank
 * item closes the list.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.rememberViewModelScopeOwner
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.uimodels.ForeignRowWithTitle

@Composable
internal fun LinkedRecordsList(
    applicationId: ApplicationId,
    rowId: RowId,
    orderedVisibleColumnIds: List<ColumnId>,
    foreignRowsWithTitle: List<ForeignRowWithTitle>,
    foreignTableId: TableId,
    foreignTableRowUnit: RowUnit,
    canUnlinkRecord: Boolean,
    unlinkForeignRecord: (rowId: RowId) -> Unit,
    showSnackbar: (message: String) -> Unit,
    openLinkedRecord: (rowId: RowId) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved once here so each click handler only forwards a ready string instead of looking it
    // up per tap.
    val recordAlreadyOpenText = getRowUnitString(RowUnitStringsResource.RECORD_ALREADY_OPEN, foreignTableRowUnit)
    // One remembered owner serves every card; keying its scopes by row id keeps each card's view
    // models tied to its own row rather than to its position.
    val currentRecordViewModelScopeOwner = rememberViewModelScopeOwner()
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(Spacing.normal),
        modifier = modifier
    ) {
        // Keying items by rowId keeps item state attached to rows when they move or are removed;
        // two entries with the same rowId would break this, since lazy-list keys must be unique.
        items(
            foreignRowsWithTitle,
            key = { it.rowId }
        ) { foreignRowWithTitle ->
            currentRecordViewModelScopeOwner.KeyedViewModelScope(foreignRowWithTitle.rowId.stringValue) {
                // A null or empty title falls back to the unnamed-record text, so a row titled ""
                // still shows a label.
                RecordCard(
                    loadingTitle = foreignRowWithTitle.title.takeIf { !it.isNullOrEmpty() } ?: getRowUnitString(
                        RowUnitStringsResource.UNNAMED_RECORD, foreignTableRowUnit
                    ),
                    row = foreignRowWithTitle.row,
                    applicationId = applicationId,
                    orderedVisibleColumnIds = orderedVisibleColumnIds,
                    foreignTableId = foreignTableId,
                    onUnlink = if (canUnlinkRecord) {
                        { unlinkForeignRecord(foreignRowWithTitle.rowId) }
                    } else {
                        null
                    },
                    modifier = Modifier.clickable {
                        // The linked record is the one currently open, so don't open it again.
                        if (rowId == foreignRowWithTitle.rowId) {
                            showSnackbar(recordAlreadyOpenText)
                        } else {
                            openLinkedRecord(foreignRowWithTitle.rowId)
                        }
                    }
                )
            }
        }
        // Because of spacedBy, the bottom gap below the last card is the Spacing.normal gap plus
        // this spacer's Spacing.normal height.
        item {
            Box(modifier = Modifier.fillParentMaxWidth().height(Spacing.normal))
        }
    }
}
