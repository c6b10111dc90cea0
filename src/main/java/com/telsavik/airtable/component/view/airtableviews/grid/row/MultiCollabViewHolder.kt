/*
 * Handles a click on a multi-collaborator cell by opening the collaborator picker for that table
 * and column, seeded with the cell's current collaborator ids.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.component.fragment.CollaboratorFlowLayoutFragment
import com.telsavik.airtable.lib.kotlinxjson.asStringListOrEmpty
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlinx.serialization.json.JsonElement

/**
 * Opens the collaborators edit sheet for a clicked cell.
 */
class MultiCollabViewHolder(
    itemView: View,
) : BaseRecordCellViewHolder(itemView) {
    /**
     * The host activity must be an AppCompatActivity, or the cast below throws a
     * ClassCastException; filter view mode, non-base collaborators and user groups are all turned
     * off for this picker.
     */
    fun onClick(recordDetails: RecordDetails, cellValue: JsonElement?, column: Column, onCellValueSetCallback: OnCellValueSetCallback) {
        // The callback is placed on the shared session manager before the picker starts, so it is
        // already set when the picker opens; each click replaces the previous one.
        mobileSessionManagerInstance.onCellValueSetCallback = onCellValueSetCallback

        // The multi-collaborator picker (item view type 3) edits the cell; dismissing it ends the
        // cell's selection.
        CollaboratorFlowLayoutFragment.start(
            itemView.context.getActivity() as AppCompatActivity,
            args = CollaboratorFlowLayoutFragment.FragmentArguments(
                tableId = recordDetails.tableId,
                columnId = column.id,
                collabDetailItemViewType = 3,
                collabIds = cellValue.asStringListOrEmpty(),
                isFilterView = false,
                canAddNonBaseCollaborators = false,
                canAddUserGroups = false,
            ),
            recordDetails = recordDetails,
            isFasterCellEdit = false,
        ).onSheetDismiss = {
            onSelectEnd()
        }
    }
}
