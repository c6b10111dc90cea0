/*
 * Parcelable key naming the table, row and column of one edited cell.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecordDetails(
    val tableId: String = "",
    val rowId: String = "",
    val columnId: String = "",
) : Parcelable
