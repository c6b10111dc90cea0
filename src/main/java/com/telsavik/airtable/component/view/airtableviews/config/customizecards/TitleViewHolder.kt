/*
 * Holds a plain TextView row and sets its text from a string resource.
 */
package com.telsavik.airtable.component.view.airtableviews.config.customizecards

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

class TitleViewHolder(view: TextView) : RecyclerView.ViewHolder(view) {
    /**
     * getText keeps any styled spans from the resource.
     */
    fun setStringRes(@StringRes stringRes: Int) {
        (itemView as TextView).text = itemView.resources.getText(stringRes)
    }
}
