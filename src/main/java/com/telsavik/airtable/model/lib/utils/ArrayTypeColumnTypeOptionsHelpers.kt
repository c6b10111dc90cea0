/*
 * Reads the reversed flag of array-type column options; reversed is the default.
 */
package com.telsavik.airtable.model.lib.utils

import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

/**
 * Helpers for type options of array-type columns.
 */

fun isReversedFromTypeOptions(typeOptions: ColumnTypeOptions?): Boolean {
  // Null options or a null unreversed flag both give true.
  return !(typeOptions?.unreversed ?: false)
}

@JvmName("isReversed")
fun ColumnTypeOptions?.isReversedFromTypeOptions(): Boolean = isReversedFromTypeOptions(this)
