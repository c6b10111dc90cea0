/*
 * Common RecyclerView holder type that the application list's row holders extend.
 */
package com.telsavik.airtable.component.applicationslist.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Suppress("ViewHolder")
open class BaseApplicationListViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView)
