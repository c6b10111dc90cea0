/*
 * Opens the multi-select cell editor from a grid cell. onClick parks the caller's value callback
 * on the shared session manager, turns the cell's JSON into the selected option ids, and
 * serializes the column's type options. It then shows the bottom sheet, whose dismissal ends the
 * cell's selection through onSelectEnd.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View
import com.telsavik.airtable.activity.appEntryPoint
import com.telsavik.airtable.android.core.lib.utils.getActivity
import androidx.fragment.app.FragmentActivity
import com.telsavik.airtable.component.fragment.bottomsheet.record.MultiSelectCellEditBottomSheet
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray

/** [RecyclerView.ViewHolder] for multi select cells for the grid view. */
class MultiSelectViewHolder(itemView: View) : BaseRecordCellViewHolder(itemView) {

    fun onClick(
        recordDetails: RecordDetails,
        column: Column,
        cellValue: JsonElement?,
        onCellValueSetCallback: OnCellValueSetCallback,
    ) {
        // The sheet receives only ids, options and record details, so the callback is stored on
        // the shared session manager first; each click overwrites the previous one.
        mobileSessionManagerInstance.onCellValueSetCallback = onCellValueSetCallback
        val activity = itemView.context.getActivity() as FragmentActivity
        val fragmentManager = activity.supportFragmentManager

        val selectedIds = getIdsFromJson(cellValue)
        val jsonEncoded =
            itemView.context.appEntryPoint.json().encodeToString(column.typeOptions)
        MultiSelectCellEditBottomSheet.showIfNotAlreadyShowing(
            supportFragmentManager = fragmentManager,
            selectIds = selectedIds,
            optsJson = jsonEncoded,
            recordDetails = recordDetails,
        ).onSheetDismiss = { onSelectEnd() }
    }

    private fun getIdsFromJson(cellValue: JsonElement?): Array<String> {
        // Any non-array value, such as JsonNull, yields no preselected ids.
        if (cellValue == null || cellValue is JsonNull || cellValue !is JsonArray) return arrayOf()

        // Elements for which asStringOrNull returns null are dropped.
        return cellValue.jsonArray.mapNotNull { it.asStringOrNull() }.toTypedArray()
    }
}
