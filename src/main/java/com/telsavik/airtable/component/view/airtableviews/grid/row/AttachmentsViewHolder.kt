/*
 * Opens the attachment editor for a tapped grid cell. It shows a bottom sheet through the hosting
 * activity's fragment manager with the record details and attachments, and dismissing the sheet
 * ends the cell selection. It then tells the activity that a field edit has started for this
 * table, row and column.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity
import com.telsavik.airtable.activity.base.ReceivesUpdatesType
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.component.fragment.bottomsheet.record.AttachmentCellEditBottomSheet
import com.telsavik.airtable.model.lib.api.Attachment

class AttachmentsViewHolder(itemView: View) : BaseRecordCellViewHolder(itemView) {

    /**
     * A null attachment list reaches the sheet as an empty list. The field edit notice is sent
     * only when the host activity is a ReceivesRecordUpdatesActivity, and it is sent after the
     * sheet's dismiss handler is set.
     */
    fun onClick(recordDetails: RecordDetails, attachments: List<Attachment>?) {
        (itemView.context.getActivity() as FragmentActivity).supportFragmentManager.let { parentFragmentManager ->
            AttachmentCellEditBottomSheet.showIfNotAlreadyShowing(
                parentFragmentManager,
                recordDetails,
                attachments.orEmpty()
            ).onSheetDismiss = { onSelectEnd() }

            (itemView.context.getActivity() as? ReceivesRecordUpdatesActivity)?.startFieldEdit(
                tableId = recordDetails.tableId,
                rowId = recordDetails.rowId,
                columnId = recordDetails.columnId,
                columnType = ReceivesUpdatesType.ATTACHMENTS
            )
        }
    }
}
