/*
 * Holds a row view with no binding logic of its own.
 */
package com.telsavik.airtable.component.view.airtableviews.config

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SwitchViewHolder(view: View) : RecyclerView.ViewHolder(view)
