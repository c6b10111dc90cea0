/*
 * Opens the select picker for a single-select cell. It registers the value callback on the shared
 * session manager and encodes the column's type options to JSON. It then starts the flow-layout
 * fragment with the current option preselected, passing the dismissal action to onSelectEnd.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telsavik.airtable.activity.appEntryPoint
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.component.fragment.SelectFlowLayoutFragment
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlinx.serialization.encodeToString

/** [RecyclerView.ViewHolder] for single select cells for the grid view. */
class SingleSelectViewHolder(itemView: View) : BaseRecordCellViewHolder(itemView) {

    fun onClick(
        recordDetails: RecordDetails,
        column: Column,
        selectedId: String,
        onCellValueSetCallback: OnCellValueSetCallback,
    ) {
        // Set before start so the picker can report the chosen value through it.
        mobileSessionManagerInstance.onCellValueSetCallback = onCellValueSetCallback
        val activity = itemView.context.getActivity() as AppCompatActivity
        // An empty selectedId gives an empty option array, so nothing is preselected; otherwise
        // the array holds that one id, e.g. "opt1" becomes ["opt1"].
        SelectFlowLayoutFragment.start(
            activity,
            /* selectType = */ 2,
            /* optionIds = */ if (selectedId.isNotEmpty()) arrayOf(selectedId) else arrayOf(),
            /* columnOptions = */ itemView.context.appEntryPoint.json().encodeToString(column.typeOptions),
            /* recordDetails = */ recordDetails,
            /* isFasterCellEdit = */ false,
            /* isViewFilterTokenEditor = */ false,
        ).onSheetDismiss = { action -> onSelectEnd(action) }
    }
}
