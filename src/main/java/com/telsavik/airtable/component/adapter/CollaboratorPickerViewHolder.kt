/*
 * Gives the collaborator picker one view holder type per row kind, so code can match on the sealed
 * subtypes. Only the collaborator row needs setup, which sets its detail text size when it is
 * created.
 */
package com.telsavik.airtable.component.adapter

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.CollaboratorDetailItemView

/**
 * Sealed class used to hold different views for the collaborator picker depending on the type
 * of item.
 */
sealed class CollaboratorPickerViewHolder private constructor(itemView: View)
    : RecyclerView.ViewHolder(itemView) {

    class CollaboratorViewHolder constructor(itemView: CollaboratorDetailItemView)
        : CollaboratorPickerViewHolder(itemView) {
        /**
         * Narrows the inherited itemView to its real type; the cast holds because the constructor
         * only accepts a CollaboratorDetailItemView.
         */
        val itemView: CollaboratorDetailItemView
            get() = super.itemView as CollaboratorDetailItemView

        init {
            // getDimension already returns pixels, so the unit is pixels to avoid scaling by
            // density a second time.
            this.itemView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.resources.getDimension(R.dimen.detail_view_text_size),
            )
        }
    }

    class LoadingSpinnerViewHolder constructor(itemView: View)
        : CollaboratorPickerViewHolder(itemView)

    class EmptyViewHolder constructor(itemView: View)
        : CollaboratorPickerViewHolder(itemView)
}
