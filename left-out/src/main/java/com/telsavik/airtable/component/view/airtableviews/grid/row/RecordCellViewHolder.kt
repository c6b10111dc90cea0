/*
 * Holds one grid record cell view for a RecyclerView and, on each bind, passes that cell's JSON
 * value, relative position, column and search query to the view.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.component.view.airtableviews.grid.cell.GridTableRecordCell
import com.telsavik.airtable.model.lib.api.Column
import com.google.gson.JsonElement

/**
 * Null cellValue and searchQuery reach updateData unchanged, since the holder adds no checks of
 * its own.
 */
class RecordCellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Cells that are not GridTableRecordCell are left untouched instead of failing the cast.
     */
    fun bind(cellValue: JsonElement?, relativePosition: Int, column: Column, searchQuery: String?) {
        (itemView as? GridTableRecordCell)?.updateData(cellValue, relativePosition, column, searchQuery)
    }
}
