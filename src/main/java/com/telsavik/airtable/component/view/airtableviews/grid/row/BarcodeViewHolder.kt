/*
 * Opens the barcode editor bottom sheet for a tapped grid cell and ends the cell selection when
 * the sheet is dismissed. It then reports a BARCODES field edit start to the host activity when
 * that activity receives record updates.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity
import com.telsavik.airtable.activity.base.ReceivesUpdatesType
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.component.fragment.bottomsheet.record.BarcodeCellEditBottomSheet
import com.telsavik.airtable.model.lib.api.Barcode

class BarcodeViewHolder(itemView: View) : BaseRecordCellViewHolder(itemView) {

    /**
     * The barcode is passed to the sheet as is, even when it is null. The dismiss handler calls
     * onSelectEnd with no undoable action.
     */
    fun onClick(recordDetails: RecordDetails, barcode: Barcode?) {
        (itemView.context.getActivity() as FragmentActivity).supportFragmentManager.let { parentFragmentManager ->
            BarcodeCellEditBottomSheet.showIfNotAlreadyShowing(
                parentFragmentManager,
                recordDetails,
                barcode
            ).onSheetDismiss = { onSelectEnd() }

            (itemView.context.getActivity() as? ReceivesRecordUpdatesActivity)?.startFieldEdit(
                tableId = recordDetails.tableId,
                rowId = recordDetails.rowId,
                columnId = recordDetails.columnId,
                columnType = ReceivesUpdatesType.BARCODES
            )
        }
    }
}
