/*
 * Toggles a checkbox cell on tap and ends the selection with an undo that restores the old value.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import com.telsavik.airtable.component.view.airtableviews.grid.UndoableAction
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlinx.serialization.json.JsonPrimitive

class CheckboxViewHolder(itemView: View) : BaseRecordCellViewHolder(itemView) {

    fun onClick(isChecked: Boolean, onCellValueSetCallback: OnCellValueSetCallback) {
        // isChecked is the state before the tap, so true writes false. The undo closure captures
        // that true and writes it back through the same callback.
        onCellValueSetCallback.onCellValueSet(
            OnCellValueSetCallback.Metadata(value = JsonPrimitive(!isChecked))
        )
        onSelectEnd(
            undoableAction = UndoableAction(rowId = rowId.orEmpty(), undoCellUpdate = {
                onCellValueSetCallback.onCellValueSet(
                    OnCellValueSetCallback.Metadata(value = JsonPrimitive(isChecked))
                )
            })
        )
    }
}
