package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.component.fragment.bottomsheet.record.MultiCollabCellEditBottomSheet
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
    fun onClick(recordDetails: RecordDetails, cellValue: JsonElement?, column: Column, onCellValueSetCallback: OnCellValueSetCallback) {
        // The callback is kept on the shared session manager so the sheet can report the chosen
        // value. A later click overwrites it.
        mobileSessionManagerInstance.onCellValueSetCallback = onCellValueSetCallback

        // New selections are emailed only when the column's shouldNotify is explicitly false. If
        // it is true or there are no type options, nothing is emailed.
        val shouldEmailNewSelections =
            column.typeOptions?.shouldNotify == false
        MultiCollabCellEditBottomSheet.showIfNotAlreadyShowing(
            (itemView.context.getActivity() as FragmentActivity).supportFragmentManager,
            listOfCollabsJsonElement = cellValue.asStringListOrEmpty(),
            recordDetails,
            shouldEmailNewSelections = shouldEmailNewSelections,
        )
            .setOnSheetDismiss {
                // When the sheet closes, the cell's selection ends.
                onSelectEnd()
            }

    }
}
