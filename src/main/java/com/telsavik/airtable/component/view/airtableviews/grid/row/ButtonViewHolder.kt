/*
 * Handles a tap on a button field cell in the grid. The tap is forwarded to the ButtonFieldView
 * inside the cell and tagged with the grid read context, and then the cell selection ends.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import com.telsavik.airtable.component.view.ButtonFieldView
import com.telsavik.airtable.component.view.airtableviews.grid.cell.GridTableRecordCell
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.metrics.loggers.CellContextType

class ButtonViewHolder(itemView: View) : BaseRecordCellViewHolder(itemView) {

    fun onClick(
        applicationId: String,
        recordDetails: RecordDetails,
        airtableViewEventLogger: AirtableViewEventLogger,
        permissionsManager: PermissionsManager,
    ) {
        // If the cell's child is not a ButtonFieldView, the method returns early and onSelectEnd
        // is never called.
        val buttonFieldView = (itemView as GridTableRecordCell).childView as? ButtonFieldView ?: return
        buttonFieldView.onClick(
            applicationId = applicationId,
            rowId = recordDetails.rowId,
            columnId = recordDetails.columnId,
            airtableViewEventLogger = airtableViewEventLogger,
            permissionsManager = permissionsManager,
            cellContextType = CellContextType.GRID_READ,
        )
        // The selection ends with no undoable action, because pressing a button does not change
        // the cell value here.
        onSelectEnd()
    }
}
