package com.telsavik.airtable.component.view.airtableviews.kanban

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.component.view.airtableviews.kanban.stack.KanbanStack

/**
 * Simple ViewHolder wrapper for KanbanStack that provides access to the itemView
 */
class KanbanStackViewHolder: RecyclerView.ViewHolder {

    /**
     * The holder is built only from a KanbanStack, which is why getItemView can cast itemView back
     * to that type.
     */
    constructor(view: KanbanStack): super(view as View)

    /**
     * Gives the stack view typed access without keeping it in a separate field.
     */
    fun getItemView(): KanbanStack {
        return itemView as KanbanStack
    }
}
