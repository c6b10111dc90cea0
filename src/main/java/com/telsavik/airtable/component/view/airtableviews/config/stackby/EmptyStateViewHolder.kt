/*
 * Declares a bare view holder that wraps an existing item view unchanged.
 */
package com.telsavik.airtable.component.view.airtableviews.config.stackby

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class EmptyStateViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
