/*
 * Wraps a cover-fit switch row as a RecyclerView item holder.
 */
package com.telsavik.airtable.component.view.airtableviews.config.customizecards

import androidx.recyclerview.widget.RecyclerView

class CoverFitTypeViewHolder(view: CoverFitOptionRow) : RecyclerView.ViewHolder(view)
