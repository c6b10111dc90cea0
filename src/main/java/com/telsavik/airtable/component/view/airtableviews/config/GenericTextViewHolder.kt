package com.telsavik.airtable.component.view.airtableviews.config

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * A generic ViewHolder for simple RecyclerView items that contain only a single text label
 * (backed by a TextView).
 */
class GenericTextViewHolder(view: TextView) : RecyclerView.ViewHolder(view)
