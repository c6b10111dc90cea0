/*
 * Holds the card that starts linking a new record, and sets its label text from the linked table
 * name and the row unit.
 */
package com.telsavik.airtable.component.view.linkedrecords

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString

class LinkNewRecordViewHolder(
    linkNewRecordView: CardView,
) : RecyclerView.ViewHolder(linkNewRecordView) {
    /**
     * Looked up once when the holder is created, so each later update only changes the text.
     */
    private val textView = linkNewRecordView.findViewById<TextView>(R.id.link_new_foreign_record_textview)

    fun updateLinkedTableName(tableName: String, rowUnit: RowUnit) {
        textView.text = textView.context.getRowUnitString(RowUnitStringsResource.LINK_NEW_FOREIGN_KEY_TEXT, rowUnit, tableName)
    }
}
