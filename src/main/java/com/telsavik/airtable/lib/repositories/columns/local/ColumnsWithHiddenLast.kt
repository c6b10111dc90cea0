package com.telsavik.airtable.lib.repositories.columns.local

import com.telsavik.airtable.model.lib.api.Column

// The attribute `firstHiddenColumnIndex` will be -1 when there are no hidden columns in the view.
data class ColumnsWithHiddenLast(
    val columns: List<Column?>,
    val firstHiddenColumnIndex: Int
)
