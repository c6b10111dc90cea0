/*
 * Holds a row view and keeps its text_view TextView so an adapter can set the label directly.
 */
package com.telsavik.airtable.component.view.airtableviews.config

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.R

class ViewConfigAddNewItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var textView: TextView = view.findViewById(R.id.text_view)
}
