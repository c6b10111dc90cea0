/*
 * Wraps a RecordItemCard as a RecyclerView item for Kanban cards and hands the card back through
 * getItemView.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.component.view.airtableviews.shared.RecordItemCard

class KanbanCardViewHolder(view: RecordItemCard) : RecyclerView.ViewHolder(view as View) {
    fun getItemView(): RecordItemCard {
        return itemView as RecordItemCard
    }
}
