/*
 * Opens the collaborator picker for a single-collaborator cell. onClick stores the value callback
 * on the shared session manager, then starts the flow-layout fragment with the table, the column
 * and the current collaborator id as arguments. The action reported on dismissal is forwarded to
 * onSelectEnd.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.component.fragment.CollaboratorFlowLayoutFragment
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.util.listOfNotNullOrEmpty

/** [RecyclerView.ViewHolder] for single collaborator cells for the grid view. */
class SingleCollabViewHolder(itemView: View) : BaseRecordCellViewHolder(itemView) {

    fun onClick(
        recordDetails: RecordDetails,
        collaboratorId: String,
        column: Column,
        onCellValueSetCallback: OnCellValueSetCallback,
    ) {
        // Stored before the picker starts because the fragment arguments carry no callback; a
        // later click replaces it.
        mobileSessionManagerInstance.onCellValueSetCallback = onCellValueSetCallback
        val showNotification = column.typeOptions?.shouldNotify == false
        val activity = itemView.context.getActivity() as AppCompatActivity
        // Filter mode, non-base collaborators and user groups are all turned off, and the fast
        // cell-edit path is not used.
        CollaboratorFlowLayoutFragment.start(
            activity,
            args = CollaboratorFlowLayoutFragment.FragmentArguments(
                    tableId = recordDetails.tableId,
                    columnId = column.id,
                    collabDetailItemViewType = 2,
                    collabIds = listOfNotNullOrEmpty(collaboratorId),
                    isFilterView = false,
                    canAddNonBaseCollaborators = false,
                    canAddUserGroups = false,
            ),
            recordDetails = recordDetails,
            isFasterCellEdit = false,
        ).onSheetDismiss = { action -> onSelectEnd(action) }
    }
}
